/*
 * Hosts a WebViewDelegate view through the ActivityPresenter base, which fills viewDelegate. The
 * back key goes back through the delegate's WebView history before it reaches default handling,
 * and a configuration change reloads the page.
 */
package com.alvanix.kekedj.ui.module.appmenu.web;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class WebViewActivity extends ActivityPresenter<WebViewDelegate> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<WebViewDelegate> getDelegateClass() {
        return WebViewDelegate.class;
    }

    /**
     * Back is handled on key release, not key press. The null checks cover a delegate or WebView
     * that is not ready yet.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            try {
                if (viewDelegate != null && viewDelegate.mWebview != null && viewDelegate.mWebview.canGoBack()) {
                    viewDelegate.mWebview.goBack();
                    return true;
                }
                return super.onKeyUp(keyCode, event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Reloads the page on every configuration change passed to this activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (viewDelegate != null && viewDelegate.mWebview != null) {
            viewDelegate.mWebview.reload();
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }
}
