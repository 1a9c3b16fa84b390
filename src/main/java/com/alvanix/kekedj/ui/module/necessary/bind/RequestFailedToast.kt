/*
 * Shows a short toast saying the request failed, asking to retry.
 */
package com.alvanix.kekedj.ui.module.necessary.bind

import com.blankj.utilcode.util.ToastUtils

internal suspend fun requestFailedToast() {
    ToastUtils.showShort("接口请求失败，请重试！")
}
