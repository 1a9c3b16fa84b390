/*
 * Logs a click event, then opens the phone-binding screen for a result.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import android.content.Intent
import com.alvanix.kekedj.ui.module.necessary.bind.BindPhoneActivity
import com.alvanix.kekedj.utils.EventPointUtils

class BindPhoneClick constructor(private val activity: UserIntegralActivity, private val adapter: UserIntegralActivity.UserTaskAdapter): ()->Unit {
    override fun invoke() {
        EventPointUtils.postEvent("new_user_task_bind_phone_click")
        val intent = Intent(activity, BindPhoneActivity::class.java)
        // The activity's onActivityResult receives request code 100 when that screen finishes.
        activity.startActivityForResult(intent, 100)
    }
}
