/*
 * Hosts UserPageCollectDelegate as its view, and newInstance stores the user id under "Uid", where
 * the delegate reads it back.
 */
package com.alvanix.kekedj.ui.module.main.square.tab;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

public class UserPageCollectFragment extends FragmentPresenter<UserPageCollectDelegate> {
    @Override
    protected Class<UserPageCollectDelegate> getDelegateClass() {
        return UserPageCollectDelegate.class;
    }

    public static UserPageCollectFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("Uid", uid);
        UserPageCollectFragment fragment = new UserPageCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
