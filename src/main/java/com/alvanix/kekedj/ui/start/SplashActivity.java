/*
 * Launch activity that hosts SplashDelegate and forwards activity results to it, so the delegate
 * handles results of screens it started. onCreate, after the base setup, sets the status bar
 * colour and posts a startup_page_exposure event. It also removes the two gift-tips keys from
 * preferences, so each launch starts with them cleared.
 */
package com.alvanix.kekedj.ui.start;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.preference.PreferencesUtil;

public class SplashActivity extends ActivityPresenter<SplashDelegate> {
    @Override
    protected Class<SplashDelegate> getDelegateClass() {
        return SplashDelegate.class;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (viewDelegate != null) viewDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_0f0e0e));
        EventPointUtils.Companion.postEvent("startup_page_exposure");
        PreferencesUtil.removeCloseGiftTipsDialogKey(this);
        PreferencesUtil.removeCloseGiftTipsEnterKey(this);
    }
}
