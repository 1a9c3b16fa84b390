/*
 * Activity hosting the scan settings delegate, which supplies the layout, the switches and their
 * saved preferences.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic.scanmusic;

import com.kymjs.themvp.presenter.ActivityPresenter;

/**
 * 扫描设置
 */

public class ScanMusicLocalSettingActivity extends ActivityPresenter<ScanMusicLoacalSettingDelegate> {

    @Override
    protected Class<ScanMusicLoacalSettingDelegate> getDelegateClass() {
        return ScanMusicLoacalSettingDelegate.class;
    }

}
