/*
 * Builds the favourites screen: a toolbar with a visible back button, and a tab strip linked to a
 * ViewPager whose pages come from the nested CollectAdapter. initWidget runs initViews,
 * initListeners and initDatas in that order, so the pager and its adapter exist before the tabs
 * are linked to it. Back-button clicks are routed by id into handleMessage, which hands them to
 * the activity's back handling. AppConfig.hideUPAN decides whether the pager gets four tabs or a
 * fifth one for U盘 music.
 */
package com.alvanix.kekedj.ui.module.appmenu.collect;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jude.DisplayUtils;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.TabLayoutUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CollectDelegate extends KeKeAppDelegate {
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // Only the first model is read, so at least one model must be passed or the index throws.
        // A LinkedHashMap keeps the keys in insertion order.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("SearchResultTab", iModels[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Each call creates a fresh MainModel and stores it under the single key set in
        // loadModelMap.
        HashMap<String, IModel> map = loadModelMap(new MainModel());
        return map;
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
        setText(R.id.tv_toolbar_title,"我的收藏");
        // The cast assumes the tab layout's parent gives it margin layout params. All four margins
        // are then set to zero.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getTabLayout().getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        if (getViewPager()!=null) {
            setupViewPager(getViewPager());
            getViewPager().setOffscreenPageLimit(3);
        }
        getTabLayout().setupWithViewPager(getViewPager());//联动
        // The tab width comes from 22 dp converted to pixels for the current display.
        TabLayoutUtils.setTabWidth(getTabLayout(), DisplayUtils.dip2px(getActivity(), 22));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The id passed last is the same value that handleMessage compares with msg.what before
        // calling onBackPressed.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
    }


    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        if (msg.what==R.id.ibtn_toolbar_back){
            getActivity().onBackPressed();
        }
    }

    private void setupViewPager(ViewPager viewPager) {

        CollectAdapter adapter;
        // With the flag on, four fixed-mode tabs are built and three off-screen pages are kept.
        // Otherwise a fifth title is added and the limit rises to four to match.
        if (AppConfig.hideUPAN) {
            getTabLayout().setTabMode(TabLayout.MODE_FIXED);
            adapter = new CollectAdapter(getRxAppCompatActivity().getSupportFragmentManager(),
                    "串烧", "单曲", "视频", "歌单");
            viewPager.setOffscreenPageLimit(3);
        } else {
            adapter = new CollectAdapter(getRxAppCompatActivity().getSupportFragmentManager(),
                    "串烧", "单曲", "视频", "歌单", "U盘音乐");
            viewPager.setOffscreenPageLimit(4);
        }
        viewPager.setAdapter(adapter);//适配器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private TabLayout getTabLayout() {
        return (TabLayout) get(R.id.tabs);
    }

    private ViewPager getViewPager() {
        return (ViewPager) get(R.id.viewpager);
    }


    @Override
    public void onDestroy() {
        // Page-change listeners are removed before the base teardown, so the pager no longer holds
        // the listener created in setupViewPager.
        getViewPager().clearOnPageChangeListeners();
        super.onDestroy();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_collect;
    }

    /**
     * The titles passed to the constructor fix the page count. Each title's index is also the
     * position that getItem turns into a fragment.
     */
    static class CollectAdapter extends FragmentStatePagerAdapter {
        private final String[] mTitles;

        public CollectAdapter(FragmentManager fm, String... args) {
            super(fm);
            mTitles = args;
        }

        @Override
        public Fragment getItem(int i) {
            // Positions 0 to 3 create CollectFragment with types 1, 4, 2 and 3, in that order. Any
            // later position gets CollectUPanFragment with type 5, and such a position exists only
            // when five titles are passed.
            if (i == 0) {
                return CollectFragment.newInstance(1);
            } else if (i == 1) {
                return CollectFragment.newInstance(4);
            } else if (i == 2) {
                return CollectFragment.newInstance(2);
            } else if (i == 3) {
                return CollectFragment.newInstance(3);
            } else {
                return CollectUPanFragment.newInstance(5);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return mTitles[i];
        }
    }
}
