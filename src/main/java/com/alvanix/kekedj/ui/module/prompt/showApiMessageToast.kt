/*
 * Shows the message from an HttpBean as a short toast.
 */
package com.alvanix.kekedj.ui.module.prompt

import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.net.HttpBean

internal fun showApiMessageToast(httpBean: HttpBean<*>) {
    ToastUtils.showShort(httpBean.msg)
}
