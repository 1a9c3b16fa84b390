/*
 * Hosts the VIP center screen, and ActivityPresenter builds its view from the VipCenterDelegate
 * class returned here.
 */
package com.alvanix.kekedj.ui.module.vip;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class VipCenterActivity extends ActivityPresenter<VipCenterDelegate> {

    @Override
    protected Class<VipCenterDelegate> getDelegateClass() {
        return VipCenterDelegate.class;
    }
}
