/*
 * Hosts UserPageDynamicsDelegate as the view delegate of a presenter fragment. newInstance stores
 * the uid under "Uid", the key the delegate reads in setFragmentByDelegate.
 */
package com.alvanix.kekedj.ui.module.main.square.tab;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

public class UserPageDynamicsFragment extends FragmentPresenter<UserPageDynamicsDelegate> {
    @Override
    protected Class<UserPageDynamicsDelegate> getDelegateClass() {
        return UserPageDynamicsDelegate.class;
    }

    public static UserPageDynamicsFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("Uid", uid);
        UserPageDynamicsFragment fragment = new UserPageDynamicsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
