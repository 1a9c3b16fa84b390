package com.alvanix.csdj.ui.dialog

/**
 * 启动抽奖。
 */
internal class StartLotteryAction(private val dialog: PointsDrawDialog) {

    /**
     * Forwards to the dialog; invoke is suspend, so callers need a coroutine.
     */
    suspend operator fun invoke() {
        dialog.startLottery()
    }
}
