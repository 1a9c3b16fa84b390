/*
 * Hosts the "大家都在看" video grid: getDelegateClass tells FragmentPresenter to build
 * VideoMoreDelegete2, newInstance creates the fragment, and its own onRefresh does nothing.
 */
package com.alvanix.kekedj.ui.module.main.video.more;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.presenter.FragmentPresenter;

public class VideoMoreFragment extends FragmentPresenter<VideoMoreDelegete2> implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected Class<VideoMoreDelegete2> getDelegateClass() {
        return VideoMoreDelegete2.class;
    }

    public static Fragment newInstance() {
        return new VideoMoreFragment();
    }



    @Override
    public void onRefresh() {

    }
}
