/*
 * Starts the lottery on a PointsDrawDialog, offered as a suspend function and as an invokable
 * suspend class.
 */
package com.alvanix.csdj.ui.dialog

internal suspend fun startLotteryAction(dialog: PointsDrawDialog) {
    dialog.startLottery()
}

/**
 * 启动抽奖。
 */
internal class StartLotteryAction(private val dialog: PointsDrawDialog) {

    suspend operator fun invoke() {
        dialog.startLottery()
    }
}
