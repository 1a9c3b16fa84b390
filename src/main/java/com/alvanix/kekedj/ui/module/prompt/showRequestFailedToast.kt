/*
 * Shows a fixed short toast when the response body cannot be parsed.
 */
package com.alvanix.kekedj.ui.module.prompt

import com.blankj.utilcode.util.ToastUtils

internal fun showRequestFailedToast() {
    ToastUtils.showShort("接口请求失败，请重试！")
}
