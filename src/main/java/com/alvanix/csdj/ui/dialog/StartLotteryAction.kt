package com.alvanix.csdj.ui.dialog

/**
 * Runs in the caller's coroutine context and does no work of its own.
 */
internal suspend fun startLotteryAction(dialog: PointsDrawDialog) {
    dialog.startLottery()
}
