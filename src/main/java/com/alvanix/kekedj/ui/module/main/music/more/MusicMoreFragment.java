/*
 * Presenter fragment whose work is done by MusicMoreDelegete2; its factory takes no arguments and
 * its refresh callback is empty.
 */
package com.alvanix.kekedj.ui.module.main.music.more;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.presenter.FragmentPresenter;

public class MusicMoreFragment extends FragmentPresenter<MusicMoreDelegete2> implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected Class<MusicMoreDelegete2> getDelegateClass() {
        return MusicMoreDelegete2.class;
    }

    public static Fragment newInstance() {
        return new MusicMoreFragment();
    }

    @Override
    public void onRefresh() {
    }

}
