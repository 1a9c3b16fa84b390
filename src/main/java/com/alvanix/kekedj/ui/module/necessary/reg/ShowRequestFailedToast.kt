package com.alvanix.kekedj.ui.module.necessary.reg

/**
 * Shown when the reply body cannot be parsed into an HttpBean.
 * Generic retry prompt, shown as a short toast via showMessage.
 */
internal fun showRequestFailedToast() {
    showMessage("接口请求失败，请重试！")
}
