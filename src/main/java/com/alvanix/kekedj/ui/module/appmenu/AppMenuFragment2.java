/*
 * Hosts AppMenuDelegeteNew as its view delegate and forwards the fragment's visible and invisible
 * callbacks to it, so the delegate can react when the page is shown or hidden.
 */
package com.alvanix.kekedj.ui.module.appmenu;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

public class AppMenuFragment2 extends FragmentPresenter<AppMenuDelegeteNew> {

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Skipped while viewDelegate is null, so a visibility callback that arrives before the
        // delegate exists does nothing.
        if (viewDelegate!=null){
            viewDelegate.onSupportVisible();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (viewDelegate!=null){
            viewDelegate.onSupportInvisible();
        }
    }

    @Override
    protected Class<AppMenuDelegeteNew> getDelegateClass() {
        return AppMenuDelegeteNew.class;
    }

    public static AppMenuFragment2 newInstance() {

        Bundle args = new Bundle();

        AppMenuFragment2 fragment = new AppMenuFragment2();
        fragment.setArguments(args);
        return fragment;
    }
}
