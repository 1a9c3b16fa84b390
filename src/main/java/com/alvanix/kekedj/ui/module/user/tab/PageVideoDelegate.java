/*
 * Shows a DJ's videos as a two-column grid in a profile tab, using the shared ListDelegate list
 * code. The hosting fragment passes a DJInfo through its arguments, and its id goes into the
 * request parameters. The JSON reply is parsed into VideoInfo items, and each cell shows a title,
 * a VIP tag and a cover. Tapping a cover opens the video player with the same parameters, the
 * tapped item, its page number and a JSON copy of that page's items. Loading happens once, when
 * the view is both prepared and visible, and music-state events received while resumed call
 * updateData.
 */
package com.alvanix.kekedj.ui.module.user.tab;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.lnyp.recyclerview.HeaderSpanSizeLookup;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.http.Http;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.service.MainService;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.video.detail.DJVideoListPlayingActivity;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SongAnimUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.retrofit.RetrofitFactory;
import com.alvanix.rxjava.BaseBean;
import com.alvanix.rxjava.BaseCallBack;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PageVideoDelegate extends ListDelegate<VideoInfo> {

    /**
     * The profile whose videos are listed; it is read from the fragment arguments under the key
     * "DJInfo" and used by getReqParams, so it must be set before any request is built.
     */
    private DJInfo mDJInfo;

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        // Without arguments mDJInfo stays null, and getReqParams depends on it being set.
        if (fragment != null && fragment.getArguments() != null) {
            getBaseAppDelegateSoftByFragment(fragment);
            mDJInfo = (DJInfo) fragment.getArguments().getSerializable("DJInfo");
        }
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> iModelHashMap = new LinkedHashMap<>();
        // Only the first model passed in is registered, under the key "ZuoPing"; the LinkedHashMap
        // keeps insertion order.
        iModelHashMap.put("ZuoPing", iModels[0]);
        return iModelHashMap;
    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
    }

    @Override
    public void initHttpSettings() {

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Tapping the list's load view calls onRefresh to fetch again.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        getHLYRecyclerView().setEmptyView(R.layout.view_empty_scroll);
        getHLYRecyclerView().setErrorView(R.layout.view_error_scroll);
    }

    @Override
    public void initDIYSettings() {
        get(com.alvanix.R.id.toolbar).setVisibility(View.GONE);
        // 10 dp in pixels pads the left, top and right of the list, while the bottom padding stays
        // 0.
        int i = (int) SystemUtils.convertDpToPixel(10, getActivity());
        getHLYRecyclerView().setRecyclerPadding(i, i, i, 0);
        getHLYRecyclerView().setRecyclerViewBackgroundColor(com.alvanix.R.color.app_theme_activity_bg);
        ((ViewGroup.MarginLayoutParams) getHLYRecyclerView().getLayoutParams()).topMargin = 0;
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_dj_video_page;
    }

    @Override
    public void initDatas() {
        // initAdapter must run before addItemDivider, because the span lookup there is built from
        // the adapter that getRecyclerView() returns at that moment.
        initAdapter();
        addItemDivider();
        initHttpSettings();
        asyncLoad();
    }

    @Override
    public void addItemDivider() {
        // Two columns; this replaces whatever layout manager initLayoutManager installed.
        WrapContentGridLayoutManger manger = new WrapContentGridLayoutManger(getActivity(), 2);
        HeaderSpanSizeLookup headerSpanSizeLookup = new HeaderSpanSizeLookup(getRecyclerView().getAdapter(), manger.getSpanCount());
        manger.setSpanSizeLookup(headerSpanSizeLookup);
        getHLYRecyclerView().setLayoutManager(manger);
        int spanSize = (int) SystemUtils.convertDpToPixel(8, getActivity());
        // Horizontal spacing is twice the vertical: 8 dp gives 16 dp between columns and 8 dp
        // between rows, and the transparent colour leaves only the gap visible.
        GridSpacingItemDecoration itemDivider = new GridSpacingItemDecoration.Builder(getActivity(), manger.getSpanCount())
                .setH_spacing(spanSize * 2)
                .setV_spacing(spanSize)
                .setDividerColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.transparent))
                .build();
        getRecyclerView().addItemDecoration(itemDivider);
    }

    @Override
    public List<String> getReqParams() {
        // Parameters are plain "key=value" strings; id and uid both carry the DJ's id, and type is
        // fixed to video.
        List<String> arrayList = new ArrayList<>(1);
        arrayList.add("id=" + mDJInfo.getId());
        arrayList.add("uid=" + mDJInfo.getId());
        arrayList.add("type=" + "video");
        // Sets mPageSize to 20 each time the parameters are built, so the page size is in place
        // whenever a request is made.
        mPageSize = 20;
        return arrayList;
    }

    /**
     * mTempList holds the items from the latest reply, and mDataList is what getDataList returns
     * and what the click handler slices.
     */
    private List<VideoInfo> mTempList = new ArrayList<>(1);
    private List<VideoInfo> mDataList = new ArrayList<>(1);

    @Override
    public List getTempList() {
        return mTempList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }

    @Override
    public List getDataList() {
        return mDataList;
    }

    @Override
    public void parseJsonToList(String s) throws Exception {
        String code = JsonUtils.getCode(s);
        // On a non-success code mTempList is not replaced.
        if (HostConstants.SUCCESS.equals(code)) {
            String data = JsonUtils.getByKeyInData(s, "data");
            // Assigns a new list object rather than filling the old one, so callers must call
            // getTempList after parsing to see the new items.
            mTempList = JsonUtils.parseJson2List(data, VideoInfo.class);
        }
    }

    @Override
    public void setItemData(final BaseRecyclerHolder holder, final VideoInfo videoInfo, final int position, boolean isScrolling) {
        if (videoInfo != null) {
            try {
                holder.setText(R.id.tv_name, videoInfo.getTitle());
                // Sets the title again with a VIP tag when is_vip equals 1.
                VipUtils.setTextVipTag("DJ主页-视频", holder.getTextView(R.id.tv_name), videoInfo.getTitle(), videoInfo.getIs_vip() == 1);
                ImageLoaderUtils.setNormal(getActivity(), videoInfo.getPhoto(),
                        (ImageView) holder.getView(R.id.iv_icon), R.drawable.ic_default3item, 33);
                holder.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开视频播放界面
                        EventPointUtils.Companion.postEvent("dj_home_video_list_click",
                                Map.of("video_name", videoInfo.getTitle() == null ? "" : videoInfo.getTitle(),
                                        "video_sUrl", videoInfo.getsUrl() == null ? "" : videoInfo.getsUrl()));
                        Intent intent = new Intent(getActivity(), DJVideoListPlayingActivity.class);
                        // The player gets a copy of the same request parameters this list uses.
                        List<String> reqParams = getReqParams();
                        ArrayList<String> arrayList = new ArrayList<>(reqParams);
                        intent.putStringArrayListExtra("KEY_PARAMS_INFO", arrayList);
                        intent.putExtra("VideoInfo", videoInfo);
                        // Pages are counted here in groups of ten from position 0, so position 13
                        // gives page 2.
                        final int page = position / 10 + 1;
                        intent.putExtra("KEY_PAGE_NUM", page);

                        // 计算当前页的视频信息列表并传递
                        int defaultSize = 10;
                        // For page 2, from is 10 and to is 20; finalTo caps the end at mDataList's
                        // size, so with 15 items the slice is items 10 to 14.
                        int from = (page - 1) * defaultSize;
                        int to = from + defaultSize;
                        // If the slice can't be built, the error is logged and the activity still
                        // starts without the page-list extra.
                        try {
                            final int finalTo = Math.min(to, mDataList.size());
                            intent.putExtra("KEY_CURRENT_PAGE_VIDEO_INFO_LIST",
                                    GsonUtils.toJson(getDataList().subList(from, finalTo)));
                        } catch (Exception e) {
                            Log.e("要打印了哦", "Error while calculating current page video info list", e);
                        }
                        getActivity().startActivity(intent);
                    }
                });
            } catch (Exception e) {
                // A binding failure is printed, and the cell stays partly bound instead of
                // crashing the list.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean dispatchChild() {
        return true;
    }

    @Override
    public String addAc() {
        return "dj_detail";
    }

    @Override
    public void childClick(BaseRecyclerHolder viewHoder, final VideoInfo djInfo, final int position) {
    }

    @Override
    public String initToolbarTitleText() {
        return "作品";
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        // Runs the play animation from the tapped view, using the full data list and the tapped
        // position.
        SongAnimUtils.doPlayAnim(getActivity(), v, getDataList(), position);
    }

    private void collect(final Song song, final int position) {
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            showToast("您还未登陆，请先登录！");
            return;
        }
        List list = new ArrayList<String>();
        list.add("sUrl=" + song.getCustomId());
        list.add("mid=5");
        showProgressDialog(song.isCollect() ? "正在取消" : "正在收藏");
        RetrofitFactory.getInstance().create(MainService.class)
                .collectOrCancel(Http.getPostHashMap(list))
                .compose(getRxAppCompatActivity().<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallBack<BaseBean>() {
                    @Override
                    public void onNextResponse(BaseBean response) throws Throwable {
                        if (response.getCode().equals(HostConstants.SUCCESS)) {
                            song.setCollect(1);
                        } else {
                            song.setCollect(0);
                        }
                        updateItem(position);
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        disMissProgress();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Both lists are cleared and set to null, so nothing in this delegate may touch them after
        // destroy.
        try {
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
        // The event subscription lasts only from onResume to onPause, so music-state events that
        // arrive while the tab is paused are not received.
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }

    @Override
    public void asyncLoad() {
        // Loads at most once: both flags must be true, and mHasLoadedOnce stops later visibility
        // changes from refreshing again.
        if (isPrepared && isVisible) {
            if (!mHasLoadedOnce) {
                onRefresh();
                mHasLoadedOnce = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {

        // Only the two music-state event types trigger updateData; null events and other types are
        // ignored.
        if (event != null && (event.type == EventBusType.EVENTBUS_MUSIC_STATE_START ||
                event.type == EventBusType.EVENTBUS_MUSIC_STATE)) {
            updateData();
        }
    }
}
