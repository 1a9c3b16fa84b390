/*
 * Fragment presenter for the recommendation tab. The themvp base class builds its view from
 * CommendDelegate, newInstance passes a MenuInfo in the arguments bundle, and an exposure event is
 * posted each time the tab becomes visible to the user.
 */
package com.alvanix.kekedj.ui.module.main.commend;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.utils.EventPointUtils;

public class CommendFragment extends FragmentPresenter<CommendDelegate> {

    @Override
    protected Class<CommendDelegate> getDelegateClass() {
        return CommendDelegate.class;
    }
    public static Fragment newInstance(MenuInfo info) {
        CommendFragment fragment = new CommendFragment();
        Bundle bundle = new Bundle();
        // Code that reads the arguments must use the key "MenuInfo" to get the info back.
        bundle.putSerializable("MenuInfo", info);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // report exposure of the recommendation tab
            EventPointUtils.Companion.postEvent("home_recommendation_exposure");
        }
    }

}
