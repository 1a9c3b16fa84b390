/*
 * Sends the find-password request built from the activity binding and turns the server reply into
 * a Boolean?, where null means the request failed or returned no usable data. Connectivity is
 * checked first, the request runs on the IO dispatcher, and every toast is shown on the Main
 * dispatcher. IO and parse failures are logged and shown as toasts instead of thrown, but other
 * exceptions from the request still propagate.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.databinding.ActivityForgetPsdBinding
import com.alvanix.csdj.net.HttpBean
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

internal suspend fun forgetPasswordRequestApi(
    needToast: Boolean,
    binding: ActivityForgetPsdBinding,
): Boolean? {
    // Both connectivity helpers must report a connection; if either one fails, the request is
    // never sent.
    if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(
            KeKeDJApplication.getContext()
        )
    ) {
        withContext(Dispatchers.Main) { forgetPasswordSlowNetworkToast() }
        return null
    }

    val responseBody = try {
        withContext(Dispatchers.IO) {
            requestFindPassword(binding)
        }
    } catch (e: IOException) {
        LogUtils.e(e)
        withContext(Dispatchers.Main) { ForgetPasswordApiFailedToast()() }
        return null
    }

    // A parse failure is captured rather than thrown, so a malformed body ends in the
    // failed-request toast and null.
    val httpBeanResult = runCatching { GsonUtils.fromJson(responseBody.string(), HttpBean::class.java) }
    httpBeanResult.exceptionOrNull()?.let { LogUtils.e(it) }

    val httpBean = httpBeanResult.getOrNull()
    if (httpBean == null) {
        withContext(Dispatchers.Main) { ForgetPasswordApiFailedToast()() }
        return null
    }

    // A non-success code returns null, and the error toast appears only when the server supplied a
    // non-blank message.
    if (HostConstants.SUCCESS != httpBean.code) {
        if (!httpBean.msg.isNullOrBlank()) withContext(Dispatchers.Main) {
            ForgetPasswordRequestErrorToast(httpBean)()
        }
        return null
    }

    if (needToast) httpBean.msg?.let {
        withContext(Dispatchers.Main) { ForgetPasswordRequestSuccessToast(it)() }
    }

    // For example, String "true" gives true and "ok" gives false, an empty list gives true, and
    // anything else is re-serialised and read as a Boolean, with null if that fails.
    val data = httpBean.data ?: return null
    // String data is parsed into the result type
    if (data is String) return data.toBoolean()
    if (data is ArrayList<*> && data.isEmpty()) return true
    val json = GsonUtils.toJson(data)
    if (json.isNullOrBlank()) return null
    val booleanResult = runCatching { GsonUtils.fromJson(json, Boolean::class.javaObjectType) }
    booleanResult.exceptionOrNull()?.let { LogUtils.e(it) }
    return booleanResult.getOrNull()
}
