/*
 * Hosts DownDogingDelegate; both download screens open this activity from their downloading label.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class DownloadingActivity extends ActivityPresenter<DownDogingDelegate> {
    @Override
    protected Class<DownDogingDelegate> getDelegateClass() {
        return DownDogingDelegate.class;
    }
}
