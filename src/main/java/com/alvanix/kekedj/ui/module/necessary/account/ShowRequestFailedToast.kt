/*
 * Shows one fixed short toast message through ToastUtils when called.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import com.blankj.utilcode.util.ToastUtils

suspend fun showRequestFailedToast() {
    ToastUtils.showShort("接口请求失败，请重试！")
}
