/*
 * Shows the same short slow-network toast either through the top-level function or by invoking a
 * ForgetPasswordSlowNetworkToast instance.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.blankj.utilcode.util.ToastUtils

internal fun forgetPasswordSlowNetworkToast() {
    ToastUtils.showShort("当前网络缓慢，请检查连接")
}

/**
 * 网络状态缓慢提示
 */
class ForgetPasswordSlowNetworkToast {

    operator fun invoke() {
        ToastUtils.showShort("当前网络缓慢，请检查连接")
    }
}
