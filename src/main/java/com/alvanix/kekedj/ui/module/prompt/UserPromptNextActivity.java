/*
 * Activity for the screen after the style prompt; its view logic comes from
 * UserPromptNextDelegate.
 */
package com.alvanix.kekedj.ui.module.prompt;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class UserPromptNextActivity extends ActivityPresenter<UserPromptNextDelegate> {

    @Override
    protected Class<UserPromptNextDelegate> getDelegateClass() {
        return UserPromptNextDelegate.class;
    }
}
