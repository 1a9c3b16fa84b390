/*
 * Checks the forgot-password form in a fixed order when submit is clicked and shows a toast for
 * the first check that fails. Only when every check passes does it launch the submit task in the
 * activity's lifecycleScope, so the task is cancelled together with the activity.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.databinding.ActivityForgetPsdBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun ForgetPasswordActivity.forgetPasswordSubmitClick(binding: ActivityForgetPsdBinding) {
    when {
        binding.etPhone.text.isBlank() -> ToastUtils.showShort("请输入手机号")
        !RegexUtils.isMobileSimple(binding.etPhone.text.toString()) -> ToastUtils.showShort("请输入正确的手机号")
        binding.etCode.text.isBlank() -> ToastUtils.showShort("请输入验证码")
        binding.etNewPsd.text.isBlank() -> ToastUtils.showShort("请输入新密码")
        // The length bounds are inclusive: 6 to 16 characters pass, while 5 shows the too-short
        // toast and 17 the too-long one.
        binding.etNewPsd.text.length < 6 -> ToastUtils.showShort("密码长度不能小于6位")
        binding.etNewPsd.text.length > 16 -> ToastUtils.showShort("密码长度不能大于16位")
        binding.etNewPsd.text.toString() != binding.etConfirmPsd.text.toString() -> ToastUtils.showShort(
            "两次密码不一致"
        )
        else -> lifecycleScope.launch { forgetPasswordSubmitTask(binding) }
    }
}
