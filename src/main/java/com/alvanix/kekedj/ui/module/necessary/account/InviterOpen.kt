/*
 * Opens the inviter feature for the current user from UserIntegralActivity and refreshes the
 * screen when the server confirms it. openInviter runs requestInviterOpen on the IO dispatcher, so
 * the helper switches each toast back to Dispatchers.Main itself. The helper reduces every outcome
 * to a Boolean?: true or false from the response data, or null after connectivity, request, parse
 * or server-code failures, with a toast for most of those.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpBean
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserIntegralActivity.openInviter(){
    val openInviter = withContext(Dispatchers.IO) {
        val httpManager = HttpManager.getInstance()
        httpManager.requestInviterOpen(false)
    }
    // Only a strict true triggers the event, toast and initData reload; null and false both end
    // silently here.
    if (openInviter==true) {
        EventPointUtils.postEvent("new_user_task_inviter_open_success")
        ToastUtils.showShort("开通成功,快去邀请好友吧~")
        initData()
    }
}

/**
 * showSuccessMsg toggles toasting the server's msg on a success code; openInviter passes false.
 */
private suspend fun com.alvanix.csdj.net.HttpManager.requestInviterOpen(showSuccessMsg:Boolean): Boolean? {
    // Both connectivity checks must pass; if either reports offline, no request is sent.
    if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) || !NetworkUtils.isNetworkAvailable(
            KeKeDJApplication.getContext()
        )) {
        withContext(Dispatchers.Main) { showSlowNetworkToast() }
        return null
    }
    val response = try {
        withContext(Dispatchers.IO) { ApiClient.getApis.inviterOpen() }
    } catch (e: Exception) {
        LogUtils.e(e)
        withContext(Dispatchers.Main) { ToastUtils.showShort("接口请求失败，请重试！") }
        return null
    }
    // The body is read as a string and mapped to HttpBean; a malformed body is logged and becomes
    // null.
    val httpBean = runCatching { GsonUtils.fromJson(response.string(), HttpBean::class.java) }
        .onFailure { LogUtils.e(it) }
        .getOrNull()
    if (httpBean == null) {
        withContext(Dispatchers.Main) { ToastUtils.showShort("接口请求失败，请重试！") }
        return null
    }
    if (HostConstants.SUCCESS == httpBean.code) {
        if (showSuccessMsg){
            httpBean.msg?.let { withContext(Dispatchers.Main) { ToastUtils.showShort(it) } }
        }
        val data = httpBean.data
        if (data == null) {
            return null
        } else {
            // An empty list counts as success; other data is parsed from its JSON form
            return when {
                // For example "TRUE" gives true, while "yes" or "1" gives false rather than null.
                data is String -> data.equals("true", ignoreCase = true)

                data is java.util.ArrayList<*> && data.isEmpty() -> true

                else -> {
                    // Other values are serialized and reparsed as Boolean; one Gson can't read as
                    // Boolean is logged and yields null.
                    val dataJson = GsonUtils.toJson(data)
                    if(dataJson.isNullOrBlank()){
                        return null
                    }
                    runCatching { GsonUtils.fromJson(dataJson, Boolean::class.java) }
                        .onFailure { LogUtils.e(it) }
                        .getOrNull()
                }
            }
        }
    } else {
        // Non-success codes show the server message only when it has text, then fall through to
        // return null.
        val msg = httpBean.msg
        if (msg.isNullOrBlank().not()){
            withContext(Dispatchers.Main) { ToastUtils.showShort(msg) }
        }
    }
    return null
}
