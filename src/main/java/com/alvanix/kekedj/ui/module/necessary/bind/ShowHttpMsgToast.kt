/*
 * Shows the msg field of any HttpBean as a short toast.
 */
package com.alvanix.kekedj.ui.module.necessary.bind

import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.net.HttpBean

internal suspend fun showHttpMsgToast(httpBean: HttpBean<*>) {
    ToastUtils.showShort(httpBean.msg)
}
