/*
 * Gives the shared pager base the five favourite-list fragments and the caller's titles, both as
 * lists in tab order.
 */
package com.alvanix.kekedj.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvanix.kekedj.ui.module.appmenu.collect.CollectFragment;
import com.alvanix.kekedj.ui.module.appmenu.collect.CollectUPanFragment;
import com.alvanix.kekedj.ui.module.main.shop.adapter.BaseFragmentPagerAdapter;

import java.util.Arrays;

/**
 * The pager of 我的收藏 (ViewPagerCollectFragment), one page per title, in CollectDelegate's
 * order: 串烧, 单曲, 视频, 歌单 (CollectFragment of type 1, 4, 2, 3), U盘音乐
 * (CollectUPanFragment of type 5).
 */
public class CollectPagerFragmentAdapter extends BaseFragmentPagerAdapter {

    public CollectPagerFragmentAdapter(FragmentManager fm, String[] titles) {
        // The type numbers do not ascend: in tab order they are 1, 4, 2, 3, 5. All five fragments
        // are created once, when the adapter is built.
        super(fm, Arrays.<Fragment>asList(CollectFragment.newInstance(1), CollectFragment.newInstance(4),
                CollectFragment.newInstance(2), CollectFragment.newInstance(3), CollectUPanFragment.newInstance(5)), Arrays.asList(titles));
    }
}
