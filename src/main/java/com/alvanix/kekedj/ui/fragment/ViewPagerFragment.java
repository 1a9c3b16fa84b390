/*
 * Builds a tabbed screen from the titles passed in the arguments: each title becomes a ViewPager
 * page and a TabLayout tab with a custom text view. Selecting a tab restyles the tabs and, by
 * position, switches the header background, the float view's visibility, the pager's top padding
 * and the status bar style. Position 2 gets no pager padding; its RadioBroadcastFragment receives
 * the header height instead. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroyView, and it forwards handler messages to toolbarOnClick. After a 500 ms delay, both on
 * view creation and on a visible resume, it stores the float view's top in
 * AppConfig.showFloatViewTop.
 */
package com.alvanix.kekedj.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.fragment.RadioBroadcastFragment;
import com.alvanix.kekedj.ui.adapter.ZhihuPagerFragmentAdapter;

import org.greenrobot.eventbus.EventBus;

public class ViewPagerFragment extends HomeToolbarFragment {

    private TabLayout mTab;

    public ViewPager mViewPager;

    private ZhihuPagerFragmentAdapter mViewPagerAdapter;


    /**
     * The titles are stored under "titleArr", and initView reads them back with the same key.
     */
    public static ViewPagerFragment newInstance(String[] mTitleStrArr) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("titleArr", mTitleStrArr);

        ViewPagerFragment fragment = new ViewPagerFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    public View layoutView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    /**
     * layoutView must be set before initView runs, because the tab listener and the posted
     * runnables find their views through it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.layoutView = view;
        setToolbar();
        initView(view);
        initToolbarListeners();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Only msg.what is used, and it is forwarded to toolbarOnClick after the base class has
     * handled the message.
     */
    @Override
    public void handleMessage(Message msg, MyBaseMainFragment activity) {
        super.handleMessage(msg,activity);
        int what = msg.what;
        toolbarOnClick(what);
    }

    private String[] titleArr;
    private void initView(View view) {
        mTab = view.findViewById(R.id.tab);
        mViewPager = view.findViewById(R.id.viewPager);

        // Any exception from hiding the menu button is ignored, so the rest of the setup still
        // runs.
        try {
            get(R.id.ibtn_toolbar_menu).setVisibility(View.GONE);
        }catch (Exception e){
        }

        titleArr = getArguments().getStringArray("titleArr");
        mViewPagerAdapter = new ZhihuPagerFragmentAdapter(getChildFragmentManager(), titleArr);
        // A limit of titles minus one keeps every page attached; for example, 5 titles give a
        // limit of 4.
        mViewPager.setOffscreenPageLimit(titleArr.length - 1);

        mViewPager.setAdapter(mViewPagerAdapter);
        mTab.setupWithViewPager(mViewPager);

        // The custom views replace the default tab labels, and setTabNormal restyles only custom
        // views that are TextViews.
        for (int i = 0; i < mTab.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTab.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
            }
        }


        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabNormal(tab, true);
                // The float view is hidden on tabs 2, 3 and 4 and shown on every other tab.
                layoutView.findViewById(R.id.float_view).setVisibility(tab.getPosition() == 2 || tab.getPosition() == 3 || tab.getPosition() == 4 ? View.GONE : View.VISIBLE);

