/*
 * Shows a short toast telling the user the request failed and to retry.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.blankj.utilcode.util.ToastUtils

internal fun showRequestFailedToast() {
    ToastUtils.showShort("接口请求失败，请重试！")
}
