/*
 * Fetches the draw result off the main thread, stores it as a list index on PointsDrawDialog, then
 * either stops the draw or starts its loop.
 */
package com.alvanix.csdj.ui.dialog

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.models.LotteryResultInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 接口返回后尝试应用结果
 */
internal suspend fun PointsDrawDialog.applyLotteryResult() {
    val result: LotteryResultInfo? = withContext(Dispatchers.IO) { FetchLotteryResult()() }
    LogUtils.e("result", GsonUtils.toJson(result))
    // Set before the index is checked, so it is true even when no item matches.
    isResultReceived = true

    // id减1即为列表索引
    targetLotteryIndex = (result?.id ?: -1) - 1

    // A null result gives -2 and an id of 0 gives -1, so both end the draw here.
    if (targetLotteryIndex < 0) {
        ToastUtils.showShort("未找到对应的抽奖项")
        loopJob?.cancel()
        isRunning = false
        return
    }

    // 若还未启动循环，则启动
    if (!isRunning) {
        loopJob?.cancel()
        loopJob = scope?.get()?.launch(Dispatchers.Main) { startLottery() }
    }
}
