/*
 * Binds this activity to WithDrawDelegate; the ActivityPresenter base takes its view logic from
 * the class returned here.
 */
package com.alvanix.kekedj.ui.module.user.withdraw;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class WithDrawActivity extends ActivityPresenter<WithDrawDelegate> {

    @Override
    protected Class<WithDrawDelegate> getDelegateClass() {
        return WithDrawDelegate.class;
    }
}
