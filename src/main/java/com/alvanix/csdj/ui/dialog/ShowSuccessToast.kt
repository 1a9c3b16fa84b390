/*
 * Shows the given success message as a short toast.
 */
package com.alvanix.csdj.ui.dialog

import com.blankj.utilcode.util.ToastUtils

internal fun showSuccessToast(msg: String) {
    ToastUtils.showShort(msg)
}
