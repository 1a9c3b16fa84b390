/*
 * Hosts the settings screen through the themvp presenter, with SettingsDelegate supplying the
 * view, and posts a "setting_page_exposure" event every time the activity is created.
 */
package com.alvanix.kekedj.ui.module.appmenu.settings;

import android.os.Bundle;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.utils.EventPointUtils;

public class SettingsActivity extends ActivityPresenter<SettingsDelegate> {
    @Override
    protected Class<SettingsDelegate> getDelegateClass() {
        return SettingsDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventPointUtils.Companion.postEvent("setting_page_exposure");
    }
}
