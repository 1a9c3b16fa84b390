package com.alvanix.kekedj.ui.module.necessary.reg

import com.blankj.utilcode.util.ToastUtils

/**
 * Shown by apiRequest when either connectivity check fails.
 */
fun showSlowNetworkToast() {
    ToastUtils.showShort("当前网络缓慢，请检查连接")
}
