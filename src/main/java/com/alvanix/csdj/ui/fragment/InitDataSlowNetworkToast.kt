/*
 * Shows a short toast saying the network is slow and asking the user to check the connection.
 */
package com.alvanix.csdj.ui.fragment

import com.blankj.utilcode.util.ToastUtils

/**
 * 网络错误提示
 */
class InitDataSlowNetworkToast {
    suspend operator fun invoke() {
        // 网络连接不可用 -> 提示
        ToastUtils.showShort("当前网络缓慢，请检查连接")
    }
}
