/*
 * Shows the short slow-network toast, offered as a plain function and as an invokable class.
 */
package com.alvanix.csdj.ui.dialog

import com.blankj.utilcode.util.ToastUtils

internal fun showNetworkSlowToast() {
    ToastUtils.showShort("当前网络缓慢，请检查连接")
}

/**
 * 网络缓慢时的提示。
 */
internal class ShowNetworkSlowToast {

    operator fun invoke() {
        ToastUtils.showShort("当前网络缓慢，请检查连接")
    }
}
