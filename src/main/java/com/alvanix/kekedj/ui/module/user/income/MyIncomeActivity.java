/*
 * Binds this activity to MyIncomeDelegate; the ActivityPresenter base takes its view logic from
 * the class returned here.
 */
package com.alvanix.kekedj.ui.module.user.income;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class MyIncomeActivity extends ActivityPresenter<MyIncomeDelegate> {

    @Override
    protected Class<MyIncomeDelegate> getDelegateClass() {
        return MyIncomeDelegate.class;
    }
}
