/*
 * Shows a short toast saying the request failed and asking the user to retry.
 */
package com.alvanix.csdj.ui.fragment

import com.blankj.utilcode.util.ToastUtils

/**
 * 请求错误提示框
 */
class InitDataFailedToast {
    suspend operator fun invoke() {
        ToastUtils.showShort("接口请求失败，请重试！")
    }
}
