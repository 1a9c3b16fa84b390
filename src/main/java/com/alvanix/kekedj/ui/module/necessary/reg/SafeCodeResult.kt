/*
 * Runs apiRequest on the IO dispatcher with success messages turned on.
 */
package com.alvanix.kekedj.ui.module.necessary.reg

import com.alvanix.csdj.net.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun safeCodeResult(phoneNumber: String, safeCode: String): Any? {
    // Called only for its effect; the returned instance is dropped.
    HttpManager.getInstance()
    return withContext(Dispatchers.IO) {
        apiRequest(true, phoneNumber, safeCode)
    }
}
