/*
 * Hosts the radio listing screen by binding it to DianTaiDelegete, which does all the loading and
 * rendering. Both factories store the MenuInfo under the "MenuInfo" key that the delegate reads;
 * the int type argument is ignored. An exposure event is posted each time the page becomes visible
 * to the user.
 */
package com.alvanix.kekedj.ui.module.main.diantai;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.utils.EventPointUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class DianTaiFragment extends FragmentPresenter<DianTaiDelegete> implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected Class<DianTaiDelegete> getDelegateClass() {
        return DianTaiDelegete.class;
    }

    public static Fragment newInstance(MenuInfo menuInfo){


        DianTaiFragment fragment = new DianTaiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuInfo", menuInfo);
        fragment.setArguments(bundle);
        return fragment;

    }


    public static SupportFragment newInstance(MenuInfo menuInfo,int type){


        DianTaiFragment fragment = new DianTaiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuInfo", menuInfo);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Posted only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {

            EventPointUtils.Companion.postEvent("home_radio_exposure");
        }


    }

    /**
     * Does nothing; pull-to-refresh is handled by the delegate, which registers itself as the
     * refresh listener in initListeners.
     */
    @Override
    public void onRefresh() {

    }
}
