package com.alvanix.csdj.ui.dialog

import com.blankj.utilcode.util.ToastUtils

/**
 * Shown when either connectivity check in fetchLotteryInfo fails; callers switch to Main first.
 */
internal fun showNetworkSlowToast() {
    ToastUtils.showShort("当前网络缓慢，请检查连接")
}
