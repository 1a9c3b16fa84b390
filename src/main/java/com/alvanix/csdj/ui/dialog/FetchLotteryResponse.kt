/*
 * Calls the lottery result endpoint and returns its raw, unparsed response body.
 */
package com.alvanix.csdj.ui.dialog

import com.alvanix.csdj.net.ApiClient
import okhttp3.ResponseBody

/**
 * 调用开奖接口并返回原始响应。
 */
internal class FetchLotteryResponse {

    suspend operator fun invoke(): ResponseBody = ApiClient.getApis.lotteryResult()
}
