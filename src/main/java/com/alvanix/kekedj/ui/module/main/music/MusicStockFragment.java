/*
 * Hosts the home pager as a child fragment: onCreateView only inflates an empty container, and the
 * pager is put into fl_first_container later, in onLazyInitView, not when the view is created.
 * Nothing else is held here, so the pager owns all page state.
 */
package com.alvanix.kekedj.ui.module.main.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.fragment.ViewPagerFragment;
import com.alvanix.kekedj.ui.module.main.menu.BaseMainFragment;

/**
 * 首页 tab of the main screen: holds the home pager ViewPagerFragment. The page order is the
 * order of these titles: 推荐 (CommendFragment), 歌单 (PlaylistFragment), 电台
 * (RadioBroadcastFragment), 短剧 (DJVideoMainFragment), 短视频 (DSPVideoMainFragment).
 */
public class MusicStockFragment extends BaseMainFragment {

    /**
     * The arguments are an empty Bundle, so every instance starts the same and nothing has to be
     * restored from them.
     */
    public static MusicStockFragment newInstance() {
        Bundle args = new Bundle();
        MusicStockFragment fragment = new MusicStockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_tab_music_stock_container, container, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 防止重复创建根Fragment
        if (findChildFragment(ViewPagerFragment.class) == null) {
            // The lookup searches this fragment's child fragments, so after a restore the restored
            // pager is kept and no new one is made. The title array is the only input the new
            // pager receives here.
            loadRootFragment(R.id.fl_first_container,
                    ViewPagerFragment.newInstance(new String[]{"推荐", "歌单", "电台", "短剧", "短视频"}));
        }
    }
}
