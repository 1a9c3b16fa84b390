/*
 * Activity that hosts ScanMusicLoacalDelegate as its view, created from the class returned below.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic.scanmusic;

import com.kymjs.themvp.presenter.ActivityPresenter;

/**
 * 歌曲扫描
 */

public class ScanMusicLocalActivity extends ActivityPresenter<ScanMusicLoacalDelegate> {


    @Override
    protected Class<ScanMusicLoacalDelegate> getDelegateClass() {
        return ScanMusicLoacalDelegate.class;
    }

}
