/*
 * Checks the phone and code fields, then runs the bind request on the activity's lifecycleScope
 * with a progress dialog shown. The request helper checks connectivity, calls emptyphonesave off
 * the main thread and parses the body into HttpBean. It then reduces the response data to a
 * Boolean or null. Only a true result posts an event, sets RESULT_OK and finishes the activity.
 */
package com.alvanix.kekedj.ui.module.necessary.bind

import android.app.Activity

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.databinding.ActivityBindPhoneBinding
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpBean
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.NetworkUtil
import com.alvanix.utils.NetworkUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * 绑定手机号
 */
internal class BindPhoneSubmitAction(
    private val binding: ActivityBindPhoneBinding,
    private val activity: BindPhoneActivity
) : (() -> Unit) {
    /**
     * The checks run in this order: blank phone, then phone format, then blank code. The first one
     * that fails shows a toast and returns before any request is made.
     */
    override fun invoke() {
        if (binding.etPhone.text.isBlank()) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(binding.etPhone.text.toString())) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        if (binding.etCode.text.isBlank()) {
            ToastUtils.showShort("请输入验证码")
            return
        }
        // The coroutine is tied to the activity's lifecycle. The dialog calls run on the main
        // dispatcher, and only the request is moved to IO.
        activity.lifecycleScope.launch {
            activity.showProgressDialog("正在绑定...")
            val result = withContext(Dispatchers.IO) {
                HttpManager.getInstance().requestBind(true)
            }
            activity.hideProgressDialog()
            // Null and false both leave the screen open; only an exact true closes it.
            if (result == true) {
                EventPointUtils.postEvent("bind_phone_success")
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    /**
     * Every failure returns null: no network, an IOException, an unparsable body, a non-success
     * code, null data or an unconvertible value. Most failures show a toast on Main first.
     */
    private suspend fun HttpManager.requestBind(
        showSuccessMsg: Boolean
    ): Boolean? {
        val phone = binding.etPhone.text.toString()
        val safeCode = binding.etCode.text.toString()
        // 判断当前是否有网络连接
        if (!NetworkUtil.isNetworkConnected(KeKeDJApplication.getContext()) ||
            !NetworkUtils.isNetworkAvailable(KeKeDJApplication.getContext())
        ) {
            // Both connectivity checks must pass, or the request is skipped.
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("当前网络缓慢，请检查连接")
            }
            return null
        }
        val response = try {
            // Only IOException is caught here; any other exception propagates to the caller.
            withContext(Dispatchers.IO) {
                ApiClient.getApis.emptyphonesave(
                    phone,
                    safeCode
                )
            }
        } catch (e: IOException) {
            LogUtils.e(e)
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("接口请求失败，请重试！")
            }
            return null
        }
        var baseEntity: HttpBean<*>? = null
        // A parse error is only logged and leaves baseEntity null, so the null check below reports
        // it as a failed request.
        try {
            // 转换JSON到实体
            baseEntity = GsonUtils.fromJson(
                response.string(),
                HttpBean::class.java
            )
        } catch (e: Throwable) {
            LogUtils.e(e)
        }
        if (null == baseEntity) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("接口请求失败，请重试！")
            }
            return null
        }
        // With a non-success code, a toast appears only when msg is non-blank; otherwise the call
        // fails silently.
        if (HostConstants.SUCCESS != baseEntity.code) {
            // 错误码非成功时展示错误信息
            if (!baseEntity.msg.isNullOrBlank()) {
                withContext(Dispatchers.Main) {
                    showHttpMsgToast(baseEntity)
                }
            }
            return null
        }
        // 展示成功消息
        if (showSuccessMsg) {
            // The success message is shown before data is inspected, so it can appear even when
            // the result is null.
            baseEntity.msg?.let {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(it)
                }
            }
        }
        // data为空
        if (null == baseEntity.data) {
            return null
        }
        // data为字符串时直接返回
        if (baseEntity.data is String) {
            // Any casing of "true" gives true; any other text, such as "1", gives false.
            return (baseEntity.data as String).toBoolean()
        }
        // 空列表视为成功
        if (baseEntity.data is java.util.ArrayList<*> &&
            (baseEntity.data as java.util.ArrayList<*>).isEmpty()
        ) {
            return true
        }
        // 转成json字符串
        val json = GsonUtils.toJson(baseEntity.data)
        if (json.isNullOrBlank()) {
            return null
        }
        var data: Boolean? = null
        try {
            // 转换boolean
            data = GsonUtils.fromJson(
                json,
                Boolean::class.javaObjectType
            )
        } catch (e: Throwable) {
            LogUtils.e(e)
        }
        return data
    }
}
