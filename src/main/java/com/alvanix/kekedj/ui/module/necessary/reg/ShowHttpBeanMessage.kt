/*
 * Shows a server reply's msg as a short toast, whatever its payload type.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.net.HttpBean

internal fun showHttpBeanMessage(httpBean: HttpBean<*>) {
    ToastUtils.showShort(httpBean.msg)
}
