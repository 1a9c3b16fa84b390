/*
 * Binds this activity to WithDrawSettingsDelegate; the ActivityPresenter base takes its view logic
 * from the class returned here.
 */
package com.alvanix.kekedj.ui.module.user.withdraw;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class WithDrawSettingsActivity extends ActivityPresenter<WithDrawSettingsDelegate> {

    @Override
    protected Class<WithDrawSettingsDelegate> getDelegateClass() {
        return WithDrawSettingsDelegate.class;
    }
}
