/*
 * Shows a short toast saying the network is slow and to check the connection.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.blankj.utilcode.util.ToastUtils

internal fun showSlowNetworkToast() {
    ToastUtils.showShort("当前网络缓慢，请检查连接")
}
