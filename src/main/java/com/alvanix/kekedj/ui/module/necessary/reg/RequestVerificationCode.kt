/*
 * Requests a type "1" verification code for the phone number, signed with getMD5Key of safeCode
 * and the number.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import com.alvanix.csdj.net.ApiClient
import okhttp3.ResponseBody

suspend fun requestVerificationCode(phoneNumber: String, safeCode: String): ResponseBody? {
    val type = "1"
    val tel = phoneNumber
    return ApiClient.getApis.getCode(
        tel,
        type, getMD5Key(safeCode, tel)
    )
}
