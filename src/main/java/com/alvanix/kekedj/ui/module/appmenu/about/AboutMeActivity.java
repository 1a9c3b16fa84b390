/*
 * Activity whose view and behaviour come entirely from AboutMeDelegate.
 */
package com.alvanix.kekedj.ui.module.appmenu.about;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class AboutMeActivity extends ActivityPresenter<AboutMeDelegate> {
    @Override
    protected Class<AboutMeDelegate> getDelegateClass() {
        return AboutMeDelegate.class;
    }
}
