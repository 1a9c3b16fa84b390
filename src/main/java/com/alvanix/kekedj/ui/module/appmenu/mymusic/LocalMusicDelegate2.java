/*
 * Builds the local-music screen: a toolbar with back and menu buttons, an editable search box, and
 * a tab strip bound to a view pager of tab fragments. The tab count and labels come from the
 * hosting fragment's arguments, so setFragmentByDelegate must run before initWidget reaches
 * initDatas. Typing in the search box is forwarded to every attached TabSongFragment, either as a
 * search or as a clear, and then as a list refresh. Toolbar clicks go through onRxClickTime and
 * arrive in handleMessage under the same view ids, which either finishes the activity or opens
 * ScanMusicLocalActivity.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.graphics.PorterDuff;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.scanmusic.ScanMusicLocalActivity;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.views.SearchClearEditText;
import com.alvanix.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 抽屉菜单项--本地音乐列表
 */
public class LocalMusicDelegate2 extends BaseAppDelegate implements View.OnTouchListener{
    /**
     * Tab labels read from the fragment arguments; their length sets both the number of pager
     * pages and the offscreen page limit.
     */
    private String[] title;
    private int page = 0;
    private SearchClearEditText mSearchView;
    /**
     * Static, so the last tab position chosen in the tab strip stays readable after this delegate
     * is gone.
     */
    public static int currentItem = -1;
    private Toolbar toolbar;
    private InputMethodManager mImm;



    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        // With no arguments, title stays null and page stays 0.
        if (fragment.getArguments() != null) {
            page = fragment.getArguments().getInt("page_number");//获取fragment.setArgument中传的值
            title = fragment.getArguments().getStringArray("title");//获取fragment.setArgument中传的值
        }
    }



    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        // A LinkedHashMap keeps the models in the order they were registered; only the first
        // argument is stored, so at least one model must be passed.
        HashMap<String, IModel> mapModel = new LinkedHashMap<>();
        mapModel.put("LocalMusic", iModel[0]);
        return mapModel;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Each call builds a fresh MainModel and registers it under the single key used by
        // loadModelMap.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        // Views must exist before listeners are attached to them, and the pager setup in initDatas
        // relies on both.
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
        getTextView(R.id.tv_toolbar_title).setText("本地音乐");
        ((ImageButton) get(R.id.ibtn_toolbar_menu)).setColorFilter(ContextCompat.getColor(
                getActivity(), com.alvanix.R.color.white), PorterDuff.Mode.SRC_IN);

        mSearchView = (SearchClearEditText) get(R.id.et_toolbar_title);
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or null query clears the search results; any other text runs a search
                // on the current page. The refresh below runs in both cases.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    clearDataList(getViewPager().getCurrentItem());
                } else {
                    searchAll(s.toString(), getViewPager().getCurrentItem());
                }
                notifyAdapter(getViewPager().getCurrentItem());
            }
        });
        mSearchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Leaving the box hides the keyboard and entering it shows it, so focus alone
                    // drives the keyboard state.
                    KeyBoardUtils.closeKeybord(mSearchView.getWindowToken(), getActivity());
                } else {
                    KeyBoardUtils.showSoftInput(getActivity(), mSearchView);
                }
            }
        });

        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Focus is re-enabled before it is requested, so a tap brings up the keyboard
                    // even if the box was made unfocusable elsewhere.
                    mSearchView.setFocusable(true);
                    mSearchView.setFocusableInTouchMode(true);
                    mSearchView.requestFocus();
                    KeyBoardUtils.showSoftInput(getActivity(), mSearchView);
                } catch (Exception e) {

                }
            }
        });

    }


    @Override
    public void initListeners() {
        super.initListeners();
        // The view id passed here comes back as msg.what in handleMessage, which is where the
        // click is actually handled.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.ibtn_toolbar_menu), 1, R.id.ibtn_toolbar_menu);


    }


    @Override
    public void initDatas() {
        super.initDatas();
        ((ViewGroup.MarginLayoutParams) getTabLayout().getLayoutParams()).setMargins(0, 0, 0, 0);//清除tabLayout的外边距


        if (getViewPager() != null) {
            setupViewPager(getViewPager());
            // Keeping every page alive means all tab fragments stay attached to the child manager,
            // so the search loops below can find the song tab whichever tab is showing.
            getViewPager().setOffscreenPageLimit(title.length);
        }


        // Builds the tab strip from the adapter's page titles; the adapter must already be set for
        // the labels to appear.
        getTabLayout().setupWithViewPager(getViewPager());

        getTabLayout().setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is read from the pager rather than from the tab, and it is stored
                // in the static field.
                currentItem = getViewPager().getCurrentItem();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages are nested inside the delegate's
        // fragment.
        Adapter adapter = new Adapter(getFragmentByDelegate().getChildFragmentManager());
        Fragment[] mFragmentMyInfos = new Fragment[4];
        mFragmentMyInfos[0] = TabSongFragment.newInstance(1);
        mFragmentMyInfos[1] = TabSingFragment.newInstance(2);
        mFragmentMyInfos[2] = TabAlbumFragment.newInstance(3);
        mFragmentMyInfos[3] = TabFloderFragment.newInstance(4);


        // Only the first title.length fragments are added, so title must hold at most four
        // entries; with two titles, only the first two tabs exist.
        for (int i = 0; i < title.length; i++) {
            adapter.addFragment(mFragmentMyInfos[i], title[i]);
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * 隐藏输入法键盘
     */
    public void hideInputManager() {
        if (null != mSearchView) {
            if (null != mImm) {
                mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            mSearchView.clearFocus();
        }
    }

    /**
     * Keeps two parallel lists, so the fragment and the title for a given position always share
     * the same index.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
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


    private TabLayout getTabLayout() {
        return get(R.id.tabs);
    }

    private ViewPager getViewPager() {
        return get(R.id.viewpager);
    }


    /**
     * Drops the pager's page-change listeners before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        getViewPager().clearOnPageChangeListeners();
        super.onDestroy();
    }


    // 搜索字段
    private void searchAll(String queryString, int currentItem) {
        // Only fragments currently attached to the child manager are visited, and only
        // TabSongFragment instances receive the query, together with the pager position.
        List<Fragment> fragments = getFragmentByDelegate().getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof TabSongFragment) {
                    ((TabSongFragment) fragment).searchAll(queryString, currentItem);
                }
            }
        }
    }

    // 搜索完成后刷新列表
    private void notifyAdapter(int currentItem) {
        // Called after every text change, whether it was a search or a clear, so the song tab
        // redraws whatever its list now holds.
        List<Fragment> fragments = getFragmentByDelegate().getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof TabSongFragment) {
                    ((TabSongFragment) fragment).notifyAdapter(currentItem);
                }
            }
        }
    }


    /**
     * 清空搜索数据
     */
    private void clearDataList(int currentItem) {
        // Runs instead of a search when the box becomes empty.
        List<Fragment> fragments = getFragmentByDelegate().getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof TabSongFragment) {
                    ((TabSongFragment) fragment).clearDataList(currentItem);
                }
            }
        }
    }

    public void handleMessage(Message msg, BaseAppDelegate appDelegate) {
        super.handleMessage(msg, appDelegate);
        // The cases are the same view ids registered with onRxClickTime in initListeners.
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.ibtn_toolbar_menu:
                startActivity(ScanMusicLocalActivity.class);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registering in onResume and unregistering in onPause limits event delivery to the time
        // the screen is in the foreground.
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }

    public int getOptionsMenuId() {
        return R.menu.song_sort_by;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_app_menu_local_music2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch given to this listener.
        return true;
    }
}
