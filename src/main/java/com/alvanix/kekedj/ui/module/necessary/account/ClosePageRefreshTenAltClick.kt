package com.alvanix.kekedj.ui.module.necessary.account

import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType
import org.greenrobot.eventbus.EventBus

/**
 * Posts RefreshType(10) to EventBus subscribers, then closes this page.
 */
class ClosePageRefreshTenAltClick constructor(private val activity: UserIntegralActivity) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(RefreshType(10))
        activity.finish()
    }
}
