/*
 * Fetches topic details for a url as a suspend call and returns a TopicInfo or null. It checks
 * connectivity first, runs the request on the IO dispatcher, and parses the body into a generic
 * HttpBean. On a success code it serializes the untyped data field back to JSON and parses it
 * again as TopicInfo. Each failure path shows a toast on the main dispatcher where a message
 * applies, and returns null.
 */
package com.alvanix.csdj.ui.fragment

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpBean
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.model.TopicInfo
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestTopicInfo(showSuccessMsg: Boolean, url: String): TopicInfo? {
    // Both connectivity checks must pass; if either fails, no request is made.
    if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(
            KeKeDJApplication.getContext()
        )
    ) {
        withContext(Dispatchers.Main) {
            ToastUtils.showShort("当前网络缓慢，请检查连接")
        }
        return null
    }
    val res = withContext(Dispatchers.IO) {
        ApiClient.getApis.getRadioDetail(url)
    }
    // Reading or parsing the body may throw; the error is logged and turned into the failure toast
    // and a null result.
    val httpBean = kotlin.runCatching {
        GsonUtils.fromJson<HttpBean<*>>(res.string(), HttpBean::class.java)
    }.onFailure {
        LogUtils.e(it)
    }.getOrNull() ?: run {
        withContext(Dispatchers.Main) {
            ToastUtils.showShort("接口请求失败，请重试！")
        }
        return null
    }
    if (HostConstants.SUCCESS == httpBean.code) {
        if (showSuccessMsg) {
            httpBean.msg?.let {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(it)
                }
            }
        }
    } else {
        // A missing or blank server message shows no toast, but the result is still null.
        httpBean.msg?.takeIf { !it.isBlank() }?.let {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(it)
            }
        }
        return null
    }
    val data = httpBean.data
    return when {
        data == null -> null
        // String data and an empty list give no result
        data is String -> null
        data is ArrayList<*> && data.isEmpty() -> null
        else -> GsonUtils.toJson(data)?.takeIf { it.isNotBlank() }?.let {
            kotlin.runCatching {
                GsonUtils.fromJson(it, TopicInfo::class.java)
            }.onFailure {
                LogUtils.e(it)
            }.getOrNull()
        }
    }
}
