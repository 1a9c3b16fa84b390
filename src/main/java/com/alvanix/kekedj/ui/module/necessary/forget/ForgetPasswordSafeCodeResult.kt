/*
 * Runs ForgetPasswordRequest with success messages enabled on the IO dispatcher, passing the phone
 * number and safe code through, and returns its parsed data or null.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.alvanix.csdj.net.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 提交手机号和校验码的接口返回数据
 */
class ForgetPasswordSafeCodeResult(private val phoneNumber: String, private val safeCode: String) {

    suspend operator fun invoke(): Any? {
        HttpManager.getInstance()
        return withContext(Dispatchers.IO) {
            ForgetPasswordRequest(true, phoneNumber, safeCode).invoke()
        }
    }
}
