/*
 * Posts an event, shows a progress dialog while the find-password request runs on the IO
 * dispatcher, then hides it. On a true result it posts a success event and opens LoginActivity.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import android.content.Intent
import com.alvanix.csdj.databinding.ActivityForgetPsdBinding
import com.alvanix.kekedj.ui.module.necessary.login.LoginActivity
import com.alvanix.kekedj.utils.EventPointUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ForgetPasswordActivity.forgetPasswordSubmitTask(binding: ActivityForgetPsdBinding) {
    EventPointUtils.postEvent("forgot_password_code_click")
    showProgressDialog("找回密码中...")
    val result = withContext(Dispatchers.IO) { forgetPasswordResultTask(binding) }
    hideProgressDialog()
    // A null or false result keeps the user on this screen, and any error toast comes from the
    // request code.
    if (true == result) {
        EventPointUtils.postEvent("forgot_password_change_success")
        startActivity(Intent(this, LoginActivity::class.java))
    }
}
