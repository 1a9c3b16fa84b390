/*
 * Fragment presenter paired with ZhuanjiListDelegete, which builds and runs the view. Both factory
 * methods store the MenuInfo under the "MenuInfo" argument key, where the delegate reads it back.
 * When the page becomes visible to the user it posts a playlist exposure analytics event.
 */
package com.alvanix.kekedj.ui.module.main.zhuanji;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.utils.EventPointUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class ZhuanJiListFragment extends FragmentPresenter<ZhuanjiListDelegete> implements  SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected Class<ZhuanjiListDelegete> getDelegateClass() {
        return ZhuanjiListDelegete.class;
    }
    @Override
    public void onRefresh() {
    }

    public static Fragment newInstance(MenuInfo menuInfo) {
        ZhuanJiListFragment fragment = new ZhuanJiListFragment();
        Bundle args = new Bundle();
        // This key must match the one setArgumentsByDelegate reads in the delegate.
        args.putSerializable("MenuInfo", menuInfo);
        fragment.setArguments(args);
        return  fragment;
    }


    /**
     * support模式
     */
    public static SupportFragment newInstance(MenuInfo menuInfo, int type) {
        ZhuanJiListFragment fragment = new ZhuanJiListFragment();
        Bundle args = new Bundle();
        args.putSerializable("MenuInfo", menuInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports an exposure every time the hint is set to true, so returning to the page counts
        // again.
        if (isVisibleToUser){
            //首页-歌单-曝光
            EventPointUtils.Companion.postEvent("home_playlist_exposure");
        }
    }
}
