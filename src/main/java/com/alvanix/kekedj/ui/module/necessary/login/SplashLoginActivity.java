/*
 * Activity for the login screen drawn by SplashLoginDelegate, with its exits routed back to the
 * main activity.
 */
package com.alvanix.kekedj.ui.module.necessary.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.preference.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class SplashLoginActivity extends ActivityPresenter<SplashLoginDelegate> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Stored user data is cleared when the toolbar is set up, so the screen starts logged out.
        PreferencesUtil.clearUser(this);
    }

    @Override
    protected Class<SplashLoginDelegate> getDelegateClass() {
        return SplashLoginDelegate.class;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release: when started with isStartMain set, the main activity
        // opens with login false, then this activity is finished through AppManager and the key is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().getBooleanExtra("isStartMain", false)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("login", false);
                startActivity(KeKeDJActivity2.class, bundle);
            }
            AppManager.getAppManager().finishActivity(this);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    /**
     * Closes through the plain finish, skipping the main-activity launch in the override below.
     */
    public void finishCustom(){
        super.finish();
    }

    @Override
    public void finish(){
        // When no main activity is flagged as present, the main activity opens with login true,
        // the stored date flag is cleared and a RefreshType(7) event is posted before closing.
        if(!KeKeDJApplication.isHasMainActivity){
            Intent intent = new Intent(this, KeKeDJActivity2.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("login", true);
            intent.putExtras(bundle);
            startActivity(intent);
            SharedManager.clearFlag("date");
            EventBus.getDefault().post(new RefreshType(7));
        }
        super.finish();

    }

}
