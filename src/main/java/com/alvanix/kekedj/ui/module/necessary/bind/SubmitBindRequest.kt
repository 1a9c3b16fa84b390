/*
 * Submits a phone number and safe code to emptyphonesave on the IO dispatcher once both
 * connectivity checks pass, then parses the body into an HttpBean. Each failure step returns null
 * after a toast on the Main dispatcher from the sibling helpers. On a success code, the data comes
 * back as a String, as true for an empty list, or as generically re-parsed JSON.
 */
package com.alvanix.kekedj.ui.module.necessary.bind

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.HttpBean
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun submitBindRequest(phoneNumber: String, safeCode: String): Any? {
    //取得请求管理器实例
    HttpManager.instance
    //请求前检查网络状态
    return withContext(Dispatchers.IO) {
        // Both checks must pass; either one returning false stops before any request is sent.
        val netPingStatus =
            NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) && NetworkUtils.isNetworkAvailable(
                KeKeDJApplication.getContext()
            )
        //网络不通，给用户提示
        if (!netPingStatus) {
            // Toasts run on Main because this block executes on IO.
            withContext(Dispatchers.Main) {
                networkSlowToast()
            }

            return@withContext null
        }

        val responseBody = withContext(Dispatchers.IO) {
            com.alvanix.csdj.net.ApiClient.getApis.emptyphonesave(phoneNumber, safeCode)
        }

        // A body that fails to read or parse is logged and handled as null, so it toasts and
        // returns null instead of throwing.
        when (val httpBean = runCatching {
            GsonUtils.fromJson(responseBody.string(), HttpBean::class.java)
        }.onFailure { LogUtils.e(it) }.getOrNull()) {
            null -> {
                withContext(Dispatchers.Main) {
                    requestFailedToast()
                }

                return@withContext null
            }

            else -> {
                //未成功时，有消息就toast出来
                if (HostConstants.SUCCESS != httpBean.code) {
                    // On failure only non-blank messages are shown, while the success path below
                    // shows any non-null message, blank included.
                    if (!httpBean.msg.isNullOrBlank()) {
                        withContext(Dispatchers.Main) {
                            showHttpMsgToast(httpBean)
                        }
                    }

                    return@withContext null
                }

                //有消息就toast出来
                if (httpBean.msg != null) {
                    withContext(Dispatchers.Main) {
                        showHttpMsgToast(httpBean)
                    }
                }

                if (httpBean.data == null) {
                    return@withContext null
                } else if (httpBean.data is String) {
                    return@withContext httpBean.data
                } else if (httpBean.data is ArrayList<*> && (httpBean.data as ArrayList<*>).isEmpty()) {
                    //空数组视为成功
                    return@withContext true
                } else {
                    //尝试json解析
                    val gson = GsonUtils.toJson(httpBean.data)
                    if (gson.isNullOrBlank()) {
                        return@withContext null
                    }

                    // Data is round-tripped through JSON as Any, so Gson yields generic types; for
                    // example {"id":1} returns a map whose id is 1.0.
                    val dataBean = runCatching {
                        GsonUtils.fromJson(
                            gson,
                            Any::class.java
                        )
                    }.onFailure { LogUtils.e(it) }.getOrNull()

                    return@withContext dataBean
                }
            }
        }
    }
}
