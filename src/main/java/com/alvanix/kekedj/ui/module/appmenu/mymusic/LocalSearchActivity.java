/*
 * Hosts LocalSearchMusicDelegate as its view delegate and hands options-menu creation and item
 * selection to it, so the delegate builds the search menu and handles the up button.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.view.Menu;
import android.view.MenuItem;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class LocalSearchActivity extends ActivityPresenter<LocalSearchMusicDelegate> {

    @Override
    protected Class<LocalSearchMusicDelegate> getDelegateClass() {
        return LocalSearchMusicDelegate.class;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return viewDelegate.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return viewDelegate.onOptionsItemSelected(item);
    }
}
