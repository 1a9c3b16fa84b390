/*
 * Callback that reloads the integral activity's data by calling its initData.
 */
package com.alvanix.kekedj.ui.module.necessary.account

class RefreshDataAfterCheckIn constructor(private val activity: UserIntegralActivity): ()->Unit {
    override fun invoke() {
        activity.initData()
    }
}
