/*
 * Binds this activity to WithDrawApplyDelegate; the ActivityPresenter base takes its view logic
 * from the class returned here.
 */
package com.alvanix.kekedj.ui.module.user.withdraw;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class WithDrawApplyActivity extends ActivityPresenter<WithDrawApplyDelegate> {

    @Override
    protected Class<WithDrawApplyDelegate> getDelegateClass() {
        return WithDrawApplyDelegate.class;
    }
}
