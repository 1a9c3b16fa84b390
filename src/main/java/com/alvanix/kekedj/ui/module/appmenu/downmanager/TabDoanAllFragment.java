/*
 * Shows DownAllDelegate as the view of a fragment: the base presenter gets the delegate class from
 * getDelegateClass, and onDestroyView passes view teardown on to that delegate.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

public class TabDoanAllFragment extends FragmentPresenter<DownAllDelegate> {
    @Override
    protected Class<DownAllDelegate> getDelegateClass() {
        return DownAllDelegate.class;
    }

    public static TabDoanAllFragment newInstance(){
        Bundle bundle = new Bundle();
        TabDoanAllFragment fragment = new TabDoanAllFragment();
        // An empty bundle is attached, so getArguments() on this instance returns a bundle rather
        // than null.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, and only when a delegate is set.
        if(null != viewDelegate){
            viewDelegate.onDestroyView();
        }
    }
}
