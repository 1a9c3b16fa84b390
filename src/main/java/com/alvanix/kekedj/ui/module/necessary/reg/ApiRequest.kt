/*
 * Checks connectivity, sends the verification request on the IO dispatcher, decodes the body into
 * an HttpBean and picks the return value from its code and data. Failures show toasts on the main
 * thread and return null, so callers get either null or the reply's data.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.HttpBean
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
Sends the phone number and safe code, parses the HttpBean reply and shows its messages on the main thread.
* */
suspend fun apiRequest(showSuccessMsg: Boolean, phoneNumber: String, safeCode: String): Any? {
    // Both checks must pass; if either reports no network, the request is never sent.
    if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext())
        || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())
    ) {
        withContext(Dispatchers.Main) {
            showSlowNetworkToast()
        }
        return null
    }
    val safeCodeResult = withContext(Dispatchers.IO) {
        // The !! throws if the call yields null, and that exception is not caught here but reaches
        // the caller.
        requestVerificationCode(phoneNumber = phoneNumber, safeCode = safeCode)!!
    }
    val httpBean =
        kotlin.runCatching {
            // A body that is not valid JSON, or does not map to HttpBean, is logged and becomes
            // null instead of throwing.
            GsonUtils.fromJson<HttpBean<*>>(safeCodeResult.string(), HttpBean::class.java)
        }.onFailure {
            LogUtils.e(it)
        }.getOrNull()
    if (httpBean == null) {
        withContext(Dispatchers.Main) {
            showRequestFailedToast()
        }
        return null
    } else {
        // Only a code equal to SUCCESS can return data; any other code ends at the null return.
        if (httpBean.code == HostConstants.SUCCESS) {
            if (showSuccessMsg) {
                httpBean.msg?.let {
                    withContext(Dispatchers.Main) {
                        showMessageToast(it)
                    }
                }
            }
            // Strings are returned as they are, an empty list counts as success, anything else goes through JSON again
            val data = httpBean.data ?: return null
            if (data is String) return data
            if (data is ArrayList<*> && data.isEmpty()) return true
            // Round-tripping through JSON gives back a generic value, for example a JSON object
            // decodes to a Map and numbers to Double.
            val json = GsonUtils.toJson(data)
            if (json.isNullOrBlank()) return null
            return kotlin.runCatching {
                GsonUtils.fromJson<Any>(json, Any::class.java)
            }.onFailure {
                LogUtils.e(it)
            }.getOrNull()
        } else {
            // A failure code with a blank message returns null with no toast.
            if (!httpBean.msg.isNullOrBlank()) {
                withContext(Dispatchers.Main) {
                    showHttpMessageToast(httpBean)
                }
            }
        }
        return null
    }
}
