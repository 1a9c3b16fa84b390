/*
 * Saves the selected categories and liked DJs in parallel behind a progress dialog, then opens
 * KeKeDJActivity2 and finishes the prompt screen.
 */
package com.alvanix.kekedj.ui.module.prompt

import android.content.Intent
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SaveUserPromptLambda(
    private val activity: UserPromptActivity
) {
    suspend fun run() {
        // If either save throws, coroutineScope cancels the other and rethrows, so the dialog is
        // not hidden and navigation is skipped.
        coroutineScope {
            activity.showProgressDialog("保存中...")
            val saveCates = async {
                saveCates(activity)
            }
            val saveDjs = async {
                SaveLikedDjsJob(activity).run()
            }
            // The dialog is hidden only after both saves have finished.
            saveCates.await()
            saveDjs.await()
            activity.hideProgressDialog()
            if (saveCates.isCompleted && saveDjs.isCompleted) {
                activity.startActivity(Intent(activity, KeKeDJActivity2::class.java))
                activity.finish()
            }
        }
    }

    private suspend fun saveCates(activity: UserPromptActivity) {
        activity.saveSelectedCatesJob()
    }
}
