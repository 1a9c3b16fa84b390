/*
 * Fetches the prompt page data and turns it into a UserPrompt, or returns null when offline,
 * unparsable, unsuccessful or empty. The request runs on IO, and toasts are switched to Main.
 * Parse errors are logged rather than thrown.
 */
package com.alvanix.kekedj.ui.module.prompt

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpBean
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.bean.UserPrompt
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestUserPrompt(showSuccessMsg: Boolean): UserPrompt? {
    // Both connectivity checks must pass. Failing either one shows a toast and skips the request.
    if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext())
        || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())) {
        withContext(Dispatchers.Main) { showNetworkSlowToast() }
        return null
    }

    val result = withContext(Dispatchers.IO) { ApiClient.getApis.getPromptPageData() }
    // A malformed response body is logged and then handled like a missing response.
    val httpBean = runCatching { GsonUtils.fromJson(result.string(), HttpBean::class.java) }
        .onFailure { throwable -> LogUtils.e(throwable) }
        .getOrNull()

    if (httpBean == null) {
        withContext(Dispatchers.Main) { showRequestFailedToast() }
        return null
    }

    // A non-success code returns null. Its message is shown only when it is not blank.
    if (HostConstants.SUCCESS != httpBean.code) {
        if (!httpBean.msg.isNullOrBlank()) {
            withContext(Dispatchers.Main) { showApiMessageToast(httpBean) }
        }
        return null
    }

    // The success toast appears only when asked for, and a blank message still passes this check.
    if (showSuccessMsg && null != httpBean.msg) {
        withContext(Dispatchers.Main) { showSuccessToast(httpBean.msg!!) }
    }

    // data may arrive as a JSON string, a list, or an already-parsed object. Non-string objects
    // are serialised back to JSON so Gson can map them onto UserPrompt.
    return when {
        httpBean.data == null -> null
        httpBean.data is String -> runCatching { GsonUtils.fromJson(httpBean.data as String, UserPrompt::class.java) }
            .onFailure { throwable -> LogUtils.e(throwable) }
            .getOrNull()
        // An empty list payload is reported as no prompt
        httpBean.data is ArrayList<*> && (httpBean.data as ArrayList<*>).isEmpty() -> null
        else -> {
            // A blank serialisation returns null without a parse attempt.
            val dataJson = GsonUtils.toJson(httpBean.data)
            if (dataJson.isNullOrBlank()) null
            else runCatching { GsonUtils.fromJson(dataJson, UserPrompt::class.java) }
                .onFailure { throwable -> LogUtils.e(throwable) }
                .getOrNull()
        }
    }
}
