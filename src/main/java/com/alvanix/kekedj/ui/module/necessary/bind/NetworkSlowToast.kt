/*
 * Shows a short toast telling the user the network is slow.
 */
package com.alvanix.kekedj.ui.module.necessary.bind

import com.blankj.utilcode.util.ToastUtils

internal suspend fun networkSlowToast() {
    ToastUtils.showShort("当前网络缓慢，请检查连接")
}
