/*
 * Activity whose screen is supplied by PreViewImageDelegate, handed to the presenter base class
 * through getDelegateClass.
 */
package com.alvanix.kekedj.ui.activity;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class PreViewImageActivity extends ActivityPresenter<PreViewImageDelegate> {
    @Override
    protected Class<PreViewImageDelegate> getDelegateClass() {
        return PreViewImageDelegate.class;
    }
}
