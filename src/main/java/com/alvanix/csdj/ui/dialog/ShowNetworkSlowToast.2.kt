package com.alvanix.csdj.ui.dialog

import com.blankj.utilcode.util.ToastUtils

/**
 * 网络缓慢时的提示。
 */
internal class ShowNetworkSlowToast {

    /**
     * RequestLotteryApi switches to Dispatchers.Main before showing this toast.
     */
    operator fun invoke() {
        ToastUtils.showShort("当前网络缓慢，请检查连接")
    }
}
