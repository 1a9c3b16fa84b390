/*
 * Logs a click event, then opens the set-password screen for a result.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import android.content.Intent
import com.alvanix.csdj.ui.activity.SetPasswordActivity
import com.alvanix.kekedj.utils.EventPointUtils

class SetPasswordClick constructor(private val activity: UserIntegralActivity, private val adapter: UserIntegralActivity.UserTaskAdapter): ()->Unit {
    override fun invoke() {
        EventPointUtils.postEvent("new_user_task_set_password_click")
        val intent = Intent(activity, SetPasswordActivity::class.java)
        // The activity's onActivityResult receives request code 101 when that screen finishes.
        activity.startActivityForResult(intent, 101)
    }
}
