/*
 * Shows any message as a short toast, used for form and request errors.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import com.blankj.utilcode.util.ToastUtils

internal fun showMessage(message: String) {
    ToastUtils.showShort(message)
}
