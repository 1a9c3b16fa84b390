/*
 * Requests the lottery popup and returns its raw response body.
 */
package com.alvanix.csdj.ui.dialog

import com.alvanix.csdj.net.ApiClient
import okhttp3.ResponseBody

internal suspend fun fetchLotteryPopup(): ResponseBody {
    return ApiClient.getApis.lotteryPopup()
}
