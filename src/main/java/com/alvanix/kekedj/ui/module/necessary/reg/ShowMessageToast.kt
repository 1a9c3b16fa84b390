/*
 * Shows a string as a short toast; apiRequest calls it on Main.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import com.blankj.utilcode.util.ToastUtils

fun showMessageToast(str: String) {
    ToastUtils.showShort(str)
}
