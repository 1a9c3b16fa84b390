/*
 * Hosts CollegeListDelegete as its view delegate, which supplies the layout and all list
 * behaviour. newInstance stores a MenuInfo in the arguments under "MenuInfo".
 */
package com.alvanix.kekedj.ui.module.main.college;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.MenuInfo;

public class CollegeListFragment extends FragmentPresenter<CollegeListDelegete> implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected Class<CollegeListDelegete> getDelegateClass() {
        return CollegeListDelegete.class;
    }

    /**
     * Does nothing here; the delegate registers itself as the refresh listener in initListeners.
     */
    @Override
    public void onRefresh() {

    }


    /**
     * The MenuInfo is stored as a Serializable, so it must be serializable to survive the
     * arguments bundle.
     */
    public static Fragment newInstance(MenuInfo menuInfo) {
        CollegeListFragment fragmentNew = new CollegeListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuInfo", menuInfo);
        fragmentNew.setArguments(bundle);
        return fragmentNew;
    }

}
