/*
 * Shows the message string passed at construction as a short toast when invoked.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.blankj.utilcode.util.ToastUtils

/**
 * 接口请求成功信息提示
 */
class ForgetPasswordRequestSuccessToast(private val msg: String) {

    operator fun invoke() {
        ToastUtils.showShort(msg)
    }
}
