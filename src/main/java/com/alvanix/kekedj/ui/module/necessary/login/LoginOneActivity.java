/*
 * Hosts the login screen, with LoginOneDelegate supplying its view and click handling. Only the
 * back key is handled here: when it is released and the intent carried isStartMain=true,
 * KeKeDJActivity2 is started with login=false before this screen closes.
 */
package com.alvanix.kekedj.ui.module.necessary.login;

import android.os.Bundle;
import android.view.KeyEvent;

import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;

public class LoginOneActivity extends ActivityPresenter<LoginOneDelegate> {
  
    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected Class<LoginOneDelegate> getDelegateClass() {
        return LoginOneDelegate.class;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches the default handler; the activity is finished
        // through AppManager whether or not the main screen was started.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().getBooleanExtra("isStartMain",false)){
                Bundle bundle = new Bundle();
                bundle.putBoolean("login",false);
                startActivity(KeKeDJActivity2.class,bundle);
            }
            AppManager.getAppManager().finishActivity(this);
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }
}
