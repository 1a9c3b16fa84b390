/*
 * Shows the given text as a short toast, called on the main dispatcher.
 */
package com.alvanix.csdj.ui.dialog

import com.blankj.utilcode.util.ToastUtils

/**
 * 展示通用消息提示。
 */
internal class ShowMessageToast(private val message: String) {

    operator fun invoke() {
        ToastUtils.showShort(message)
    }
}
