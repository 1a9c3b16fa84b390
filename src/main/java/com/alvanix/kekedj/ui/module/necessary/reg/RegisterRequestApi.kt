/*
 * Runs the registration request for the register screen and turns its reply into a UserInfo, or
 * null when a step fails or the data is a string or empty. It checks connectivity, calls
 * registerAccountCall on the IO dispatcher, parses the body as HttpBean, then re-serializes its
 * data and parses that as UserInfo. Every toast runs on the Main dispatcher.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.databinding.ActivityRegisterBinding
import com.alvanix.csdj.net.HttpBean
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.model.UserInfo
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * 请求注册接口
 */
internal suspend fun ActivityRegisterBinding.requestRegisterApi(
    isShowToast: Boolean
): UserInfo? {
    val context: Context = KeKeDJApplication.getContext()
    //如果网络状态不正常
    if (!NetworkUtil.isNetworkConnected(context) || !NetworkUtils.isNetworkAvailable(context)) {
        withContext(Dispatchers.Main) { showSlowNetworkToast() }
        return null
    }
    val response = try {
        // An IOException ends the flow with a failure toast; other exceptions reach the caller.
        withContext(Dispatchers.IO) { registerAccountCall() }
    } catch (e: IOException) {
        LogUtils.e(e)
        withContext(Dispatchers.Main) { registerRequestFailedToast() }
        return null
    }
    val httpBean: HttpBean<*>? = runCatching {
        // Parse errors are logged and handled like a null bean.
        GsonUtils.fromJson(response.string(), HttpBean::class.java)
    }.getOrElse {
        LogUtils.e(it)
        null
    }
    //如果请求接口不成功
    if (httpBean == null) {
        withContext(Dispatchers.Main) { registerRequestFailedToast() }
        return null
    }
    //如果接口返回的数据不正确
    if (HostConstants.SUCCESS != httpBean.code) {
        val msg = httpBean.msg
        // A non-success code returns null, toasting the server message only when it is non-blank.
        if (!msg.isNullOrBlank()) withContext(Dispatchers.Main) { registerServerMessageToast(httpBean) }
        return null
    }
    //需要提示后台返回的信息
    if (isShowToast) {
        val msg = httpBean.msg
        if (msg != null) withContext(Dispatchers.Main) { registerMessageToast(msg) }
    }
    // Data goes back through JSON because HttpBean is read with a wildcard type, so Gson yields
    // generic maps or lists, not UserInfo.
    val data = httpBean.data ?: return null
    // String data such as "" or an empty list such as [] gives null.
    return if (data is String) null
    else {
        if (data is ArrayList<*>) {
            if (data.isEmpty()) return null
        }
        val json = GsonUtils.toJson(data)
        if (json.isNullOrBlank()) null else {
            runCatching {
                GsonUtils.fromJson(json, UserInfo::class.java)
            }.getOrElse {
                LogUtils.e(it)
                null
            }
        }
    }
}
