/*
 * Reads HttpManager.instance, then runs the find-password request on the IO dispatcher with
 * success toasts enabled and returns its Boolean? result unchanged.
 */
package com.alvanix.kekedj.ui.module.necessary.forget

import com.alvanix.csdj.databinding.ActivityForgetPsdBinding
import com.alvanix.csdj.net.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun forgetPasswordResultTask(binding: ActivityForgetPsdBinding): Boolean? {
    HttpManager.instance
    return withContext(Dispatchers.IO) {
        forgetPasswordRequestApi(true, binding)
    }
}
