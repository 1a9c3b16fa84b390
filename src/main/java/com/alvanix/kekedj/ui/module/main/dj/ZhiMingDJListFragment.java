/*
 * Hosts ZhiMingDJDelegete as the view layer of a fragment that takes part in swipe refresh, with
 * an onRefresh that does nothing. Both static factories store the MenuInfo under "MenuInfo". The
 * second also stores a flag under "isPading", for the delegate to read from the arguments.
 */
package com.alvanix.kekedj.ui.module.main.dj;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.MenuInfo;

import me.yokeyword.fragmentation.SupportFragment;

public class ZhiMingDJListFragment extends FragmentPresenter<ZhiMingDJDelegete>
        implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected Class<ZhiMingDJDelegete> getDelegateClass() {
        return ZhiMingDJDelegete.class;
    }

    @Override
    public void onRefresh() {

    }

    public static SupportFragment newInstance(MenuInfo menuInfo) {
        ZhiMingDJListFragment fragment = new ZhiMingDJListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuInfo", menuInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Use this factory to set the flag; the one-argument form leaves it out of the bundle.
     */
    public static SupportFragment newInstance(MenuInfo menuInfo, boolean isPading) {
        ZhiMingDJListFragment fragment = new ZhiMingDJListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuInfo", menuInfo);
        bundle.putBoolean("isPading", isPading);
        fragment.setArguments(bundle);
        return fragment;
    }
}
