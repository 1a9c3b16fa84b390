/*
 * Stateless singleton click action that only shows a fixed short toast.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import com.blankj.utilcode.util.ToastUtils

object ComingSoonClick : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("暂未开放")
    }
}
