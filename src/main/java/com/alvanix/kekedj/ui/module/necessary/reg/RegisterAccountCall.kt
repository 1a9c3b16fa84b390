package com.alvanix.kekedj.ui.module.necessary.reg

import com.alvanix.csdj.databinding.ActivityRegisterBinding
import com.alvanix.csdj.net.ApiClient
import okhttp3.ResponseBody

/**
 * 注册账号接口请求
 */
suspend fun ActivityRegisterBinding.registerAccountCall(): ResponseBody =
    ApiClient.getApis.registerAccount(
        etPhone.text.toString(),
        etCode.text.toString(),
        etNickName.text.toString(),
        etNewPsd.text.toString(),
        etNewPsd.text.toString()
    )
