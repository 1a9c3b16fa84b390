/*
 * Shows the message from an HTTP response object as a short toast.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.net.HttpBean

internal fun showHttpBeanMessage(httpBean: HttpBean<Any>) {
    ToastUtils.showShort(httpBean.msg)
}
