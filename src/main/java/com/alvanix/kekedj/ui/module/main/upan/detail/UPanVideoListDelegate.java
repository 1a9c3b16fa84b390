/*
 * Shows a two-column grid of VideoInfo items for one UPanDetail, taken either from a network
 * request or from finished download records, chosen by isLocalData. initWidget builds the views,
 * listeners and adapter, then calls onRefresh, which sets the page back to 1 and calls loadData.
 * In network mode, the response reaches upan_getMusics and passes through setListData into
 * setDataLocalAndNet. In local mode, parseDownToVideoList fills mVideoList in place, and that same
 * list is passed on. mVideoList is the one list shared by the adapter, the click handlers and both
 * loading paths. Between onResume and onPause the delegate listens on the event bus, so it can
 * rebuild the local list when a download finishes.
 */
package com.alvanix.kekedj.ui.module.main.upan.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jude.DisplayUtils;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.lnyp.recyclerview.EndlessRecyclerOnScrollListener;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.lnyp.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.lnyp.recyclerview.HeaderSpanSizeLookup;
import com.lnyp.recyclerview.RecyclerViewLoadingFooter;
import com.lnyp.recyclerview.RecyclerViewStateUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.UPanDetail;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandHolder;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.video.detail.VideoDetailActivity;
import com.alvanix.kekedj.utils.DataServiceUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

