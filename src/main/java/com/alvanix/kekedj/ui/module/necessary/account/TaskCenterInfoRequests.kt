/*
 * Fetches task-center data through a caller-supplied request and turns the reply into a
 * TaskCenterInfo, returning null whenever a step fails. loadTaskCenterInfo runs
 * requestTaskCenterInfo on the IO dispatcher with success toasts turned off. requestTaskCenterInfo
 * checks connectivity, runs the request, parses the HttpBean envelope and then decodes its data,
 * switching to the main dispatcher for toasts.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.models.TaskCenterInfo
import com.alvanix.csdj.net.HttpBean
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.IOException

suspend fun loadTaskCenterInfo(request: suspend () -> ResponseBody): TaskCenterInfo? {
    HttpManager.getInstance()
    return withContext(Dispatchers.IO) {
        requestTaskCenterInfo(false, request)
    }
}

suspend fun requestTaskCenterInfo(
    showSuccessMsg: Boolean,
    request: suspend () -> ResponseBody
): TaskCenterInfo? {
    // Both connectivity checks must pass; if either fails, the request is never made.
    if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext())
        || !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())
    ) {
        withContext(Dispatchers.Main) {
        }
        return null
    }
    // Only IOException is caught here, so any other exception from the request reaches the caller.
    val body = try {
        withContext(Dispatchers.IO) {
            request()
        }
    } catch (e: IOException) {
        LogUtils.e(e)
        return null
    }
    // A body that Gson cannot parse is logged and yields null, which ends the call below.
    val bean = runCatching {
        GsonUtils.fromJson(
            body.string(),
            HttpBean::class.java
        )
    }
        .onFailure {
            LogUtils.e(it)
        }
        .getOrNull()
    if (bean == null) {
        withContext(Dispatchers.Main) {
        }
        return null
    }
    // Any code other than HostConstants.SUCCESS returns null, and a toast shows only when the
    // server message is not blank.
    if (HostConstants.SUCCESS != bean.code) {
        val msg = bean.msg
        if (!msg.isNullOrBlank()) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(bean.msg)
            }
        }
        return null
    }
    if (showSuccessMsg) {
        bean.msg?.let {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(it)
            }
        }
    }
    if (bean.data == null) {
        return null
    }
    // A data value that arrives as a JSON string is decoded directly, and a decode failure is
    // logged and gives null.
    if (bean.data is String) {
        return runCatching { GsonUtils.fromJson(bean.data as String, TaskCenterInfo::class.java) }.onFailure { LogUtils.e(it) }.getOrNull()
    }
    // An empty list in data means there is no task-center info.
    if (bean.data is ArrayList<*> && (bean.data as ArrayList<*>).isEmpty()) {
        return null
    }
    // Any other data value is written back to JSON so it can be decoded as TaskCenterInfo.
    val json = GsonUtils.toJson(bean.data)
    if (json.isNullOrBlank()) {
        return null
    }
    return runCatching {
        GsonUtils.fromJson(
            json,
            TaskCenterInfo::class.java
        )
    }
        .onFailure { LogUtils.e(it) }
        .getOrNull()
        ?: return null
}
