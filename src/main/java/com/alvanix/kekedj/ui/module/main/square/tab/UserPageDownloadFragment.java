/*
 * Fragment host for UserPageDownloadDelegate. newInstance stores the uid under the "Uid" argument
 * key, which the delegate reads in setFragmentByDelegate before it builds its request parameters.
 */
package com.alvanix.kekedj.ui.module.main.square.tab;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

public class UserPageDownloadFragment extends FragmentPresenter<UserPageDownloadDelegate> {

    @Override
    protected Class<UserPageDownloadDelegate> getDelegateClass() {
        return UserPageDownloadDelegate.class;
    }

    public static UserPageDownloadFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("Uid", uid);
        UserPageDownloadFragment fragment = new UserPageDownloadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
