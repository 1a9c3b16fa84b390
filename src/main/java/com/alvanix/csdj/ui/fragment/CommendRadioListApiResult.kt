/*
 * Fetches the recommended radio list and returns it as DianTai items, or null when it cannot. A
 * connectivity check comes first; if it fails, the slow-network toast is shown on the main thread
 * and no request is made. Otherwise CommendRadioListRequest runs on the IO dispatcher, and its
 * body is parsed as HttpBean. A non-success code shows the server message, and unreadable JSON
 * shows the failure toast.
 */
package com.alvanix.csdj.ui.fragment

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.internal.LinkedTreeMap
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.HttpBean
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.model.DianTai
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommendRadioListApiResult(private val showSuccessMsg: Boolean) {
    suspend operator fun invoke(): List<DianTai>? {
        // Both checks must pass, so if either one reports no network the request is skipped.
        if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(
                KeKeDJApplication.getContext()
            )
        ) {
            withContext(Dispatchers.Main) { CommendRadioListSlowNetworkToast()() }
            return null
        }
        val response = withContext(Dispatchers.IO) { CommendRadioListRequest()() }
        runCatching {
            GsonUtils.fromJson(response.string(), HttpBean::class.java)
        }.onFailure {
            LogUtils.e(it)
        }.getOrNull()?.let { result ->
            if (HostConstants.SUCCESS != result.code) {
                result.msg?.let {
                    if (it.isNotBlank()) ToastUtils.showShort(result.msg)
                }
                return null
            }

            if (showSuccessMsg) result.msg?.let { ToastUtils.showShort(it) }

            // A string payload is treated as an empty list, not as a failure.
            if (result.data is String) {
                return ArrayList()
            }

            if (result.data !is ArrayList<*>) {
                return null
            }

            val resultData = result.data as ArrayList<*>
            // Gson turns untyped array items into LinkedTreeMap, so each one is written back to
            // JSON and parsed as DianTai; any other items are dropped.
            return resultData.mapNotNull { data ->
                if (data is LinkedTreeMap<*, *>) {
                    val jsonStr = GsonUtils.toJson(data)
                    GsonUtils.fromJson(jsonStr, DianTai::class.java)
                } else null
            }
        } ?: run {
            // Reached only when parsing threw or yielded null, because every branch inside the let
            // block returns.
            withContext(Dispatchers.Main) { CommendRadioListFailedToast()() }
            return null
        }
    }
}
