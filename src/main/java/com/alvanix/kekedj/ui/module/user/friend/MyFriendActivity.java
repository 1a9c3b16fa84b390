/*
 * Binds this activity to MyFriendDelegate; the ActivityPresenter base takes its view logic from
 * the class returned here.
 */
package com.alvanix.kekedj.ui.module.user.friend;

import com.kymjs.themvp.presenter.ActivityPresenter;

public class MyFriendActivity extends ActivityPresenter<MyFriendDelegate> {

    @Override
    protected Class<MyFriendDelegate> getDelegateClass() {
        return MyFriendDelegate.class;
    }
}
