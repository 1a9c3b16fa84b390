/*
 * Supplies activity_new_video_detail as the root layout for a VipKeKeAppDelegate-based view
 * delegate.
 */
package com.alvanix.kekedj.ui.module.main.video.detail;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.VipKeKeAppDelegate;

public class NewVideoDetailDelegete extends VipKeKeAppDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_new_video_detail;
    }
}
