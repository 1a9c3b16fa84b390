/*
 * Screen that hosts the ChildDelegate teen-mode status view; back presses use the default
 * ActivityPresenter handling.
 */
package com.alvanix.kekedj.ui.module.child;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class ChildActivity extends ActivityPresenter<ChildDelegate> {

    @Override
    protected Class<ChildDelegate> getDelegateClass() {
        return ChildDelegate.class;
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

}
