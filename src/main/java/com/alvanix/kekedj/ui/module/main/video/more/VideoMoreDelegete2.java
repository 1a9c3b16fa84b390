/*
 * Builds the same "大家都在看" three-column video grid on top of ListDelegate, which runs the paging,
 * loading and footer handling. This class supplies the two lists the base class reads through
 * getTempList and getDataList, fills mTempList from each response in parseJsonToList, binds each
 * row in setItemData, and sets up the grid layout after the adapter is attached. Requests use the
 * action from addAc with type=3, the user's uid or 0 when logged out, and a page size of 20. A
 * progress dialog is shown only when loading page 1.
 */
package com.alvanix.kekedj.ui.module.main.video.more;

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
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.RoundImageView;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoMoreDelegete2 extends ListDelegate<VideoInfo> {
    private Fragment mFragment;
    int mSpace;
    private List<VideoInfo> mDataList = new ArrayList<>(10);
    private List<VideoInfo> mTempList = new ArrayList<>(10);

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        mFragment = fragment;
        getBaseAppDelegateSoftByFragment(fragment);
    }

    @Override
    public List<VideoInfo> getTempList() {
        return mTempList;
    }

    @Override
    public List<VideoInfo> getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }

    @Override
    public void parseJsonToList(String json) throws Exception {
        // Replaces mTempList with the parsed list instead of filling the old one, so getTempList
        // and clearTempList act on the newest parsed list.
        mTempList = JsonUtils.parseJsonData2List(json, VideoInfo.class);
    }

    @Override
    public void setItemData(BaseRecyclerHolder helper, final VideoInfo item, final int position, boolean isScrolling) {
        if (item != null) {
            helper.setText(R.id.tv_name, item.getTitle());
            ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (RoundImageView) helper.getView(R.id.iv_icon), R.drawable.ic_default3item);
            helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item from mDataList at the position captured when the row was
                    // bound.
                    EventBusType.postEventBus("首页-大家都在看-item", mDataList.get(position), EventBusType.EVENTBUS_MAIN_VIDEO);
                }
            });

        }
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder helper) {
        super.initItemViewExternal(helper);
        // Zeroes the item margins so the grid decoration alone sets the gaps, then gives the cover
        // image rounded corners of radius 10.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) helper.getView(R.id.ll_group).getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        helper.getView(R.id.ll_group).setLayoutParams(lp);
        ((RoundImageView) helper.getView(R.id.iv_icon)).setRectAdius(10);
    }

    @Override
    public void afterSetAdapter() {
        super.afterSetAdapter();
        WrapContentGridLayoutManger layoutManager = new WrapContentGridLayoutManger(getActivity(), 3);
        // The span lookup uses the adapter already set on the RecyclerView, which is why this runs
        // in afterSetAdapter.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(getRecyclerView().getAdapter(), layoutManager.getSpanCount()));
        ((HLYRecyclerView) get(R.id.recyclerView)).setLayoutManager(layoutManager);

        mSpace = (int) SystemUtils.convertDpToPixel(8.0f, getActivity());
        GridSpacingItemDecoration divider2 = new GridSpacingItemDecoration.Builder(getActivity(), layoutManager.getSpanCount())
                .setH_spacing(mSpace)
                .setV_spacing(mSpace)
                .setDividerColor(Color.parseColor("#ffffff"))
                .build();
        getRecyclerView().addItemDecoration(divider2);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_music_more;
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public void loadData() {
        // Only the first page shows the progress dialog; for example a refresh (mPage 1) shows it,
        // while a scroll load on page 3 does not.
        if (mPage == 1) {
            isShowProgress = true;
        } else {
            isShowProgress = false;
        }
        super.loadData();
    }

    @Override
    public List<String> getReqParams() {
        List<String> reqStrings = new ArrayList<String>(1);
        // Setting mPageSize here means the page size becomes 20 each time the parameters are
        // built.
        mPageSize = 20;
        reqStrings.add("type=" + "3");
        // A logged-out user is sent as uid=0; otherwise the stored user's uid is sent.
        if (!PreferencesUtil.isLogin(getActivity(), false, "")) {
            reqStrings.add("uid=" + "0");
        } else {
            reqStrings.add("uid=" + PreferencesUtil.getUser(getActivity()).getUid());
        }
        return reqStrings;
    }

    @Override
    public void initDIYSettings() {
        super.initDIYSettings();
        // Puts an 8dp margin on all four sides of the inner RecyclerView, matching the grid gaps
        // set in afterSetAdapter.
        mSpace = (int) SystemUtils.convertDpToPixel(8.0f, getActivity());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView().getLayoutParams();
        layoutParams.setMargins(mSpace, mSpace, mSpace, mSpace);
        ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView().setLayoutParams(layoutParams);
    }

    @Override
    public String initToolbarTitleText() {
        return "大家都在看";
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Registers the toolbar tap, which handleMessage turns into a scroll to the top.
        onRxClickTime(get(com.alvanix.R.id.toolbar), 1, com.alvanix.R.id.toolbar);
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public String addAc() {
        // The request action name sent by the base class for this list.
        return "index_getIndexMore";
    }

    @Override
    public void handleMessage(Message message, BaseAppDelegate baseAppDelegate) {
        switch (message.what) {
            case com.alvanix.R.id.toolbar:
                try {
                    ((HLYRecyclerView) get(R.id.recyclerView)).scrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ibtn_toolbar_back:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (mDataList != null) {
            mDataList.clear();
            mDataList = null;
        }
        // Releases both lists and the fragment reference before the base class tears down.
        if (mTempList != null) {
            mTempList.clear();
            mTempList = null;
        }
        mFragment = null;
        super.onDestroy();
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.recycle_item_type4_item;
    }

}
