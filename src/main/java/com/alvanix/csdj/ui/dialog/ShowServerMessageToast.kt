/*
 * Shows the server message carried by an HttpBean as a short toast.
 */
package com.alvanix.csdj.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.net.HttpBean

internal fun showServerMessageToast(httpBean: HttpBean<*>) {
    ToastUtils.showShort(httpBean.msg)
}
