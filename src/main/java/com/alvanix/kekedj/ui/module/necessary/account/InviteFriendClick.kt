/*
 * Click action that opens InviteFriendActivity with a plain startActivity, so nothing comes back
 * to the integral activity when it closes.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import android.content.Intent
import com.alvanix.kekedj.ui.module.user.friend.InviteFriendActivity

class InviteFriendClick constructor(private val activity: UserIntegralActivity, private val adapter: UserIntegralActivity.UserTaskAdapter) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, InviteFriendActivity::class.java)
        activity.startActivity(intent)
    }
}
