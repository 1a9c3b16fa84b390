/*
 * Shows a brief toast asking the user to check their slow network connection.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import com.blankj.utilcode.util.ToastUtils

 suspend fun showSlowNetworkTip() {
  ToastUtils.showShort("当前网络缓慢，请检查连接")
}
