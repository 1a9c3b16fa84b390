/*
 * Works as a click handler that checks the registration form and, when every check passes,
 * registers the user in a coroutine tied to the activity's lifecycle. The checks run in a fixed
 * order and stop at the first failure, which is shown as a toast. The request runs on the IO
 * dispatcher, and then the returned user is saved before the activity loads the user's details.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.RegexUtils
import com.alvanix.csdj.databinding.ActivityRegisterBinding
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.preference.PreferencesUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementing () -> Unit lets an instance serve as a plain no-argument callback.
 */
class RegisterSubmitAction(
    private val binding: ActivityRegisterBinding,
    private val activity: RegisterActivity,
) : () -> Unit {

    override fun invoke() {
        when {
            !binding.cbPolicy.isChecked -> showMessage("请先阅读并同意《用户隐私政策》《用户协议》")
            binding.etPhone.text.isBlank() -> showMessage("请输入手机号")
            !RegexUtils.isMobileSimple(binding.etPhone.text.toString()) -> showMessage("请输入正确的手机号")
            binding.etCode.text.isBlank() -> showMessage("请输入验证码")
            binding.etNickName.text.isBlank() -> showMessage("请输入昵称")
            binding.etNewPsd.text.isBlank() -> showMessage("请输入密码")
            // Length is counted in characters, so 6 to 16 passes and 5 or 17 is rejected.
            binding.etNewPsd.text.length < 6 -> showMessage("密码长度不能小于6位")
            binding.etNewPsd.text.length > 16 -> showMessage("密码长度不能大于16位")
            binding.etNewPsd.text.toString() != binding.etConfirmPsd.text.toString() -> showMessage("两次密码不一致")
            else -> {
                activity.lifecycleScope.launch {
                    EventPointUtils.postEvent("account_registration_submit_click")
                    activity.showProgressDialog("正在注册...")
                    // The request runs off the main thread, and the coroutine then resumes on
                    // lifecycleScope's main dispatcher for the UI steps.
                    val userInfo = withContext(Dispatchers.IO) {
                        binding.registerUserInfoRequest()
                    }
                    // Each early return hides the dialog first, because the dialog was shown
                    // before the request.
                    if (userInfo == null) {
                        activity.hideProgressDialog()
                        showMessage("注册失败")
                        return@launch
                    }
                    // 检查token
                    if (userInfo.token.isNullOrBlank()) {
                        activity.hideProgressDialog()
                        showMessage("注册失败,token无效")
                        return@launch
                    }
                    // The user is saved only when the token is non-blank, and the details are
                    // fetched after that.
                    PreferencesUtil.saveUser(
                        activity,
                        userInfo,
                        true,
                    )
                    activity.getUserInfoDetail()
                }
            }
        }
    }
}
