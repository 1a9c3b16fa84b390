/*
 * Builds a deprecated local-music page: it inflates a data-binding layout and sets a fixed title
 * and a back button on its toolbar. It then fills a ViewPager from a
 * LocalMusicPagerFragmentAdapter built on the argument titles and links it to a TabLayout.
 * onCreateView must create the binding before onViewCreated uses it.
 */
package com.alvanix.kekedj.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvanix.csdj.R;
import com.alvanix.csdj.databinding.FragmentCollectSecondPagerBinding;
import com.alvanix.kekedj.utils.TabLayoutUtils;

/**
 * 本地音乐详情页
 */
@Deprecated
public class ViewPagerLocalMusicFragment extends BaseViewPagerFragment {

    private FragmentCollectSecondPagerBinding mViewBinding;

    private TabLayout mTab;
    private ViewPager mViewPager;


    /**
     * initView reads the titles back under the same "titleArr" key.
     */
    public static ViewPagerLocalMusicFragment newInstance(String[] mTitleStrArr) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("titleArr", mTitleStrArr);

        ViewPagerLocalMusicFragment fragment = new ViewPagerLocalMusicFragment();
        fragment.setArguments(bundle);

        return fragment;
    }



    /**
     * The base class's view is discarded, and the binding's root becomes the fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_collect_second_pager, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar height is set from the binding's toolbar group and status bar views before
        // the rest of the setup.
        setToolbarHeight(mViewBinding.systemCustomToolbarBackTitle.toolbarGroup, mViewBinding.systemCustomToolbarBackTitle.statusBar);
        initView(view);
    }

    private void initView(View view) {
        mTab = view.findViewById(R.id.tab);
        mViewPager = view.findViewById(R.id.viewPager);

        mViewBinding.systemCustomToolbarBackTitle.tvToolbarTitle.setText("本地音乐");

        mViewBinding.systemCustomToolbarBackTitle.ibtnToolbarBack.setVisibility(View.VISIBLE);
        mViewBinding.systemCustomToolbarBackTitle.tvToolbarTitle.setVisibility(View.VISIBLE);
        // The back button hands control to the activity's back-press handling.
        mViewBinding.systemCustomToolbarBackTitle.ibtnToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        String[] titleArr = getArguments().getStringArray("titleArr");
        // Every page stays attached; for example, 3 titles give an offscreen limit of 2.
        mViewPager.setOffscreenPageLimit(titleArr.length - 1);
        mViewPager.setAdapter(new LocalMusicPagerFragmentAdapter(getChildFragmentManager(), titleArr));
        mTab.setupWithViewPager(mViewPager);
        // This is posted so that the indicator is set only after the tab strip has been laid out.
        mViewBinding.tab.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicator(mViewBinding.tab, 30, 30, 0);
            }
        });
    }
}
