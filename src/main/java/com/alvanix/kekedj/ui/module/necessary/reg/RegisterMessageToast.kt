package com.alvanix.kekedj.ui.module.necessary.reg

import com.blankj.utilcode.util.ToastUtils

/**
 * 注册相关信息Toast
 */
internal fun registerMessageToast(message: String) = ToastUtils.showShort(message)
