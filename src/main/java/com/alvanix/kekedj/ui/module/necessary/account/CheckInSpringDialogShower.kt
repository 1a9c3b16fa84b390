/*
 * Shows the check-in dialog built from the task-center result; its check-in listener then reloads
 * the activity's data through RefreshDataAfterCheckIn.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import com.alvanix.csdj.models.TaskCenterInfo
import com.alvanix.csdj.ui.dialog.PointsCheckInSpringDialog

class CheckInSpringDialogShower constructor(private val activity: UserIntegralActivity, private val result: TaskCenterInfo): ()->Unit {
    override fun invoke() {
        PointsCheckInSpringDialog(activity, result)
            .setOnPointsCheckInClickListener(RefreshDataAfterCheckIn(activity))
            .show()
    }
}
