package com.alvanix.kekedj.ui.module.prompt

import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.net.HttpBean

internal fun showToast(msg: String) {
    ToastUtils.showShort(msg)
}

/**
 * Shows msg as is; saveSelectedCatesJob checks it is not blank first.
 */
internal fun showToast(httpBean: HttpBean<*>) {
    ToastUtils.showShort(httpBean.msg)
}
