/*
 * Hosts the delegate that shows a usage page in a WebView. The back key first steps back through
 * that WebView's history before leaving the screen, and a configuration change reloads the page.
 */
package com.alvanix.kekedj.ui.module.appmenu.about;

import android.content.res.Configuration;
import android.view.KeyEvent;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class UseDescriptionActivity extends ActivityPresenter<UseDescriptionDelegate> {

    @Override
    protected Class<UseDescriptionDelegate> getDelegateClass() {
        return UseDescriptionDelegate.class;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key pops WebView history first. The default handling runs only when there is no
        // history or when reading the WebView throws.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (viewDelegate != null && viewDelegate.mWebview != null && viewDelegate.mWebview.canGoBack()) {
                    viewDelegate.mWebview.goBack();
                    return true;
                }
                return super.onKeyUp(keyCode, event);
            } catch (Exception e) {
                e.printStackTrace();
                return super.onKeyUp(keyCode, event);
            }
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the current page after the configuration change, but only when the delegate and
        // its WebView exist.
        if (viewDelegate != null && viewDelegate.mWebview != null) {
            viewDelegate.mWebview.reload();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }
}
