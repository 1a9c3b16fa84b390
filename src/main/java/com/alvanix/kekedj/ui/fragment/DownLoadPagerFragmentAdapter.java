package com.alvanix.kekedj.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvanix.kekedj.ui.module.appmenu.downmanager.DownSongFragment;
import com.alvanix.kekedj.ui.module.appmenu.downmanager.DownUPanFragment;
import com.alvanix.kekedj.ui.module.appmenu.downmanager.DownVideoFragment;

/**
 * The pager of 我的下载 (ViewPagerDownLoadFragment), one page per title, in DownLoadDelegate's
 * order: 串烧 (DownSongFragment), 视频 (DownVideoFragment), U盘音乐 (DownUPanFragment).
 */
public class DownLoadPagerFragmentAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;

    public DownLoadPagerFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return DownSongFragment.newInstance();
            case 1:
                return DownVideoFragment.newInstance();
            default:
                return DownUPanFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
