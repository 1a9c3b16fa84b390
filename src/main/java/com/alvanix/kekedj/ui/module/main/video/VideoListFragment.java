/*
 * Presents the video list tab through VideoListDelegete and ties it to a host that implements
 * BaseMainFragment.OnBackToFirstListener. The host listener is captured in onAttach and cleared in
 * onDetach, so back handling can rely on it only while the fragment is attached. Back presses
 * either pop the child stack or send the host to its first tab. Visibility changes are forwarded
 * to the delegate, and becoming unhidden posts an exposure event.
 */
package com.alvanix.kekedj.ui.module.main.video;

import android.content.Context;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.ui.module.main.menu.BaseMainFragment;
import com.alvanix.kekedj.utils.EventPointUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class VideoListFragment extends FragmentPresenter<VideoListDelegete> implements
        SwipeRefreshLayout.OnRefreshListener {

    protected BaseMainFragment.OnBackToFirstListener _mBackToFirstListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so a host without the listener never reaches onBackPressedSupport
        // with a null listener.
        if (!(context instanceof BaseMainFragment.OnBackToFirstListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnBackToFirstListener");
        }
        _mBackToFirstListener = (BaseMainFragment.OnBackToFirstListener) context;
    }

    @Override
    protected Class<VideoListDelegete> getDelegateClass() {
        return VideoListDelegete.class;
    }

    /**
     * 新建Fragment实例.
     */
    public static SupportFragment newInstance(MenuInfo first) {
        VideoListFragment tab2Fragment = new VideoListFragment();
        Bundle args = new Bundle();
        // The MenuInfo is stored under the key "MenuInfo", and readers of these arguments must use
        // the same key.
        args.putSerializable("MenuInfo", first);
        tab2Fragment.setArguments(args);
        return tab2Fragment;
    }

    /**
     * call when back pressed: pops a child fragment or returns to the first tab
     *
     * @return always true
     */
    @Override
    public boolean onBackPressedSupport() {
        // More than one back-stack entry means a child sits above the root, so it is popped. With
        // one or zero entries, the host is asked to show its first tab instead. The press is
        // consumed either way.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
        } else {
            _mBackToFirstListener.onBackToFirstFragment();
        }
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        _mBackToFirstListener = null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Forwarding is skipped while the delegate has not been created.
        if (viewDelegate != null){
            viewDelegate.onSUpportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to shown posts the exposure event. Hiding posts nothing.
        if (!hidden){
            EventPointUtils.Companion.postEvent("video_home_exposure");
        }
    }
}
