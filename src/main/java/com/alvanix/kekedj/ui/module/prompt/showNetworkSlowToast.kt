/*
 * Shows a fixed short toast when either connectivity check fails.
 */
package com.alvanix.kekedj.ui.module.prompt

import com.blankj.utilcode.util.ToastUtils

internal fun showNetworkSlowToast() {
    ToastUtils.showShort("当前网络缓慢，请检查连接")
}
