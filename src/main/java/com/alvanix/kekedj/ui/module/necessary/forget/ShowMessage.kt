/*
 * Shows the given message text as a short toast on screen.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.blankj.utilcode.util.ToastUtils

internal fun showMessage(message:String){
    ToastUtils.showShort(message)
}
