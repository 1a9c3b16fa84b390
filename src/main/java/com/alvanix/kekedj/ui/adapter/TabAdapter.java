/*
 * Pages a fixed list of fragments with parallel tab titles for a ViewPager, where index i of the
 * fragment list pairs with index i of the title list.
 */
package com.alvanix.kekedj.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * des 碎片适配器
 */
public class TabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> menuList = new ArrayList<>();

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }


    public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> menuList) {
        super(fm);
        this.fragments = fragments;
        this.menuList = menuList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        menuList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list gives "NONE" for every page; otherwise the title list must be
        // at least as long as the fragment list.
        if (menuList == null)
            return "NONE";
        if (menuList.size() == 0)
            return "NONE";
        return menuList.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows only the fragment list.
        return fragments.size();
    }
}
