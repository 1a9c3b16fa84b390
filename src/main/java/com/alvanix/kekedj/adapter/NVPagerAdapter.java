/*
 * Supplies a ViewPager with a list of friend-invite fragments and optional tab titles, both
 * indexed by the same page position; the page count comes only from the fragment list.
 */
package com.alvanix.kekedj.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvanix.kekedj.ui.module.user.friend.NewInvitFirendsFragment;

import java.util.List;

public class NVPagerAdapter extends FragmentPagerAdapter {
    List<NewInvitFirendsFragment> mList;
    List<String> mListTitle;

    public NVPagerAdapter(FragmentManager fm, List<String> mListTitle, List<NewInvitFirendsFragment> mList) {
        super(fm);
        this.mListTitle=mListTitle;
        this.mList=mList;
    }

    //Fragment缓存机制是ViewPager预加载，用ViewPager.setOffscreenPageLimit(num)设置
    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages, so getItem is never asked for a position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        //有标题时显示对应标题
        if (mListTitle != null && !mListTitle.isEmpty()) {
            // Titles share positions with fragments, so a non-empty title list must be at least as
            // long as the fragment list.
            return mListTitle.get(position);
        }
        return super.getPageTitle(position);
    }
}
