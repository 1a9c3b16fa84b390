/*
 * Requests a verification code for the given phone number, sending the fixed value "1" and a key
 * that getMD5Key builds from safeCode and the phone number.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.alvanix.csdj.net.ApiClient
import com.alvanix.kekedj.ui.module.necessary.reg.getMD5Key

internal suspend fun forgetPasswordCodeRequest(phoneNumber: String, safeCode: String) =
    ApiClient.getApis.getCode(
        phoneNumber,
        "1",
        getMD5Key(safeCode, phoneNumber),
    )
