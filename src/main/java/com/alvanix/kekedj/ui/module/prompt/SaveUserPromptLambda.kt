package com.alvanix.kekedj.ui.module.prompt

import android.content.Intent
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SaveUserPromptLambda(
    private val activity: UserPromptActivity
) {
    suspend fun run() {
        coroutineScope {
            activity.showProgressDialog("保存中...")
            // Both jobs run concurrently; a failure in either cancels the other and skips hiding
            // the dialog and navigation.
            val showJob1 = async {
                showJob1(activity)
            }
            val job2 = async {
                SaveUserPromptJob2(activity).run()
            }
            showJob1.await()
            job2.await()
            activity.hideProgressDialog()
            if (showJob1.isCompleted && job2.isCompleted) {
                activity.startActivity(Intent(activity, KeKeDJActivity2::class.java))
                // Finishing keeps back from returning here.
                activity.finish()
            }
        }
    }

    private suspend fun showJob1(activity: UserPromptActivity) {
        activity.selectPromptJob()
    }
}
