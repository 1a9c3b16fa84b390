/*
 * Hosts ZhiMingDJDelegete2 as the view layer of a swipe-refresh fragment; its empty onRefresh
 * leaves refreshing to the delegate. The factories write the "MenuInfo" and "isPading" keys that
 * the delegate's setArgumentsByDelegate reads.
 */
package com.alvanix.kekedj.ui.module.main.dj;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.MenuInfo;

import me.yokeyword.fragmentation.SupportFragment;

public class ZhiMingDJListFragment2 extends FragmentPresenter<ZhiMingDJDelegete2>
        implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected Class<ZhiMingDJDelegete2> getDelegateClass() {
        return ZhiMingDJDelegete2.class;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * With no flag in the bundle, the delegate reads isPading as false and doesn't build its
     * toolbar.
     */
    public static SupportFragment newInstance(MenuInfo menuInfo) {
        ZhiMingDJListFragment2 fragment = new ZhiMingDJListFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuInfo", menuInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SupportFragment newInstance(MenuInfo menuInfo, boolean isPading) {
        ZhiMingDJListFragment2 fragment = new ZhiMingDJListFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuInfo", menuInfo);
        bundle.putBoolean("isPading", isPading);
        fragment.setArguments(bundle);
        return fragment;
    }
}
