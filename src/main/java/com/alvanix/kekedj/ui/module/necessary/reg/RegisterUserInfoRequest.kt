package com.alvanix.kekedj.ui.module.necessary.reg

import com.alvanix.csdj.databinding.ActivityRegisterBinding
import com.alvanix.csdj.net.HttpManager
import com.alvanix.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 注册账号请求
 */
suspend fun ActivityRegisterBinding.registerUserInfoRequest(): UserInfo? = HttpManager
    .getInstance()
    .run { withContext(Dispatchers.IO) { requestRegisterApi(true) } }
