/*
 * Checks the phone number typed on the forgot-password screen, then requests a verification code
 * in two network calls: first a security code, then the code request that must carry it. Both
 * calls run on the IO dispatcher inside the activity's lifecycle scope while a progress dialog
 * shows, and the activity's countdown starts only when the second call returns non-null.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.databinding.ActivityForgetPsdBinding
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.utils.EventPointUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendCodeAction(
    private val binding: ActivityForgetPsdBinding,
    private val activity: ForgetPasswordActivity,
) : () -> Unit {

    /**
     * Being a () -> Unit, this can serve directly as a click handler; blank or malformed numbers
     * stop here with a toast before any request.
     */
    override fun invoke() {
        val phone = binding.etPhone.text.toString()

        if (phone.isBlank()) {
            ToastUtils.showShort("请输入手机号")
            return
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }

        activity.lifecycleScope.launch {
            activity.showProgressDialog("正在获取验证码")

            EventPointUtils.postEvent("forgot_password_code_click")

            val code = withContext(Dispatchers.IO) { fetchCode() }

            // Without a security code the second request cannot be made, so the flow ends here.
            if (code == null) {
                activity.hideProgressDialog()
                ToastUtils.showShort("获取安全码失败")
                return@launch
            }

            val success = withContext(Dispatchers.IO) {
                requestVerify(phone, code)
            }
            // The dialog is hidden on both outcomes; a null result just skips the countdown, with
            // no toast here.
            activity.hideProgressDialog()

            if (success != null) {
                activity.countDown()
            }
        }
    }

    // Security code that has to accompany the verification code request
    private suspend fun fetchCode(): String? =
        HttpManager.instance.requestApi<String> { getSafeCode() }

    /**
     * Only whether this result is null matters to the caller; its value is never read.
     */
    private suspend fun requestVerify(phone: String, code: String): Any? =
        HttpManager.instance.requestApi<Any> { forgetPasswordCodeRequest(phone, code) }

}
