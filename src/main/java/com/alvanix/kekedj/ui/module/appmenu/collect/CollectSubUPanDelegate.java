/*
 * Loads and shows the user's favourited U盘 entries as a paged list, relying on ListDelegate for
 * paging, requests and adapter handling. The base class drives the flow: addAc and getReqParams
 * describe the request, parseJsonToList fills mTempList with each response page, and getTempList
 * and getDataList hand both lists back to it. Loading is lazy and starts only once the view is
 * prepared and visible. The retry click and favourite-status changes call onRefresh, while music
 * state events received while resumed call updateData. Taps on a row or on its cover image open
 * UPanDetailActivity for that item.
 */
package com.alvanix.kekedj.ui.module.appmenu.collect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.UPanInfo;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandHolder;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.upan.detail.UPanDetailActivity;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.HandlerUtils;
import com.alvanix.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe U盘分类
 */
public class CollectSubUPanDelegate extends ListDelegate<UPanInfo> {
    /**
     * Holds only the most recently parsed page. parseJsonToList replaces this reference instead of
     * filling the existing list.
     */
    private List<UPanInfo> mTempList = new ArrayList<>(1);//临时list
    /**
     * The list the adapter displays. Row clicks index into it by adapter position.
     */
    private List<UPanInfo> mDataList = new ArrayList<>(1);//数据list
    /**
     * Fixed at 5 in this class, and getReqParams uses it only to choose the page size.
     */
    private int mType = 5;
    /**
     * Kept so that image loading in setUPanData is tied to the hosting fragment.
     */
    private Fragment mFragment;


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        // If binding the base delegate fails, the error is printed and shown as a debug toast
        // instead of being thrown.
        try {
            this.mFragment = fragment;
            getBaseAppDelegateSoftByFragment(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            showToastDebug("" + e.getMessage());
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // Resets paging so a recreated fragment starts from the first page. onActivityCreated does
        // the same.
        mPage = 1;
    }


    @Override
    public String addAc() {
        return "favs_getFavList";
    }


    @Override
    public void initDatas() {
        initAdapter();
        addItemDivider();
        initHttpSettings();
        asyncLoad();
    }

    public void onSaveInstanceState(Bundle outState) {

    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mPage = 1;
    }

    @Override
    public void asyncLoad() {
        // Both flags must be true and no load may have happened yet. After the first refresh,
        // mHasLoadedOnce blocks repeat loads when the page becomes visible again, so any later
        // reload has to call onRefresh directly.
        if (isPrepared && isVisible) {
            if (!mHasLoadedOnce) {
                onRefresh();
                mHasLoadedOnce = true;
            }
        }
    }


    @Override
    public String initToolbarTitleText() {
        return "";
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_action_tab;
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_upan;
    }


    @Override
    public String getProgressMsg() {
        return "加载中...";
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {

    }

    @Override
    public void addItemDivider() {
        super.addItemDivider();
        getRecyclerView().setNestedScrollingEnabled(false);
    }


    @Override
    public void initListeners() {
        super.initListeners();
        // Clicking the list's load view restarts the list with a refresh.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void initDIYSettings() {
        get(R.id.tv_count).setVisibility(View.GONE);
        // Hides the count view and turns dividers off. A padding error is printed and swallowed so
        // that setup continues.
        isDivider = false;
        try {
            getHLYRecyclerView().setRecyclerPadding(0, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getExpandView(BaseRecyclerExpandHolder baseRecyclerHolder) {
        return super.getExpandView(baseRecyclerHolder);
    }

    @Override
    public void beforeSetAdapter() {
        getBaseRecyclerAdapter().setSetBackground(true);//避免控件复用导致的背景颜色错乱
        // Turns on click handling in the adapter so that rows respond to taps.
        getBaseRecyclerAdapter().setHasOnClick(true);
    }


    @Override
    public List getTempList() {
        return mTempList;
    }

    @Override
    public List getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }

    @Override
    public void parseJsonToList(String jsonData) throws Exception {
        // Parse errors propagate to the caller because this method declares Exception.
        mTempList = JsonUtils.parseJsonData2List(jsonData, UPanInfo.class);
    }

    @Override
    public void onListItemClick(RecyclerView recyclerView, View view, int position) {
        try {
            // The position is used directly as an index into mDataList, so it must match the
            // displayed order.
            startUPanDetail(mDataList.get(position));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setItemData(BaseRecyclerHolder holder, final UPanInfo playListInfo, final int position, boolean isScrolling) {
        setUPanData(holder, playListInfo, position);
    }


    private void setUPanData(BaseRecyclerHolder holder, final UPanInfo item, final int position) {
        try {
            if (item != null) {
                if (!TextUtils.isEmpty(item.getTitle())) {
                    // All spaces are stripped from the title. An empty or null title skips setting
                    // this text.
                    holder.setText(R.id.tv_gequ, item.getTitle().replace(" ", ""));
                }
                holder.setText(R.id.tv_listener, item.getSize());
                holder.setText(R.id.tv_love, item.getMusic_num() + item.getVideo_num() + "首");
                holder.setText(R.id.tv_name, "创建 By " + item.getNickname());
                // setOnClickListener replaces the previous listener on each bind, so the cover
                // always opens the item bound last.
                holder.getView(R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startUPanDetail(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (ImageView) holder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
                ImageLoaderUtils.setNormal(mFragment, item.getAvatar(), (ImageView) holder.getView(R.id.iv_user_logo), R.drawable.ic_default4item);
                holder.getView(R.id.iv_gequ).setClickable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startUPanDetail(UPanInfo uPanInfo) {
        UPanDetailActivity.start(getActivity(), uPanInfo);

    }

    @Override
    public List<String> getReqParams() {
        List<String> params = new ArrayList<>(1);
        UserInfo infoAll = PreferencesUtil.getUser(getActivity());
        // With mType at 5 the page size is 15; a type of 3 would give 10.
        mPageSize = mType == 3 ? 10 : 15;
        // Each parameter is a ready-formatted key=value string. type and mid are fixed, while uid
        // and token come from the stored user.
        params.add("type=5");
        params.add("mid=15");
        params.add("uid=" + infoAll.getUid());
        params.add("token=" + infoAll.getToken());
        return params;
    }

    @Override
    public void onDestroy() {
        try {
            // Both lists are cleared and dropped before the base teardown, so getTempList and
            // getDataList return null afterwards.
            if (mTempList != null) {
                mTempList.clear();
                mTempList = null;
            }
            if (mDataList != null) {
                mDataList.clear();
                mDataList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registration in onResume, so events arrive only while this screen is
        // resumed.
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent userEvent) {
        // Only music start and music state events trigger updateData. Null events and other types
        // are ignored.
        if (userEvent != null && (userEvent.type == EventBusType.EVENTBUS_MUSIC_STATE_START || userEvent.type == EventBusType.EVENTBUS_MUSIC_STATE)) {
            updateData();
        }
    }

    @Override
    public void doFavStatus(int userStatus) {
        // The refresh runs after a 1500 ms delay, and userStatus is not read.
        HandlerUtils.postRunnable(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 1500);
    }

}
