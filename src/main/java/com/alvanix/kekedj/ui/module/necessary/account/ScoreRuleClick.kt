/*
 * Opens the score rules page in PolicyActivity, passing the rule URL and a fixed title as extras.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.models.TaskCenterInfo
import com.alvanix.kekedj.ui.module.main.PolicyActivity

class ScoreRuleClick constructor(private val result: TaskCenterInfo,private val activity: UserIntegralActivity) : () -> Unit {
    override fun invoke() {
        // A null or empty scoreRuleUrl shows a toast and stops before any screen starts.
        if (result.scoreRuleUrl.isNullOrEmpty()) {
            ToastUtils.showShort("暂无积分规则")
            return
        }
        val intent = Intent(activity, PolicyActivity::class.java)
        intent.putExtra("url", result.scoreRuleUrl)
        intent.putExtra("title", "积分规则")
        activity.startActivity(intent)
    }
}
