package com.alvanix.kekedj.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvanix.kekedj.ui.module.appmenu.mymusic.TabAlbumFragment;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.TabFloderFragment;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.TabSingFragment;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.TabSongFragment;

/**
 * The pager of 本地音乐 (ViewPagerLocalMusicFragment), one page per title, in LocalMusicDelegate2's
 * order: 歌曲, 歌手, 专辑, 文件夹 (TabSongFragment, TabSingFragment, TabAlbumFragment,
 * TabFloderFragment of action type 1 to 4).
 */
public class LocalMusicPagerFragmentAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;

    public LocalMusicPagerFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TabSongFragment.newInstance(1);
            case 1:
                return TabSingFragment.newInstance(2);
            case 2:
                return TabAlbumFragment.newInstance(3);
            default:
                return TabFloderFragment.newInstance(4);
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
