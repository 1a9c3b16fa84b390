/*
 * Gives the shared pager base the four local-music tab fragments, for songs, singers, albums and
 * folders, together with the caller's titles, both as lists in tab order.
 */
package com.alvanix.kekedj.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvanix.kekedj.ui.module.appmenu.mymusic.TabAlbumFragment;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.TabFloderFragment;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.TabSingFragment;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.TabSongFragment;
import com.alvanix.kekedj.ui.module.main.shop.adapter.BaseFragmentPagerAdapter;

import java.util.Arrays;

/**
 * The pager of 本地音乐 (ViewPagerLocalMusicFragment), one page per title, in LocalMusicDelegate2's
 * order: 歌曲, 歌手, 专辑, 文件夹 (TabSongFragment, TabSingFragment, TabAlbumFragment,
 * TabFloderFragment of action type 1 to 4).
 */
public class LocalMusicPagerFragmentAdapter extends BaseFragmentPagerAdapter {

    public LocalMusicPagerFragmentAdapter(FragmentManager fm, String[] titles) {
        // Each tab gets its position plus one as its action type, so the numbers 1 to 4 follow the
        // tab order. All four fragments are built once, when the adapter is built.
        super(fm, Arrays.<Fragment>asList(TabSongFragment.newInstance(1), TabSingFragment.newInstance(2),
                TabAlbumFragment.newInstance(3), TabFloderFragment.newInstance(4)), Arrays.asList(titles));
    }
}
