package com.alvanix.kekedj.ui.module.necessary.reg

import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.net.HttpBean

/**
 * 后台提示的相关信息Toast
 */
internal fun registerServerMessageToast(httpBean: HttpBean<*>) = ToastUtils.showShort(httpBean.msg)
