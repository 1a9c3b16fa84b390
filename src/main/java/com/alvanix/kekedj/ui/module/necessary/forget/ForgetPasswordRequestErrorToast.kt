/*
 * Shows the msg of the HttpBean given at construction as a short toast.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.net.HttpBean

/**
 * 接口返回错误信息提示
 */
class ForgetPasswordRequestErrorToast(private val bean: HttpBean<*>) {

    operator fun invoke() {
        ToastUtils.showShort(bean.msg)
    }
}
