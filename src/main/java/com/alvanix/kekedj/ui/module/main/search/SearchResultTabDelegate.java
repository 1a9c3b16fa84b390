/*
 * Builds a search results screen: a toolbar showing the search key, and a ViewPager of five
 * SearchSubFragment pages linked to a TabLayout, each page made with the same key and a different
 * type code. setFragmentByDelegate stores the host fragment and reads the key from its arguments.
 * initWidget then runs initViews, initListeners and initDatas in that order, and initViews builds
 * the pager from the stored fragment and key. The toolbar back button finishes the host activity
 * through handleMessage.
 */
package com.alvanix.kekedj.ui.module.main.search;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.TabLayoutUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchResultTabDelegate extends KeKeAppDelegate {

    private Fragment mFragment;
    private String mKey;

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        // A null fragment leaves mFragment and mKey unset; initViews and setupViewPager read both,
        // so this must succeed before initWidget runs.
        if(fragment==null)return;
        this.mFragment=fragment;
        getBaseAppDelegateSoftByFragment(mFragment);
        // The fragment must carry arguments; a missing "key" entry gives null, which leaves the
        // title and every page's key null.
        mKey = fragment.getArguments().getString("key");
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // A LinkedHashMap keeps insertion order; only the first model is stored, under
        // "SearchResultTab", so extra models are ignored and an empty array throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String,IModel> iModelHashMap=new LinkedHashMap<String,IModel>();
        iModelHashMap.put("SearchResultTab",iModels[0]);
        return iModelHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();


        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText(mKey);

        ViewGroup.MarginLayoutParams mTabLayoutLayoutParams = (ViewGroup.MarginLayoutParams) getTabLayout().getLayoutParams();
        // Clears any margins the layout gave the tab strip.
        mTabLayoutLayoutParams.setMargins(0, 0, 0, 0);

        if(getViewPager()!=null){
            setupViewPager(getViewPager());
            // A limit of 4 with five pages keeps every other page alive from any position (from
            // page 0, pages 1 to 4 all stay loaded), so switching tabs does not recreate pages.
            getViewPager().setOffscreenPageLimit(4); //设置预加载
        }

        getTabLayout().setupWithViewPager(getViewPager());
        TabLayoutUtils.setTabWidth(getTabLayout(), 50);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        onRxClickTime(get(R.id.ibtn_toolbar_back),1,R.id.ibtn_toolbar_back);
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate baseAppDelegate) {
        super.handleMessage(msg, baseAppDelegate);
        int what=msg.what;
        // A message whose what is the back button id ends the host activity; other ids get only
        // the base handling done above.
        if (what == R.id.ibtn_toolbar_back) {
            getActivity().finish();
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // Pages go through the host fragment's child FragmentManager so they live inside it; tab
        // order is the order of the addFragment calls, while the type codes run 1, 5, 2, 3, 4.
        Adapter adapter =new Adapter(getBaseAppDelegateSoftByFragment(mFragment).getChildFragmentManager());
        adapter.addFragment(SearchSubFragment.newInstance(1,mKey),"串烧");
        adapter.addFragment(SearchSubFragment.newInstance(5,mKey),"单曲");
        adapter.addFragment(SearchSubFragment.newInstance(2,mKey),"视频");
        adapter.addFragment(SearchSubFragment.newInstance(3,mKey),"歌单");
        adapter.addFragment(SearchSubFragment.newInstance(4,mKey),"音乐人");
        viewPager.setAdapter(adapter);
    }

    private  TabLayout getTabLayout(){
        return (TabLayout) get(R.id.tabs);
    }

    private ViewPager getViewPager(){
        return (ViewPager) get(R.id.viewpager);
    }

    /**
     * Keeps two parallel lists in which index i holds a page and its tab title; addFragment is the
     * only writer, so both lists always have the same length.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_search_result_tab;
    }
}
