/*
 * Logs a click event, then runs the activity's openInviter inside a coroutine.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import com.alvanix.kekedj.utils.EventPointUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class OpenInviterClick (private val activity: UserIntegralActivity) : ()->Unit {
    override fun invoke() {
        EventPointUtils.postEvent("new_user_task_inviter_open_click")
        // MainScope runs the launched block on the main dispatcher.
        MainScope().launch {
            activity.openInviter()
        }
    }
}
