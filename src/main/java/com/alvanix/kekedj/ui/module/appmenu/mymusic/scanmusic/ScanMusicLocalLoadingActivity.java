/*
 * Activity hosting the loading-screen delegate; back presses go first to the delegate, which stops
 * any scan and posts its event, and then the default back handling runs.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic.scanmusic;

import com.kymjs.themvp.presenter.ActivityPresenter;

/**
 * 歌曲扫描loading
 */

public class ScanMusicLocalLoadingActivity extends ActivityPresenter<ScanMusicLoacalLoadingDelegate> {


    @Override
    protected Class<ScanMusicLoacalLoadingDelegate> getDelegateClass() {
        return ScanMusicLoacalLoadingDelegate.class;
    }


    @Override
    public void onBackPressedSupport() {
        if (viewDelegate != null)
            viewDelegate.onBackPressed();
        super.onBackPressedSupport();
    }
}
