package com.alvanix.kekedj.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvanix.kekedj.ui.module.appmenu.collect.CollectFragment;
import com.alvanix.kekedj.ui.module.appmenu.collect.CollectUPanFragment;

/**
 * The pager of 我的收藏 (ViewPagerCollectFragment), one page per title, in CollectDelegate's
 * order: 串烧, 单曲, 视频, 歌单 (CollectFragment of type 1, 4, 2, 3), U盘音乐
 * (CollectUPanFragment of type 5).
 */
public class CollectPagerFragmentAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;

    public CollectPagerFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CollectFragment.newInstance(1);
            case 1:
                return CollectFragment.newInstance(4);
            case 2:
                return CollectFragment.newInstance(2);
            case 3:
                return CollectFragment.newInstance(3);
            default:
                return CollectUPanFragment.newInstance(5);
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
