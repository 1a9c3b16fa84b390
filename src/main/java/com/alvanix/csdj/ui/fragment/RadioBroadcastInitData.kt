/*
 * Loads one page of broadcast topics into a RadioBroadcastFragment's list and moves its page
 * counter forward. initData can wrap the request in a progress dialog and calls requestTopicList
 * with the fragment's current pageNumber. On the first page it replaces the adapter data, on later
 * pages it appends, and it finishes the matching refresh or load-more state. requestTopicList uses
 * the same connectivity, parsing and code checks as the category request and yields TopicInfo
 * items or null.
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
import com.alvanix.kekedj.model.TopicInfo
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

internal suspend fun RadioBroadcastFragment.initData(showDialog: Boolean) {
    if (showDialog) {
        showProgressDialog("加载中...")
    }
    //加载广播话题列表
    val result = HttpManager.getInstance().requestTopicList(this, false)
    if (showDialog) {
        hideProgressDialog()
    }
    // A null result finishes both refresh and load-more so the indicator stops, and pageNumber is
    // left unchanged so the same page is requested next time.
    val list = result ?: run {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        return
    }
    // Load-more stays enabled only after a full page of at least 20 items; a page of 12 marks the
    // end.
    binding.smartRefreshLayout.setEnableLoadMore(list.size >= 20)
    // Comparing with DEFAULT_PAGE_NUMBER decides between replacing and appending, so resetting
    // pageNumber before a call turns that call into a refresh.
    if (pageNumber == HostConstants.DEFAULT_PAGE_NUMBER) {
        listAdapter.setNewData(list)
        binding.smartRefreshLayout.finishRefresh()
    } else {
        listAdapter.addData(list)
        binding.smartRefreshLayout.finishLoadMore()
    }
    // A null pageNumber counts as the default before the increment, so after the default page the
    // next call asks for the default plus one.
    pageNumber = (pageNumber ?: HostConstants.DEFAULT_PAGE_NUMBER) + 1
}

/**
 * 广播话题列表
 */
private suspend fun HttpManager.requestTopicList(
    fragment: RadioBroadcastFragment,
    showSuccessMsg: Boolean
): List<TopicInfo>? = withContext(Dispatchers.IO) {
    if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) ||
        !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())) {
        withContext(Dispatchers.Main) { showNetworkSlowToast() }
        return@withContext null
    }
    val responseBody: ResponseBody = withContext(Dispatchers.IO) {
        // The page number is read from the fragment when the call runs, so it must already hold
        // the page wanted.
        ApiClient.getApis.getRadioBroadcastList(fragment.pageNumber)
    }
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
            // Map elements are turned back into JSON to build TopicInfo objects, and anything else
            // is dropped.
            if (it is LinkedTreeMap<*, *>) {
                GsonUtils.fromJson(GsonUtils.toJson(it), TopicInfo::class.java)
            } else {
                null
            }
        }.filterNotNull()
        else -> null
    }
}
