/*
 * Shows a fixed short toast telling the user the API request failed.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.blankj.utilcode.util.ToastUtils

/**
 * 接口请求失败时的提示
 */
class ForgetPasswordApiFailedToast {

    operator fun invoke() {
        ToastUtils.showShort("接口请求失败，请重试！")
    }
}
