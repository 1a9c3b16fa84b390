/*
 * Hosts UPanListDelegete as its view delegate and provides factory methods that pass a MenuInfo in
 * the fragment arguments.
 */
package com.alvanix.kekedj.ui.module.main.upan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.MenuInfo;

import me.yokeyword.fragmentation.SupportFragment;

public class UPanListFragment extends FragmentPresenter<UPanListDelegete> implements SwipeRefreshLayout.OnRefreshListener {


    @Override
    protected Class<UPanListDelegete> getDelegateClass() {
        return UPanListDelegete.class;
    }

    /**
     * Left empty because the delegate registers itself as the recycler view's refresh listener.
     */
    @Override
    public void onRefresh() {
    }

    public static Fragment newInstance(MenuInfo menuInfo) {
        UPanListFragment messageInfoFragment = new UPanListFragment();
        Bundle mBundle = new Bundle();
        // "MenuInfo" is the key setArgumentsByDelegate reads back.
        mBundle.putSerializable("MenuInfo", menuInfo);
        messageInfoFragment.setArguments(mBundle);
        return messageInfoFragment;
    }

    /**
     * The type argument is ignored; the result is built exactly like the one-argument version.
     */
    public static SupportFragment newInstance(MenuInfo menuInfo, int type) {
        UPanListFragment messageInfoFragment = new UPanListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("MenuInfo", menuInfo);
        messageInfoFragment.setArguments(mBundle);
        return messageInfoFragment;
    }
}
