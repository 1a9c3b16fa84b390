/*
 * Shows a single fixed short toast message through ToastUtils when called.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import com.blankj.utilcode.util.ToastUtils

suspend fun showSlowNetworkToast() {
    ToastUtils.showShort("当前网络缓慢，请检查连接")
}
