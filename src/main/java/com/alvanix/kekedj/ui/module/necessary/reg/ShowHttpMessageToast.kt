/*
 * Shows the reply's msg as a short toast; apiRequest switches to Main first.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.net.HttpBean

fun showHttpMessageToast(httpBean: HttpBean<*>) {
    ToastUtils.showShort(httpBean.msg)
}
