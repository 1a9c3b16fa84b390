/*
 * Opens the payout rules dialog for the task-center result.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import com.blankj.utilcode.util.ToastUtils
import com.alvanix.csdj.models.TaskCenterInfo
import com.alvanix.csdj.ui.dialog.PayoutsRulerDialog

class PayoutsRulerClick constructor(private val result: TaskCenterInfo, private val activity: UserIntegralActivity) : () -> Unit {
    override fun invoke() {
        // A null or empty score_info shows a toast and returns, so the dialog only ever receives
        // non-empty rules.
        if (result.score_info.isNullOrEmpty()) {
            ToastUtils.showShort("暂无积分提现规则")
            return
        }

        PayoutsRulerDialog(activity, result.score_info).show()
    }
}
