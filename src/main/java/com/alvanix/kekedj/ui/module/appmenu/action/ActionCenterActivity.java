/*
 * Hosts the activity-centre screen, handing all view setup and event handling to
 * ActionCenterDelegate through getDelegateClass.
 */
package com.alvanix.kekedj.ui.module.appmenu.action;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class ActionCenterActivity extends ActivityPresenter<ActionCenterDelegate> {

    @Override
    protected Class<ActionCenterDelegate> getDelegateClass() {
        return ActionCenterDelegate.class;
    }

}
