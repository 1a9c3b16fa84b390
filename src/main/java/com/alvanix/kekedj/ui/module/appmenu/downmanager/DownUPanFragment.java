/*
 * Hosts DownUPanDelegate, is created with empty arguments through newInstance, and forwards
 * onDestroyView to the delegate so it can unregister its adapter observer.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

public class DownUPanFragment extends FragmentPresenter<DownUPanDelegate> {


    @Override
    protected Class<DownUPanDelegate> getDelegateClass() {
        return DownUPanDelegate.class;
    }

    public static DownUPanFragment newInstance() {
        Bundle args = new Bundle();
        DownUPanFragment fragment = new DownUPanFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //让代理注销列表数据观察者
        if (viewDelegate != null) {
            viewDelegate.onDestroyView();
        }
    }
}
