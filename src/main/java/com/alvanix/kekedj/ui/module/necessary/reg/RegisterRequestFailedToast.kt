package com.alvanix.kekedj.ui.module.necessary.reg

import com.blankj.utilcode.util.ToastUtils

/**
 * 请求数据失败Toast
 */
internal fun registerRequestFailedToast() = ToastUtils.showShort("接口请求失败，请重试！")
