/*
 * Hosts the user's orders as six tabs in a ViewPager, each backed by its own fragment.
 * pagerTitleString and pagerFragment build parallel lists that BaseFragmentPagerAdapter pairs by
 * index, so the title at position i labels the fragment at position i. onCreate binds the views,
 * builds both lists and connects the tab strip to the pager.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends AppCompatActivity {

    @BindView(R.id.ibtn_toolbar_back)
    ImageButton ibtnToolbarBack;
    @BindView(com.alvanix.R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    private List<Fragment> mFragments;
    private List<String> titlePager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Binding must follow setContentView, since the annotated fields are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        mFragments = pagerFragment();
        titlePager = pagerTitleString();
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                mFragments, titlePager);
        vpOrder.setAdapter(adapter);
        // setupWithViewPager fills the tabs from the adapter's titles; the extra page listener
        // keeps the selected tab in step while swiping.
        tabLayout.setupWithViewPager(vpOrder);
        vpOrder.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }


    @OnClick(R.id.ibtn_toolbar_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 设置title
     */
    protected List<String> pagerTitleString() {
        // These six labels must stay in the same order and count as the six fragments from
        // pagerFragment.
        List<String> titleList = new ArrayList<String>();
        titleList.add("全部");
        titleList.add("待支付");
        titleList.add("待发货");
        titleList.add("待收货");
        titleList.add("已收货");
        titleList.add("退款/售后");
        return titleList;
    }

    /**
     * 设置fragment
     */
    protected List<Fragment> pagerFragment() {
        List<Fragment> fragmentTabs = new ArrayList<Fragment>();
        // The first five tabs reuse OrderFragment with the arguments "0" to "4"; the last tab uses
        // a separate ReturnFrag.
        fragmentTabs.add(new OrderFragment("0"));
        fragmentTabs.add(new OrderFragment("1"));
        fragmentTabs.add(new OrderFragment("2"));
        fragmentTabs.add(new OrderFragment("3"));
        fragmentTabs.add(new OrderFragment("4"));
        fragmentTabs.add(new ReturnFrag());
        return fragmentTabs;
    }
}
