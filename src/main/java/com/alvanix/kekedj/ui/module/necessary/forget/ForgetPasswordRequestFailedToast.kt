/*
 * Shows the same fixed request-failed short toast as the API-failed toast class.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.blankj.utilcode.util.ToastUtils

/**
 * 接口请求失败时的提示
 */
class ForgetPasswordRequestFailedToast {

    operator fun invoke() {
        ToastUtils.showShort("接口请求失败，请重试！")
    }
}
