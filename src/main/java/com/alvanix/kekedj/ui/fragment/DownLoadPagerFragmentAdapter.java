/*
 * Gives the shared pager base the three download-list fragments, for songs, videos and USB-drive
 * music, together with the caller's titles, both as lists in tab order.
 */
package com.alvanix.kekedj.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvanix.kekedj.ui.module.appmenu.downmanager.DownSongFragment;
import com.alvanix.kekedj.ui.module.appmenu.downmanager.DownUPanFragment;
import com.alvanix.kekedj.ui.module.appmenu.downmanager.DownVideoFragment;
import com.alvanix.kekedj.ui.module.main.shop.adapter.BaseFragmentPagerAdapter;

import java.util.Arrays;

/**
 * The pager of 我的下载 (ViewPagerDownLoadFragment), one page per title, in DownLoadDelegate's
 * order: 串烧 (DownSongFragment), 视频 (DownVideoFragment), U盘音乐 (DownUPanFragment).
 */
public class DownLoadPagerFragmentAdapter extends BaseFragmentPagerAdapter {

    public DownLoadPagerFragmentAdapter(FragmentManager fm, String[] titles) {
        // All three fragments are made up front with the adapter. A titles array whose length is
        // not three leaves the two lists of unequal size.
        super(fm, Arrays.<Fragment>asList(DownSongFragment.newInstance(), DownVideoFragment.newInstance(),
                DownUPanFragment.newInstance()), Arrays.asList(titles));
    }
}
