/*
 * Fetches lottery info on the IO dispatcher with the success toast turned off, returning null on
 * any failure.
 */
package com.alvanix.csdj.ui.dialog

import com.alvanix.csdj.models.LotteryInfo
import com.alvanix.csdj.net.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 在 IO 线程拉取抽奖弹窗信息，成功时不展示提示 */
private suspend fun requestLotteryResult(): LotteryInfo? {
    HttpManager.getInstance()
    return withContext(Dispatchers.IO) { fetchLotteryInfo(false) }
}
