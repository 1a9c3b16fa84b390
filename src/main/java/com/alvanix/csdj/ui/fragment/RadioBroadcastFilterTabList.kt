/*
 * Loads the radio broadcast category list and turns it into SearchCate objects, showing a toast
 * when the device is offline or the request fails. requestSearchCateList first checks connectivity
 * and then calls fetchRadioBroadcastCateList. It parses the body into an HttpBean, compares its
 * code with HostConstants.SUCCESS and converts each map element of data into a SearchCate. The two
 * toast helpers are also called by the topic-list loader in this package.
 */
package com.alvanix.csdj.ui.fragment

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.internal.LinkedTreeMap
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpBean
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.model.SearchCate
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

internal fun showNetworkSlowToast() {
    ToastUtils.showShort("当前网络缓慢，请检查连接")
}

/**
 * 广播分类列表
 */
private suspend fun fetchRadioBroadcastCateList(): ResponseBody {
    return ApiClient.getApis.getRadioBroadcastCateList()
}

internal fun showRequestFailedToast() {
    ToastUtils.showShort("接口请求失败，请重试！")
}

/**
 * Returns null when offline, on a failed request, on an unparseable body or on a non-success code.
 * String data yields an empty list.
 */
internal suspend fun HttpManager.requestSearchCateList(showSuccessMsg: Boolean): List<SearchCate>? = withContext(Dispatchers.IO) {
    // Both connectivity checks must pass, and if either fails no request is sent.
    if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) ||
        !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())) {
        // The toast is switched to the main dispatcher because this block runs on IO.
        withContext(Dispatchers.Main) { showNetworkSlowToast() }
        return@withContext null
    }
    val responseBody: ResponseBody = try {
        withContext(Dispatchers.IO) {
            fetchRadioBroadcastCateList()
        }
    } catch (e: CancellationException) {
        // Rethrowing cancellation stops the generic catch below from swallowing it and reporting
        // it as a failed request.
        throw e
    } catch (e: Exception) {
        LogUtils.e(e)
        withContext(Dispatchers.Main) { showRequestFailedToast() }
        return@withContext null
    }
    // Reading the body and parsing it share one runCatching, so a read error or malformed JSON
    // both end as a null httpBean.
    val httpBean = kotlin.runCatching {
        GsonUtils.fromJson(responseBody.string(), HttpBean::class.java)
    }.onFailure {
        LogUtils.e(it)
    }.getOrNull()
    if (httpBean == null) {
        withContext(Dispatchers.Main) { showRequestFailedToast() }
        return@withContext null
    }
    // A non-success code is toasted only when msg is not blank, and null is returned in both
    // cases.
    if (HostConstants.SUCCESS != httpBean.code) {
        if (httpBean.msg.isNullOrBlank()) {
            return@withContext null
        }
        ToastUtils.showShort(httpBean.msg)
        return@withContext null
    }
    if (showSuccessMsg) {
        httpBean.msg?.let { msg ->
            ToastUtils.showShort(msg)
        }
    }
    // data 为字符串时视为空列表
    when (val data = httpBean.data) {
        is String -> ArrayList()
        is ArrayList<*> -> data.map {
            // Elements of an untyped data array arrive as LinkedTreeMap, so each one goes through
            // JSON again to build a SearchCate, and any other element is dropped; for example,
            // [{...}, 5] yields one item.
            if (it is LinkedTreeMap<*, *>) {
                GsonUtils.fromJson(GsonUtils.toJson(it), SearchCate::class.java)
            }else{
                null
            }
        }.filterNotNull()
        else -> null
    }
}
