/*
 * Sends the activity's selected DJs through SaveLikedDjsRequest on Dispatchers.IO. run must be
 * called from a coroutine and returns once the request has finished or been skipped.
 */
package com.alvanix.kekedj.ui.module.prompt

import com.alvanix.csdj.net.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveLikedDjsJob(
    private val activity: UserPromptActivity
) {
    suspend fun run() {
        // No selection means no request.
        if (activity.adapter.selectedDjIdList.isEmpty()) {
            return
        }
        HttpManager.instance
        withContext(Dispatchers.IO) {
            // False keeps the success message hidden; the result is ignored.
            SaveLikedDjsRequest(false, activity).run()
        }
    }
}
