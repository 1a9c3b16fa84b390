/*
 * Activity whose view and behaviour come entirely from FeedbackDelegate.
 */
package com.alvanix.kekedj.ui.module.appmenu.about;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class FeedbackActivity extends ActivityPresenter<FeedbackDelegate> {
    @Override
    protected Class<FeedbackDelegate> getDelegateClass() {
        return FeedbackDelegate.class;
    }
}
