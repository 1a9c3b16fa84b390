/*
 * Hosts the TaoQuDelegate2 screen as a fragment and re-requests its data on lazy init. Back
 * presses pop child fragments first. An exposure event is sent each time the fragment becomes
 * visible again.
 */
package com.alvanix.kekedj.ui.module.main.music.more;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.utils.EventPointUtils;

public class TaoQuFragment extends FragmentPresenter<TaoQuDelegate2> {

    public static TaoQuFragment newInstance(MenuInfo menuInfo) {
        // Stores the MenuInfo under "MenuInfo" in the arguments.
        Bundle args = new Bundle();
        args.putSerializable("MenuInfo", menuInfo);
        TaoQuFragment fragment = new TaoQuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<TaoQuDelegate2> getDelegateClass() {
        return TaoQuDelegate2.class;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Guards against lazy init running before the delegate exists. The delegate's initWidget
        // also calls initDatas, so the request can go out twice.
        if (viewDelegate != null){
            viewDelegate.initDatas();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is consumed only when a child is popped.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            // 如果当前子Fragment的后退栈内有Fragment时. 先pop子Fragment.
            popChild();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only when the fragment is shown again, not when it is hidden.
        if (!hidden){
            //首页tab停留
            EventPointUtils.Companion.postEvent("dance_music_home_exposure");
        }
    }
}
