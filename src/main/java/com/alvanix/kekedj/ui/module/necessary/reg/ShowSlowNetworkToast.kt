package com.alvanix.kekedj.ui.module.necessary.reg

/**
 * Shown by apiRequest when either connectivity check fails.
 * Shown as a short toast through showMessage.
 */
internal fun showSlowNetworkToast() {
    showMessage("当前网络缓慢，请检查连接")
}
