package com.alvanix.kekedj.ui.module.necessary.reg

import com.blankj.utilcode.util.ToastUtils

/**
 * Shown when the reply body cannot be parsed into an HttpBean.
 */
fun showRequestFailedToast() {
    ToastUtils.showShort("接口请求失败，请重试！")
}