                // The header is theme-coloured on tab 0, transparent on tab 2 and dark on all
                // other tabs.
                if(tab.getPosition() == 0){
                    ((View) layoutView.findViewById(R.id.llTopLayout)).setBackgroundResource(com.alvanix.R.color.app_theme_main_color);
                }else if(tab.getPosition() == 2){
                    ((View) layoutView.findViewById(R.id.llTopLayout)).setBackgroundResource(com.alvanix.R.color.transparent);
                }else {
                    ((View) layoutView.findViewById(R.id.llTopLayout)).setBackgroundResource(R.color.color_0f0e0e);
                }
                // This is posted so that the header's height is read after layout; the height is
                // the header plus the status bar, for example 120 + 60 = 180 px.
                layoutView.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = layoutView.findViewById(R.id.llTopLayout).getHeight() + BarUtils.getStatusBarHeight();
                        BarUtils.addMarginTopEqualStatusBarHeight(layoutView.findViewById(R.id.llTopLayout));
                        // On tab 2 the pager is left unpadded and the height goes to the page
                        // itself, so that page draws under the transparent header.
                        if(tab.getPosition() == 2){
                            mViewPager.setPadding(0, 0, 0, 0);
                            if (mViewPagerAdapter.getRegisteredFragment(2) instanceof RadioBroadcastFragment) {
                                ((RadioBroadcastFragment) mViewPagerAdapter.getRegisteredFragment(2)).setViewPagerPaddingTopHeight(height);
                            }
                        }else {
                            mViewPager.setPadding(0, height, 0, 0);
                        }

                        // The status bar takes the theme colour on tab 0 and is transparent
                        // elsewhere, matching the header backgrounds above.
                        if(tab.getPosition() == 0){
                            ImmersionBar.with(getActivity())
                                    .statusBarColor(com.alvanix.R.color.app_theme_main_color)
                                    .init();
                        }else {
                            ImmersionBar.with(getActivity())
                                    .transparentStatusBar()
                                    .init();
                        }
                    }
                });
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabNormal(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The listener was added after setupWithViewPager had already selected tab 0, so the
        // initial selected and unselected styles are applied here by hand.
        setTabNormal(mTab.getTabAt(0), true);

        for (int i = 1; i < mTab.getTabCount(); i++) {
            setTabNormal(mTab.getTabAt(i), false);
        }

        mViewPager.setCurrentItem(0);

        // The listener's padding logic runs only on a selection change, so the initial pager
        // padding is set here after layout.
        mTab.post(new Runnable() {
            @Override
            public void run() {
                BarUtils.addMarginTopEqualStatusBarHeight(layoutView.findViewById(R.id.llTopLayout));
                mViewPager.setPadding(0, layoutView.findViewById(R.id.llTopLayout).getHeight() + BarUtils.getStatusBarHeight(), 0, 0);
            }
        });

        // After 500 ms the float view's top is stored globally, and any exception is ignored.
        layoutView.findViewById(R.id.float_view).postDelayed(() -> {
            try {
                if (layoutView!=null) {
                    AppConfig.showFloatViewTop = layoutView.findViewById(R.id.float_view).getTop();
                }
            } catch (Exception e) {
            }
        }, 500);
    }

    /**
     * Selected tabs get 24 sp bold white text; unselected tabs get 14 sp normal grey text.
     */
    private void setTabNormal(TabLayout.Tab tab, boolean isSelect) {
        View customView = tab.getCustomView();
        if (customView != null && customView instanceof TextView) {
            TextView textview = (TextView) customView;
            textview.setTextSize(isSelect ? 24 : 14);
            textview.setTypeface(null , isSelect? Typeface.BOLD : Typeface.NORMAL);
            textview.setTextColor(ContextCompat.getColor(getContext(), isSelect ? com.alvanix.R.color.white : R.color.color_a3a4a6));
        }
    }

    /**
     * The view is inflated without a parent, and currentPosition must be lower than the length of
     * titleArr.
     */
    private View getTabView(int currentPosition) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_tab, null);
        TextView textView = v.findViewById(R.id.tab_item_textview);
        textView.setText(titleArr[currentPosition]);
        return v;
    }


    /**
     * The float view's top is recorded again only when the fragment is visible, using the same 500
     * ms delay as at creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isSupportVisible()) {
            if (layoutView != null && layoutView.findViewById(R.id.float_view) != null) {
                try {
                    layoutView.findViewById(R.id.float_view).postDelayed(() -> {
                        try {
                            if (layoutView!=null) {
                                AppConfig.showFloatViewTop = layoutView.findViewById(R.id.float_view).getTop();
                            }
                        } catch (Exception e) {
                        }
                    }, 500);
                } catch (Exception e) {
                }
            }
        }
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.zhihu_fragment_second_pager;
    }

}
