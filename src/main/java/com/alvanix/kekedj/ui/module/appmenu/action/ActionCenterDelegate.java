/*
 * Builds the activity-centre screen: a toolbar with a visible back button and a fixed title, and a
 * TabLayout bound to a ViewPager holding two ActionTabFragment pages created with types 1 and 2.
 * initWidget runs setup in the order views, listeners, data. The pager gets its adapter before the
 * tabs are linked, so tab labels come from the adapter's titles. A back-button click is registered
 * through onRxClickTime and comes back as a message whose what equals the button id, which
 * finishes the activity. The nested Adapter keeps fragments and titles in two parallel lists.
 */
package com.alvanix.kekedj.ui.module.appmenu.action;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ActionCenterDelegate extends KeKeAppDelegate {



    /**
     * Maps the key "SearchResultTab" to the first model passed and ignores any further ones;
     * calling with no models throws ArrayIndexOutOfBoundsException. The LinkedHashMap keeps
     * insertion order.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        iModelMap.put("SearchResultTab", iModel[0]);
        return iModelMap;
    }

    /**
     * Creates a fresh MainModel on each call, so callers never share one instance through this
     * method.
     */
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
    public int getRootLayoutId() {
        return R.layout.activity_action;
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        setText(R.id.tv_toolbar_title, "活动中心");

        ((ViewGroup.MarginLayoutParams) getTabLayout().getLayoutParams()).setMargins(0, 0, 0, 0);

        // The adapter is installed only when the pager view exists. setOffscreenPageLimit(2) keeps
        // pages within two positions of the current one alive, which covers both tabs here.
        if (getViewPager() != null) {
            setupViewPager(getViewPager());
            getViewPager().setOffscreenPageLimit(2);
        }

        // Linking after the adapter is set lets the TabLayout build one tab per page, labelled
        // from getPageTitle.
        getTabLayout().setupWithViewPager(getViewPager());

        TabLayoutUtils.setTabWidth(getTabLayout(), 180);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activityDelegate) {
        super.handleMessage(msg, activityDelegate);
        // Only messages whose what equals the back-button id registered in initListeners finish
        // the activity; other messages get just the base handling.
        if (msg.what == R.id.ibtn_toolbar_back) {
            getActivity().finish();
        }
    }

    /**
     * Page order fixes tab order: index 0 is type 1 and index 1 is type 2. The page-change
     * callbacks do nothing, and onDestroy removes the listener.
     */
    private void setupViewPager(ViewPager viewPager) {
        Adapter adapter = new Adapter(getRxAppCompatActivity().getSupportFragmentManager());
        adapter.addFragment(ActionTabFragment.newInstance(1), "进行中");
        adapter.addFragment(ActionTabFragment.newInstance(2), "已结束");
        viewPager.setAdapter(adapter);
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

    public void setTabDataList(int size) {

    }

    private TabLayout getTabLayout() {
        return get(R.id.tabs);
    }

    private ViewPager getViewPager() {
        return get(R.id.viewpager);
    }


    /**
     * Keeps fragments and titles in two parallel lists, and addFragment keeps index i of both in
     * step. getCount follows the fragment list, and getItem or getPageTitle throw for a position
     * past the end.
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


    /**
     * Holds the delegate only weakly, so a pending run does not keep it alive. If the delegate has
     * been collected, get() returns null, and the resulting NullPointerException lands in the
     * final Throwable catch.
     */
    private static final class MyRunable implements Runnable {
        private WeakReference<ActionCenterDelegate> mWeakReference;

        public MyRunable(ActionCenterDelegate searchResultDelegate) {
            mWeakReference = new WeakReference<>(searchResultDelegate);
        }

        @Override
        public void run() {
            try {
                TabLayout mTabLayout = mWeakReference.get().get(R.id.tabs);
                Class<?> tabLayout = mTabLayout.getClass();
                // Reads the TabLayout's private field "slidingTabIndicator" by reflection, and
                // below it each tab view's private "textView" field. If a name is absent,
                // NoSuchFieldException is caught and printed, and no tab from that point on is
                // changed.
                Field tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
                tabStrip.setAccessible(true);
                LinearLayout llTab = (LinearLayout) tabStrip.get(mTabLayout);
                for (int i = 0; i < llTab.getChildCount(); i++) {
                    View child = llTab.getChildAt(i);
                    Field textView = child.getClass().getDeclaredField("textView");
                    textView.setAccessible(true);
                    final TextView mTextView = (TextView) textView.get(child);
                    child.setPadding(0, 0, 0, 0);
                    int width = 0;
                    width = mTextView.getWidth();
                    // A width of 0 means the text has not been laid out yet, so it is measured
                    // with an unspecified spec (0) to get its natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }
                    // Each tab is sized to its text width with 200-pixel margins on both sides;
                    // for example, a 90 px label takes 490 px of the strip.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    params.width = width;
                    params.leftMargin = 200;
                    params.rightMargin = 200;
                    child.setLayoutParams(params);
                    child.invalidate();
                }

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Removes the page-change listeners before base teardown, so the pager keeps no callback into
     * this delegate.
     */
    @Override
    public void onDestroy() {
        getViewPager().clearOnPageChangeListeners();
        super.onDestroy();
    }

}
