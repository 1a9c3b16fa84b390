/*
 * Checks the typed phone number and, if it is valid, requests an SMS code through two network
 * calls made in order on the IO dispatcher. A progress dialog shows meanwhile, and the activity's
 * countdown starts on success.
 */
package com.alvanix.kekedj.ui.module.necessary.bind

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.databinding.ActivityBindPhoneBinding
import com.alvanix.csdj.net.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Extends Function0 so it can serve as a no-argument callback.
 */
internal class SendCodeAction(
    private val binding: ActivityBindPhoneBinding,
    private val activity: BindPhoneActivity
) : Function0<Unit> {

    override fun invoke() {
        val mobile = binding.etPhone.text.toString()
        if (mobile.isBlank()) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        // The lifecycle scope cancels this work when the activity is destroyed.
        activity.lifecycleScope.launch {
            activity.showProgressDialog("正在获取验证码")
            // The SMS code request needs a safe code fetched first.
            val safeCode = withContext(Dispatchers.IO) {
                HttpManager.instance.requestApi<String> { getSafeCode() }
            }
            if (safeCode == null) {
                // Hiding the dialog before returning keeps it from staying on screen.
                activity.hideProgressDialog()
                ToastUtils.showShort("获取安全码失败")
                return@launch
            }
            val result = withContext(Dispatchers.IO) {
                HttpManager.instance.sendSmsCode(mobile, safeCode)
            }
            activity.hideProgressDialog()
            // A null result skips the countdown and shows no toast.
            if (result != null) {
                activity.countDown()
            }
        }
    }

}
