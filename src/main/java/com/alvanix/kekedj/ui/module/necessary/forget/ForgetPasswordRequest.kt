/*
 * Submits the phone number and safe code for password recovery and converts the reply into a plain
 * return value. It checks connectivity, fetches the body on the IO dispatcher, parses it into an
 * HttpBean, then maps the bean's data. Failure paths toast on the main thread and return null, and
 * parse errors are logged instead of thrown.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.HttpBean
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 忘记密码
 */
class ForgetPasswordRequest(private val showSuccessMsg: Boolean, private val phoneNumber: String, private val safeCode: String) {

    suspend operator fun invoke(): Any? {
        // If either connectivity check fails, the call stops before any request is made.
        if (NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()).not()
            || NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext()).not()
        ) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("当前网络缓慢，请检查连接")
            }
            return null
        }
        val responseBody = withContext(Dispatchers.IO) {
            forgetPasswordCodeRequest(phoneNumber, safeCode)
        }
        // Parse errors are logged and yield null, which triggers the generic failure toast below.
        val bean: HttpBean<*>? = kotlin.runCatching {
            GsonUtils.fromJson(responseBody.string(), HttpBean::class.java)
        }.onFailure {
            LogUtils.e(it)
        }.getOrNull()
        if (null == bean) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("接口请求失败，请重试！")
            }
            return null
        }
        val tempBean = bean
        when {
            HostConstants.SUCCESS != tempBean.code -> {
                val msg = tempBean.msg
                // A failing code with a blank message returns null without any toast.
                if (msg.isNullOrBlank().not()) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(tempBean.msg)
                    }
                }
                return null
            }
            showSuccessMsg -> {
                tempBean.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(msg)
                    }
                }
            }
        }
        // Null data returns null even on a success code.
        val data: Any = tempBean.data ?: return null
        if (data is String) {
            return data
        }
        // An empty list yields true instead of null.
        if (data is java.util.ArrayList<*> && data.isEmpty()) {
            return true
        }
        // Other data is round-tripped through JSON into a generic object; blank output or a parse
        // error gives null.
        val jsonResult = GsonUtils.toJson(tempBean.data)
        if (jsonResult.isNullOrBlank()) {
            return null
        }
        return kotlin.runCatching {
            GsonUtils.fromJson(jsonResult, Any::class.java)
        }.onFailure {
            LogUtils.e(it)
        }.getOrNull()
    }
}
