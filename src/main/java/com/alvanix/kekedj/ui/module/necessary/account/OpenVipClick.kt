/*
 * Click action that opens OpenVipActivityV3 as a plain launch; no request code is used, so no
 * result comes back.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import android.content.Intent
import com.alvanix.csdj.ui.activity.OpenVipActivityV3

class OpenVipClick constructor(private val activity: UserIntegralActivity, private val adapter: UserIntegralActivity.UserTaskAdapter) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, OpenVipActivityV3::class.java)
        activity.startActivity(intent)
    }
}
