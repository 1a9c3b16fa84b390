/*
 * Shows the given message as a short toast; requestUserPrompt passes success messages.
 */
package com.alvanix.kekedj.ui.module.prompt

import com.blankj.utilcode.util.ToastUtils

internal fun showSuccessToast(message: String) {
    ToastUtils.showShort(message)
}
