/*
 * Shows the second-level "my collection" screen: a bound layout with a back-button toolbar, a
 * ViewPager filled by CollectPagerFragmentAdapter from the titles given to newInstance, and a
 * TabLayout linked to that pager. Titles travel in the fragment arguments under "titleArr", so the
 * framework restores them when the fragment is re-created. onCreateView sets the binding,
 * onViewCreated sizes the toolbar through the base class and then initView reads the titles,
 * builds the pager and adjusts the tab indicator after layout.
 */
package com.alvanix.kekedj.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvanix.csdj.R;
import com.alvanix.csdj.databinding.FragmentCollectSecondPagerBinding;
import com.alvanix.kekedj.utils.TabLayoutUtils;

/**
 * 我的收藏 第二级 fragment
 */

public class ViewPagerCollectFragment extends BaseViewPagerFragment {

    private FragmentCollectSecondPagerBinding mViewBinding;
    private TabLayout mTab;
    private ViewPager mViewPager;


    /**
     * Titles go into the arguments rather than a field so they outlive fragment re-creation;
     * initView reads them back under the same key.
     */
    public static ViewPagerCollectFragment newInstance(String[] mTitleStrArr) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("titleArr", mTitleStrArr);
        ViewPagerCollectFragment fragment = new ViewPagerCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept in a field because onViewCreated and initView read toolbar views
        // from it.
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_collect_second_pager, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on mViewBinding from onCreateView, so it can only run after the view has been
        // created.
        setToolbarHeight(mViewBinding.systemCustomToolbarBackTitle.toolbarGroup, mViewBinding.systemCustomToolbarBackTitle.statusBar);
        initView(view);
    }

    //获取fragment里面的控件和方法
    private void initView(View view) {

        mTab = (TabLayout) view.findViewById(R.id.tab);
        mViewPager = (ViewPager) view.findViewById(R.id.viewPager);

        mViewBinding.systemCustomToolbarBackTitle.tvToolbarTitle.setText("我的收藏");

        mViewBinding.systemCustomToolbarBackTitle.ibtnToolbarBack.setVisibility(View.VISIBLE);
        mViewBinding.systemCustomToolbarBackTitle.tvToolbarTitle.setVisibility(View.VISIBLE);
        mViewBinding.systemCustomToolbarBackTitle.ibtnToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Throws NullPointerException if the fragment was made without newInstance and has no
        // arguments.
        String[] mTitleStrArr = getArguments().getStringArray("titleArr");
        //数据准备完毕，开始绑定数据
        mViewPager.setOffscreenPageLimit(mTitleStrArr.length - 1);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        mViewPager.setAdapter(new CollectPagerFragmentAdapter(getChildFragmentManager(), mTitleStrArr));
        mTab.setupWithViewPager(mViewPager);

        //线下面的 indicator 并设宽
        mViewBinding.tab.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicator(mViewBinding.tab, 30, 30, 0);
            }
        });
    }
}
