/*
 * Opens the VIP purchase screen. A user who is not logged in gets a toast and the screen closes at
 * once. When AppConfig.isTestApi is set, it starts OpenVipActivityV2 instead and closes itself.
 */
package com.alvanix.kekedj.ui.module.vip;

import android.content.Intent;
import android.os.Bundle;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.config.AppConfig;
import com.alvanix.preference.PreferencesUtil;

/**
 * vip开通
 */
public class OpenVipActivity extends ActivityPresenter<OpenVipDelegate> {

    @Override
    protected Class<OpenVipDelegate> getDelegateClass() {
        return OpenVipDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return keeps a logged-out user from also being redirected to
        // OpenVipActivityV2.
        if (PreferencesUtil.getUser(this).isNotLogin()) {
            viewDelegate.showToast("请登录后操作！");
            finish();
            return;
        }
        if (AppConfig.isTestApi) {
            startActivity(new Intent(this, OpenVipActivityV2.class));
            finish();
        }
    }
}
