/*
 * Hosts the points-history screen by returning UserIntegralDetailDelegate as the presenter's
 * delegate class.
 */
package com.alvanix.kekedj.ui.module.necessary.account;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class UserIntegralDetailActivity extends ActivityPresenter<UserIntegralDetailDelegate> {
    @Override
    protected Class<UserIntegralDetailDelegate> getDelegateClass() {
        return UserIntegralDetailDelegate.class;
    }
}
