/*
 * An instance is a () -> Unit, so it can serve as a click callback. Invoking it posts the event
 * first and finishes the held activity second, with no return value.
 */
package com.alvanix.kekedj.ui.module.necessary.account

import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType
import org.greenrobot.eventbus.EventBus

/**
 * Posts RefreshType(10) to EventBus subscribers, then closes this page. The main page takes
 * type 10 as a switch to the DJ tab. Serves the share (fxgqsp) task row.
 */
class CloseAndOpenDjTabForShareClick constructor(private val activity: UserIntegralActivity) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(RefreshType(10))
        activity.finish()
    }
}
