/*
 * Waits three seconds, then runs the lottery request on the IO dispatcher with success toasts off,
 * returning the parsed result or null.
 */
package com.alvanix.csdj.ui.dialog

import com.alvanix.csdj.models.LotteryResultInfo
import com.alvanix.csdj.net.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 拉取开奖结果的协程。
 */
internal class FetchLotteryResult {

    suspend operator fun invoke(): LotteryResultInfo? {
        delay(3_000)
        // The returned instance is discarded; only the call itself matters here.
        HttpManager.getInstance()
        return withContext(Dispatchers.IO) {
            RequestLotteryApi(false).invoke()
        }
    }
}
