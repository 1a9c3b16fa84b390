/*
 * Works like the DJ tab click classes but posts type 8. As a () -> Unit it can be handed to any
 * no-argument click callback, and it posts before calling finish().
 */
package com.alvanix.kekedj.ui.module.necessary.account

import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType
import org.greenrobot.eventbus.EventBus

/**
 * Posts RefreshType(8) to EventBus subscribers, then closes this page. The main page takes
 * type 8 as a switch to the video tab. Serves the download (xzffsp) task row.
 */
class CloseAndOpenVideoTabClick constructor(private val activity: UserIntegralActivity) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(RefreshType(8))
        activity.finish()
    }
}
