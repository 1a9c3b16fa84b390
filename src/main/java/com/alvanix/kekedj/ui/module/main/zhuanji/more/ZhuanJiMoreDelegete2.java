/*
 * Shows a paged three-column grid of liked albums, fetched with action "index_getIndexMore" and
 * parameter type=2, 20 per page. The list base class drives loading: getReqParams and addAc shape
 * the request, parseJsonToList turns the response text into mTempList, and getDataList exposes
 * mDataList for binding. initDIYSettings and afterSetAdapter set the outer margins, the grid
 * layout and the spacing, and setItemData fills each cell and posts an event when its cover is
 * tapped. handleMessage receives click ids routed through onRxClickTime, and onDestroy releases
 * both lists and the fragment reference.
 */
package com.alvanix.kekedj.ui.module.main.zhuanji.more;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.lnyp.recyclerview.HeaderSpanSizeLookup;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.ui.RoundImageView;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhuanJiMoreDelegete2 extends ListDelegate<TopicInfo> {

    private Fragment mFragment;

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        mFragment = fragment;
        // Keeps the fragment both for image loading in setItemData and for the base class's lookup
        // of its app delegate.
        getBaseAppDelegateSoftByFragment(fragment);
    }

    /**
     * mDataList holds the rows that get bound, while mTempList holds only the latest parsed page
     * and is replaced on each parse rather than appended to.
     */
    List<TopicInfo> mDataList = new ArrayList<>(10);
    List<TopicInfo> mTempList = new ArrayList<>(10);

    @Override
    public List<TopicInfo> getTempList() {
        return mTempList;
    }

    @Override
    public List<TopicInfo> getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }

    @Override
    public void parseJsonToList(String msg) throws Exception {
        // Replaces the list object instead of filling it, so a reference taken from getTempList
        // before a parse still points at the old page.
        mTempList = JsonUtils.parseJsonData2List(msg, TopicInfo.class);
    }

    @Override
    public void setItemData(BaseRecyclerHolder holder, TopicInfo object, final int position, boolean isClickItem) {
        if (object != null) {
            holder.setText(R.id.tv_name, object.getTitle());
            ImageLoaderUtils.setNormal(mFragment, object.getPhoto(), (RoundImageView) holder.getView(R.id.iv_zhuanji), R.drawable.ic_default3item);
            holder.getView(R.id.iv_zhuanji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts the row read from mDataList at the position this cell was bound with,
                    // not the object argument.
                    EventBusType.postEventBus("首页喜欢的专辑-item", mDataList.get(position), EventBusType.EVENTBUS_MAIN_TOPIC);
                }
            });
        }
    }

    int mSpace;

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {
        super.initItemViewExternal(holder);

        ViewGroup.MarginLayoutParams iv_avatar_vip_pm = (ViewGroup.MarginLayoutParams) holder.getView(R.id.iv_zhuanji).getLayoutParams();

        // Margins are zeroed because the grid decoration added in afterSetAdapter supplies the
        // gaps between cells.
        iv_avatar_vip_pm.setMargins(0, 0, 0, 0);

        holder.getView(R.id.iv_zhuanji).setLayoutParams(iv_avatar_vip_pm);

        ((RoundImageView) holder.getView(R.id.iv_zhuanji)).setRectAdius(10);
    }

    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
        // Turns off the adapter's own background and its item click handling, so taps are handled
        // only by the cover listener set in setItemData.
        getBaseRecyclerAdapter().setSetBackground(false);
        getBaseRecyclerAdapter().setHasOnClick(false);
    }

    @Override
    public void onDestroy() {

        if (mDataList != null) {
            mDataList.clear();
            mDataList = null;
        }

        if (mTempList != null) {
            mTempList.clear();
            mTempList = null;
        }

        mFragment = null;

        super.onDestroy();
    }

    @Override
    public String initToolbarTitleText() {
        return "喜欢的专辑";
    }

    @Override
    public String addAc() {
        return "index_getIndexMore";
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_horizontal_post;
    }

    @Override
    public void loadData() {
        // The progress dialog is shown only for the first page, so later pages load without it.
        if (mPage == 1) {
            isShowProgress = true;
        } else {
            isShowProgress = false;
        }
        super.loadData();
    }

    @Override
    public List<String> getReqParams() {
        List<String> paramsList = new ArrayList<>(1);
        // Sets the page size as a side effect, so a size of 20 is in force whenever the request
        // parameters are built.
        mPageSize = 20;
        paramsList.add("type=2");
        return paramsList;
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public void initDIYSettings() {
        super.initDIYSettings();

        // mSpace first holds 8dp in pixels for the list's outer margins on all four sides.
        // afterSetAdapter later overwrites it with 12dp for the grid gaps, so the field keeps only
        // the last value.
        mSpace = (int) SystemUtils.convertDpToPixel(8, getActivity());

        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) getHLYRecyclerView().getRecyclerView().getLayoutParams();
        mp.setMargins(mSpace, mSpace, mSpace, mSpace);
        getHLYRecyclerView().getRecyclerView().setLayoutParams(mp);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        onRxClickTime(get(com.alvanix.R.id.toolbar), 1, com.alvanix.R.id.toolbar);

        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    @Override
    public void afterSetAdapter() {
        super.afterSetAdapter();
        // Builds a three-column grid whose span lookup gets the adapter and that same span count
        // of 3, then adds 12dp horizontal and vertical gaps drawn in white.
        WrapContentGridLayoutManger wrapContentGridLayoutManger = new WrapContentGridLayoutManger(getActivity(), 3);
        wrapContentGridLayoutManger.setSpanSizeLookup(new HeaderSpanSizeLookup(getRecyclerView().getAdapter(), wrapContentGridLayoutManger.getSpanCount()));
        getRecyclerView().setLayoutManager(wrapContentGridLayoutManger);
        mSpace = (int) SystemUtils.convertDpToPixel(12, getActivity());
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration.Builder(getActivity(), wrapContentGridLayoutManger.getSpanCount())
                .setH_spacing(mSpace)
                .setV_spacing(mSpace)
                .setDividerColor(Color.parseColor("#ffffff"))
                .build();
        getRecyclerView().addItemDecoration(decoration);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_music_more;
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate baseAppDelegate) {
        int what = msg.what;
        if (what == R.id.ibtn_toolbar_back) {
            getActivity().onBackPressed();
        } else if (what == com.alvanix.R.id.toolbar) {
            // Toolbar taps, registered in initListeners, scroll back to the top. Any failure here,
            // such as a missing view or one of another type, is ignored.
            try {
                ((HLYRecyclerView) get(R.id.recyclerView)).scrollToPosition(0);
            } catch (Exception e) {
            }
        }
    }
}
