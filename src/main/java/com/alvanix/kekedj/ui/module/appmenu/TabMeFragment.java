/*
 * An empty container tab. Its layout only holds fl_container, and AppMenuFragment2 is loaded there
 * as the root child fragment the first time the tab is lazily initialised.
 */
package com.alvanix.kekedj.ui.module.appmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kymjs.themvp.presenter.MySupportFragment;
import com.alvanix.csdj.R;

/**
 * 我的 tab of the main screen: holds AppMenuFragment2 (AppMenuDelegeteNew).
 */
public class TabMeFragment extends MySupportFragment {

    public static TabMeFragment newInstance() {
        Bundle args = new Bundle();
        TabMeFragment fragment = new TabMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_tab_me, container, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 防止重复创建根Fragment
        if (findChildFragment(AppMenuFragment2.class) == null) {
            // After the activity is recreated, the child manager has already restored
            // AppMenuFragment2, so findChildFragment finds it and this line is skipped.
            loadRootFragment(R.id.fl_container, AppMenuFragment2.newInstance());
        }
    }
}
