/*
 * Shows the short request-failed toast, offered as a plain function and as an invokable class.
 */
package com.alvanix.csdj.ui.dialog

import com.blankj.utilcode.util.ToastUtils

internal fun showRequestFailedToast() {
    ToastUtils.showShort("接口请求失败，请重试！")
}

/**
 * 接口请求失败提示。
 */
internal class ShowRequestFailedToast {

    operator fun invoke() {
        ToastUtils.showShort("接口请求失败，请重试！")
    }
}
