/*
 * Shows the envelope's server message as a short toast; RequestLotteryApi calls it on the main
 * dispatcher.
 */
package com.alvanix.csdj.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.net.HttpBean

/**
 * 展示服务端返回的错误信息。
 */
internal class ShowHttpMessageToast(private val httpBean: HttpBean<*>) {

    operator fun invoke() {
        ToastUtils.showShort(httpBean.msg)
    }
}
