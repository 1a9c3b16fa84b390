/*
 * Calls HttpManager.getInstance(), discarding its result, then runs requestUserPrompt on the IO
 * dispatcher with success toasts off.
 */
package com.alvanix.kekedj.ui.module.prompt

import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.bean.UserPrompt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchUserPrompt(): UserPrompt? {
    HttpManager.getInstance()
    return withContext(Dispatchers.IO) { requestUserPrompt(false) }
}
