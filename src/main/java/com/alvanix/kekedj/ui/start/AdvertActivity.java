/*
 * Full-screen activity that hosts AdvertDelegate as its view; the base presenter creates the
 * delegate from the class getDelegateClass returns. beforSetContentView drops the title bar and
 * sets the fullscreen flag; requestWindowFeature only works before content is set.
 */
package com.alvanix.kekedj.ui.start;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class AdvertActivity extends ActivityPresenter<AdvertDelegate> {

    public static String KEY_URL = "url";
    @Override
    protected Class<AdvertDelegate> getDelegateClass() {
        return AdvertDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void beforSetContentView(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );
    }
}
