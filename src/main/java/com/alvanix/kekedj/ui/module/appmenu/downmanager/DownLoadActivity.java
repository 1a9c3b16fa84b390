/*
 * Hosts DownLoadDelegate as an activity. It posts an exposure event when created and, when the
 * back key is released, sets RESULT_OK with the launching intent so that the caller receives a
 * result.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.utils.EventPointUtils;

/**
 * 下载管理
 *
 */
public class DownLoadActivity extends ActivityPresenter<DownLoadDelegate> {

    @Override
    protected Class getDelegateClass() {
        return DownLoadDelegate.class;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//keyCode：按下的键盘编号
            try {
                // The original intent is returned as the result data; a failure here does not stop
                // the back handling below.
                setResult(Activity.RESULT_OK, getIntent());
            } catch (Exception e) {
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted on every creation, including a recreation such as after rotation.
        EventPointUtils.Companion.postEvent("my_downloads_exposure");
    }
}
