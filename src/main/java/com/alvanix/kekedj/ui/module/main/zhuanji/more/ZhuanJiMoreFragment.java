/*
 * Presenter fragment that creates and hosts ZhuanJiMoreDelegete2 as its view; newInstance returns
 * a new instance with no arguments, and the refresh callback it implements does nothing.
 */
package com.alvanix.kekedj.ui.module.main.zhuanji.more;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.presenter.FragmentPresenter;

public class ZhuanJiMoreFragment extends FragmentPresenter<ZhuanJiMoreDelegete2> implements SwipeRefreshLayout.OnRefreshListener {

    public static Fragment newInstance() {
        return new ZhuanJiMoreFragment();
    }

    @Override
    protected Class<ZhuanJiMoreDelegete2> getDelegateClass() {
        return ZhuanJiMoreDelegete2.class;
    }

    @Override
    public void onRefresh() {

    }
}
