/*
 * Starts DJListActivity from the integral activity as a plain launch, expecting no result back.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import android.content.Intent
import com.alvanix.kekedj.ui.activity.DJListActivity

class DjListClick constructor(private val activity: UserIntegralActivity, private val adapter: UserIntegralActivity.UserTaskAdapter): ()->Unit {
    override fun invoke() {
        val intent = Intent(activity, DJListActivity::class.java)
        activity.startActivity(intent)
    }
}
