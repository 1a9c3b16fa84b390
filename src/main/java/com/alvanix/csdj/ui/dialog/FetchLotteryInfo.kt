/*
 * Fetches the lottery popup info and returns it as a LotteryInfo, or null on any failure. It
 * checks the network first, fetches the raw body on the IO dispatcher and parses it as an
 * HttpBean. Toasts for a slow network, a failed parse, a server error or an optional success
 * message are shown on the Main dispatcher.
 */
package com.alvanix.csdj.ui.dialog

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.models.LotteryInfo
import com.alvanix.csdj.net.HttpBean
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉取抽奖弹窗信息，并返回 LotteryInfo。
 *
 * @param showSuccessMsg 成功时是否 Toast 展示 msg
 */
internal suspend fun fetchLotteryInfo(showSuccessMsg: Boolean): LotteryInfo? {
    // Both connectivity checks must pass; if either fails, the slow-network toast is shown and no
    // request is made.
    if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) ||
        !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())
    ) {
        withContext(Dispatchers.Main) { showNetworkSlowToast() }
        return null
    }

    val responseBody = withContext(Dispatchers.IO) { fetchLotteryPopup() }
    val httpBean = try {
        // Read or parse errors are logged and handled like a null bean, so the request-failed
        // toast is shown.
        GsonUtils.fromJson(responseBody.string(), HttpBean::class.java)
    } catch (e: Throwable) {
        LogUtils.e(e)
        null
    }

    if (httpBean == null) {
        withContext(Dispatchers.Main) { showRequestFailedToast() }
        return null
    }
    if (httpBean.code != HostConstants.SUCCESS) {
        if (!httpBean.msg.isNullOrBlank()) {
            withContext(Dispatchers.Main) { showServerMessageToast(httpBean) }
        }
        return null
    }
    if (showSuccessMsg) {
        httpBean.msg?.let { msg ->
            withContext(Dispatchers.Main) { showSuccessToast(msg) }
        }
    }

    val data = httpBean.data ?: return null
    // A String payload or an empty ArrayList means there is no lottery info; any other data is
    // converted to JSON and parsed again as LotteryInfo.
    return when {
        data is String -> null
        data is ArrayList<*> && data.isEmpty() -> null
        else -> {
            val result = GsonUtils.toJson(data)
            if (result.isNullOrBlank()) return null
            try {
                GsonUtils.fromJson(result, LotteryInfo::class.java)
            } catch (e: Throwable) {
                LogUtils.e(e)
                null
            }
        }
    }
}
