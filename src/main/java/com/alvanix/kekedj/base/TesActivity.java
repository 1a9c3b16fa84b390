/*
 * Returns TestDelegate.class so the presenter knows which view delegate class to use.
 */
package com.alvanix.kekedj.base;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class TesActivity extends ActivityPresenter<TestDelegate> {

    @Override
    protected Class<TestDelegate> getDelegateClass() {
        return TestDelegate.class;
    }
}