public class UPanVideoListDelegate extends KeKeAppDelegate implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Supplies the request parameters; when it is null, loadData makes no network request.
     */
    private UPanDetail mUPanDetail;
    /**
     * Starts false and is set from the intent or the arguments; true switches loadData to the
     * finished-download list.
     */
    private boolean isLocalData;
    HeaderAndFooterRecyclerViewAdapter mAdapter;
    /**
     * Handed to the adapter once and only changed in place, never reassigned, so
     * notifyDataSetChanged on the wrapper shows its current contents.
     */
    List<VideoInfo> mVideoList = new ArrayList<>();
    BaseRecyclerExpandAdapter mBaseRecyclerAdapter;
    /**
     * Starts at 1 and is reset to 1 by onRefresh; subPageSize lowers it but never below 1.
     */
    private int mPage = 1;
    Fragment mFragment;
    /**
     * Set by onRefresh and cleared once page 1 has been handled; while it is set, the scroll
     * listener leaves the footer state alone.
     */
    private boolean isRefrensh;

    /**
     * Reads the same keys as the argument path; a missing "isLocalData" extra keeps the current
     * value.
     */
    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        if (intent != null) {
            mUPanDetail = intent.getParcelableExtra("UPanDetail");
            isLocalData = intent.getBooleanExtra("isLocalData", isLocalData);
        }
    }

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        this.mFragment = fragment;
        super.getBaseAppDelegateSoftByFragment(fragment);
    }

    @Override
    public Fragment getFragmentByDelegate() {
        return super.getFragmentByDelegate();
    }

    /**
     * The keys match those written by UPanVideoListFragment.newInstance, so a fragment created
     * without the flag stays in network mode.
     */
    @Override
    public void setArgumentsByDelegate(Bundle bundle) {
        if (bundle != null) {
            mUPanDetail = bundle.getParcelable("UPanDetail");
            isLocalData = bundle.getBoolean("isLocalData", isLocalData);
        }
    }

    /**
     * Only models[0] is stored, under "UPanMusicList", which is the key loadData uses before
     * casting to MainModel; calling this with no models throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new LinkedHashMap<String, IModel>();
        map.put("UPanMusicList", models[0]);
        return map;
    }

    /**
     * Each call builds a new MainModel and a new map, so every loadData request gets a fresh
     * model.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.base_recycleview_notitle;
    }

    @Override
    public boolean isHasTool() {
        return false;
    }

    /**
     * The order matters: initViews shows the progress view and initListeners wires refresh before
     * initDatas installs the adapter and starts the first load through onRefresh.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
        ImmersionBar.with(getRxAppCompatActivity())
        .transparentStatusBar()
        .fitsSystemWindows(false)
        .init();
    }

    /**
     * Reapplies the transparent status bar each time the fragment becomes visible, because
     * onDestroyView switches it back to the theme colour.
     */
    public void onSupportVisible() {
        ImmersionBar.with(getRxAppCompatActivity())
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void initViews() {
        super.initViews();
        getHLYRecyclerView().showProgress();
        // Pads left, top and right by 10dp and the bottom by 0.
        int padding = DisplayUtils.dip2px(getActivity(), 10);
        getRecyclerView().setPadding(padding, padding, padding, 0);
    }

    @Override
    public void initListeners() {
        getHLYRecyclerView().setRefreshListener(getBaseAppDelegateSoft(this));
        // The load listener and pull-to-refresh both end in onRefresh, so either one reloads page
        // 1.
        getHLYRecyclerView().onLoadListeners(view -> {
            UPanVideoListDelegate.this.onRefresh();
        });
    }

    @Override
    public void initDatas() {
        (mBaseRecyclerAdapter = new BaseRecyclerExpandAdapter<VideoInfo>(getActivity(), mVideoList, R.layout.item_video_grid, getRecyclerView()) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final VideoInfo videoInfo, final int position, boolean isScrolling) {
                // A null item sets nothing, so the recycled row keeps whatever it showed before.
                if (videoInfo != null) {
                    try {
                        holder.setText(R.id.tv_name, videoInfo.getTitle());
                        // is_vip equal to 1 passes true; any other value passes false.
                        VipUtils.setTextVipTag("首页-视频", holder.getTextView(R.id.tv_name), videoInfo.getTitle(), videoInfo.getIs_vip() == 1 ? true : false);
                        holder.setText(R.id.tv_listener, videoInfo.getHits());
                        holder.setText(R.id.tv_collect, videoInfo.getFav_num());
                        holder.getView(R.id.iv_video_fengmian).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // audio is the list item itself, so setM3u8Url changes the entry
                                // in mVideoList and the local path stays on it for later clicks.
                                final VideoInfo audio = videoInfo;
                                final Intent intent = new Intent(UPanVideoListDelegate.this.getActivity(), VideoDetailActivity.class);
                                // For an item whose download URL names an existing local file inside
                                // videoDownloadPath, m3u8Url is pointed at that file. The detail
                                // screen then receives the local path.
                                if (!TextUtils.isEmpty(audio.getDownloadUrl())) {
                                    String url = HttpUtils.getUrlFileName(audio.getDownloadUrl());
                                    File localFile = new File(DataServiceUtils.videoDownloadPath, url);
                                    if (localFile.exists()) {
                                        audio.setM3u8Url(localFile.getAbsolutePath());
                                    }
                                }
                                intent.putExtra("VideoInfo", audio);
                                UPanVideoListDelegate.this.getActivity().startActivity(intent);
                            }
                        });
                        ImageLoaderUtils.setNormal(UPanVideoListDelegate.this.mFragment, videoInfo.getPhoto(), (ImageView) holder.getView(R.id.iv_video_fengmian), R.drawable.ic_default2item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void initItemView(BaseRecyclerHolder holder) {
                super.initItemView(holder);
            }

            @Override
            public View getExpandView(final BaseRecyclerExpandHolder baseRecyclerHolder) {
                return null;
            }
        }).setOnItemClickListener((view, itemView, position) -> {
            Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
            VideoInfo videoInfo = mVideoList.get(position);
            if(!TextUtils.isEmpty(videoInfo.getDownloadUrl())) {
                String url = HttpUtils.getUrlFileName(videoInfo.getDownloadUrl());
                File localFile = new File(DataServiceUtils.videoDownloadPath, url);
                if (localFile.exists()) {
                    videoInfo.setM3u8Url(localFile.getAbsolutePath());
                }
            }
            intent.putExtra("VideoInfo", videoInfo);
            getActivity().startActivity(intent);
        });
        mAdapter = new HeaderAndFooterRecyclerViewAdapter(mBaseRecyclerAdapter);
        getHLYRecyclerView().getRecyclerView().setAdapter(mAdapter);

        // The grid has 2 spans; the span lookup is given the adapter and that count, and is set
        // before the manager is attached.
        final WrapContentGridLayoutManger layoutManager = new WrapContentGridLayoutManger(getActivity(), 2);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new HeaderSpanSizeLookup(getHLYRecyclerView().getAdapter(), layoutManager.getSpanCount());
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        getHLYRecyclerView().setLayoutManager(layoutManager);


        // 8dp converted to pixels is used as both the horizontal and the vertical gap, and the
        // divider colour has alpha 00, so only empty space shows between cells.
        int spacing = (int)SystemUtils.convertDpToPixel(8, getActivity());
        final GridSpacingItemDecoration spacingDecoration = new GridSpacingItemDecoration.Builder(getActivity(), layoutManager.getSpanCount())
                .setH_spacing(spacing).setV_spacing(spacing).setDividerColor(Color.parseColor("#00000000")).build();
        getHLYRecyclerView().addItemDecoration(spacingDecoration);

        // The scroll listener is attached before the first load starts.
        getRecyclerView().addOnScrollListener(mOnScrollListener);
        onRefresh();

    }

    @Override
    public void onRefresh() {
        isRefrensh = true;
        mPage = 1;
        loadData();
    }

    private boolean hasMore;
    /**
     * Both a fresh body and a cached string go through setListData; any exception thrown while
     * reading or parsing is passed to onError.
     */
    HttpOnNextListener<ResponseBody> upan_getMusics = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody result, boolean isGzip) {
            try {
                // ResponseBody.string reads the whole body into memory, and it can be read only
                // once.
                String responseBody = result.string();
                setListData(responseBody);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String string, boolean isGzip) {
            try {
                setListData(string);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            // Error codes 1001 to 1004 show the error view, and every other code shows the empty
            // view; the page is then stepped back through subPageSize.
            ApiException apiException = ExceptionEngine.handleException(e,"");
            if (getHLYRecyclerView() != null) {
                if(apiException.code==1003||apiException.code==1002) {
                    getHLYRecyclerView().showError();
                } else if(apiException.code==1001||apiException.code==1004) {
                    getHLYRecyclerView().showError();
                } else {
                    getHLYRecyclerView().showEmpty();
                }
            }
            subPageSize();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // isRefrensh is cleared only when page 1 has been handled, and the refresh spinner is
            // always stopped.
            if (mPage == 1) {
                isRefrensh = false;
            }
            getHLYRecyclerView().setRefreshing(false);
        }
    };

    private void loadData() {
        // In local mode, the list is rebuilt from finished downloads and passed as tempList with a
        // fixed JSON message as the response; that message is read only in the branch for pages
        // after 1.
        if(isLocalData) {
            parseDownToVideoList();
            setDataLocalAndNet("{\"msg\":\"暂无数据\"}", mVideoList);
        } else {
            // reqStrings is reused, so it is cleared first to keep parameters from building up
            // across refreshes.
            reqStrings.clear();
            // With no UPanDetail, no request is made and the view state is left as it is.
            if (mUPanDetail != null) {
                // Parameters are "key=value" strings; uid is added only for a stored user who is
                // logged in.
                reqStrings.add("id" + "=" + mUPanDetail.getsUrl());
                reqStrings.add("sUrl" + "=" + mUPanDetail.getsUrl());
                reqStrings.add("list" + "=" + "video");
                UserInfo userInfo = PreferencesUtil.getUser(getActivity());
                if (userInfo != null && userInfo.isLogin()) {
                    reqStrings.add("uid" + "=" + userInfo.getUid());
                }
                // addSubscription registers the request, and its result arrives in upan_getMusics.
                addSubscription(((MainModel) getiModelMap().get("UPanMusicList")).upan_getUpanMedia(reqStrings, getRxAppCompatActivity(), upan_getMusics));
            }
        }
    }

    private void loadMore() {
    }

    private int mPageSize = 1;
    /**
     * Example: mPage 3 becomes 2, while mPage 1 becomes 0 and is clamped back to 1.
     */
    public void subPageSize() {
        mPage--;
        if (mPage <= 0) {
            mPage = 1;
        }
    }

    private List<String> reqStrings = new ArrayList<>(1);
    /**
     * The list is parsed before the code is checked. A success code goes to setDataLocalAndNet. On
     * any other code, page 1 shows the empty view; later pages show the server message, mark the
     * footer TheEnd, clear hasMore and step the page back.
     */
    private void setListData(String response) throws Exception {
        ArrayList<VideoInfo> tempList = JsonUtils.parseJsonData2List(response, VideoInfo.class);
        String code = JsonUtils.getCode(response);
        if (HostConstants.SUCCESS.equals(code)) {
            setDataLocalAndNet(response, tempList);
        } else {
            if (mPage == 1) {
                if (getHLYRecyclerView() != null) {
                    getHLYRecyclerView().showEmpty();
                }
            } else {
                showToast(JsonUtils.getMsg(response));
                RecyclerViewStateUtils.setFooterViewState(getActivity(), getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                hasMore = false;
                subPageSize();
            }
        }
    }

    private void setDataLocalAndNet(String response, List<VideoInfo> tempList) {
        // On page 1, a non-empty list sets the footer to TheEnd, shows the recycler, replaces the
        // items and notifies; an empty list shows the empty view. On later pages, items are
        // appended and the footer goes back to Normal; otherwise the message is shown and the page
        // is stepped back.
        if (mPage == 1) {
            isRefrensh = false;
            if (tempList != null && tempList.size() > 0) {
                // A click on this footer calls loadMore.
                RecyclerViewStateUtils.setFooterViewState(getActivity(), getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UPanVideoListDelegate.this.loadMore();
                    }
                });
                if (getHLYRecyclerView() != null) {
                    getHLYRecyclerView().showRecycler();
                }
                // In local mode, tempList is mVideoList itself, so clearing it would also empty
                // the source; the list is left as parseDownToVideoList filled it.
                if(!isLocalData) {
                    mVideoList.clear();
                    mVideoList.addAll(tempList);
                }
                updateData();
            } else {
                if (getHLYRecyclerView() != null) {
                    getHLYRecyclerView().showEmpty();
                }
            }
        } else {
            if (tempList != null && tempList.size() > 0) {
                if(!isLocalData) {
                    mVideoList.addAll(tempList);
                }
                updateData();
                RecyclerViewStateUtils.setFooterViewState(getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
            } else {
                showToast(JsonUtils.getMsg(response));
                RecyclerViewStateUtils.setFooterViewState(getActivity(), getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                hasMore = false;
                subPageSize();
            }
        }
    }

    private void updateData() {
        // The check makes this a no-op after onDestroy has dropped the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When the list is scrolled to its end, nothing happens if the footer is already Loading.
     * Otherwise, outside a refresh, the footer is set to TheEnd, and no next-page request starts
     * from here.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            RecyclerViewLoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(getHLYRecyclerView().getRecyclerView());
            if (state == RecyclerViewLoadingFooter.State.Loading) {
                return;
            }

            if (!isRefrensh) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), getHLYRecyclerView().getRecyclerView(),
                        RecyclerViewLoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Finds the wrapper view by R.id.recyclerView through the delegate's get; getRecyclerView
     * returns the inner RecyclerView.
     */
    public HLYRecyclerView getHLYRecyclerView() {
        return get(R.id.recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return getHLYRecyclerView().getRecyclerView();
    }

    @Override
    public void onDestroy() {
        // References are dropped before super.onDestroy, so later updateData calls do nothing.
        if (mAdapter != null) {
            mAdapter=null;
        }
        mUPanDetail = null;
        upan_getMusics = null;
        mFragment = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Restores the theme status bar colour and fitsSystemWindows(true), undoing the
        // transparent bar set in initWidget and onSupportVisible.
        ImmersionBar.with(getRxAppCompatActivity())
                .statusBarColor(com.alvanix.R.color.app_theme_main_color)
                .fitsSystemWindows(true)
                .init();
        super.onDestroyView();
    }

    /**
     * Rebuilds mVideoList from finished download records. A record is kept when its extra1 is a
     * VideoInfo with a non-empty upanid and its downloaded file exists under videoDownloadPath;
     * its downLoadTime is copied from the record's date. A record whose file is missing is deleted
     * from DownloadManager by URL. Example: three records, one with a non-VideoInfo extra1, one
     * with its file present and one with its file gone, leave one item and one deletion.
     * Exceptions are caught without action, and the method returns mVideoList itself.
     */
    private List<VideoInfo> parseDownToVideoList() {
        try {
            List<Progress> progressCollection = DownloadManager.getInstance().getFinished();
            Log.d("jyh", "parseDownToVideoList: " + progressCollection.size());
            if (progressCollection != null) {
                mVideoList.clear();
                for (int i = 0; i < progressCollection.size(); i++) {
                    if (progressCollection.get(i).extra1 instanceof VideoInfo) {
                            VideoInfo videoInfo = (VideoInfo) progressCollection.get(i).extra1;
                        if (!TextUtils.isEmpty(videoInfo.getUpanid())) {
                            videoInfo.setDownLoadTime(progressCollection.get(i).date);
                            if (!TextUtils.isEmpty(videoInfo.getDownloadUrl())) {
                                File file = new File(DataServiceUtils.videoDownloadPath, HttpUtils.getUrlFileName(videoInfo.getDownloadUrl()));
                                if (file.exists()) {
                                    mVideoList.add(videoInfo);
                                } else if (!StringHelper.isEmpty(videoInfo.getDownloadUrl())) {
                                    DownloadManager.getInstance().delete(videoInfo.getDownloadUrl());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return mVideoList;
    }

    @Subscribe
    public void onEventBusUser(UserEvent userEvent) {
        // Only local mode reacts; in network mode every event is ignored.
        if(!isLocalData) return;
        showToastDebug("1---"+userEvent.title);
        Log.d("jyh", "event: "+userEvent.type);
        switch (userEvent.type) {
            // A finished download or a refresh event rebuilds the list from download records and
            // notifies the adapter; other event types fall through with no effect.
            case EventBusType.EVENTBUS_DOWN_STATUS_FINISH:
            case EventBusType.EVENTBUS_SONG_REFRSE:
                // Clearing here empties the list even when parseDownToVideoList leaves through its
                // catch before reaching its own clear.
                mVideoList.clear();
                parseDownToVideoList();
                updateData();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The subscription exists only between onResume and onPause, so events posted while the
        // fragment is paused are not received.
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }
}
