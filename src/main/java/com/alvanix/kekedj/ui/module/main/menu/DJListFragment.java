/*
 * Presenter fragment bound to DJListDelegate whose static factories return a
 * ZhiMingDJListFragment2 rather than this class, passing the menu entry in its arguments under
 * "MenuInfo".
 */
package com.alvanix.kekedj.ui.module.main.menu;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.ui.module.main.dj.ZhiMingDJListFragment2;

import me.yokeyword.fragmentation.SupportFragment;

public class DJListFragment extends FragmentPresenter<DJListDelegate> implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected Class<DJListDelegate> getDelegateClass() {
        return DJListDelegate.class;
    }

    public static SupportFragment newInstance(MenuInfo menuInfo) {
        ZhiMingDJListFragment2 fragment = new ZhiMingDJListFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuInfo", menuInfo);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Same as the one-argument factory but also stores the isPading flag under "isPading"; the
     * other factory leaves that key absent.
     */
    public static SupportFragment newInstance(MenuInfo menuInfo,boolean isPading){
        ZhiMingDJListFragment2 fragment = new ZhiMingDJListFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuInfo", menuInfo);
        bundle.putBoolean("isPading",isPading);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pull-to-refresh is accepted here but does nothing.
     */
    @Override
    public void onRefresh() {
    }
}
