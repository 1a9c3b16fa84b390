/*
 * Shows the song list of one UPan item, filled either from a network query or, in local mode, from
 * finished downloads whose Song carries a upanid. Intent extras or fragment arguments set
 * mUPanDetail and isLocalData. initWidget then builds the views, listeners and adapter and calls
 * onRefresh, which resets to page 1 and runs loadData. Network replies go through upan_getMusics
 * into setListData and setDataLocalAndNet, while local mode feeds mSongList straight to
 * setDataLocalAndNet. mSongList is the one list that the adapter, the play-all button and row taps
 * all read, and player and EventBus callbacks only redraw it.
 */
package com.alvanix.kekedj.ui.module.main.upan.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jude.DisplayUtils;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.lnyp.recyclerview.EndlessRecyclerOnScrollListener;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.lnyp.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.lnyp.recyclerview.RecyclerViewLoadingFooter;
import com.lnyp.recyclerview.RecyclerViewStateUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.model.Album;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.UPanDetail;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandHolder;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SongAnimUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UPanMusicListDelegate extends KeKeAppDelegate implements SwipeRefreshLayout.OnRefreshListener, PlayManager.Callback, PlayManager.ProgressCallback {

    /**
     * Wraps mBaseRecyclerAdapter so the loading footer states can be shown; later notify calls go
     * to this wrapper.
     */
    HeaderAndFooterRecyclerViewAdapter mAdapter;
    BaseRecyclerExpandAdapter mBaseRecyclerAdapter;

    Fragment mFragment;
    private boolean isLocalData;
    /**
     * True from onRefresh until a page-1 result is handled or the request completes; while set,
     * reaching the list end does not trigger a page load.
     */
    private boolean isRefrensh;
    //默认为1
    private int mPage = 1;
    private boolean hasMore;
    /**
     * Shared backing list for the adapter; it is cleared and refilled in place rather than
     * replaced, because the adapter was built on this instance.
     */
    List<Song> mSongList = new ArrayList<>();
    private UPanDetail mUPanDetail;
    private TextView play_all_text;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // Keys the first passed model as "UPanMusicList", the name loadData looks up; any further
        // models are ignored.
        HashMap<String, IModel> imodels = new LinkedHashMap<>();
        imodels.put("UPanMusicList", iModels[0]);
        return imodels;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Creates a fresh MainModel on each call, and loadData calls this once per request.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
        // Makes the status bar transparent with content drawn under it; onSupportVisible reapplies
        // this and onDestroyView restores the theme color.
        ImmersionBar.with(getRxAppCompatActivity()).transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
    }

    public void onSupportVisible() {
        ImmersionBar.with(getRxAppCompatActivity()).transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Shows the progress state until the first load switches to the recycler, empty or error
        // view.
        getHLYRecyclerView().showProgress();
        int padding = DisplayUtils.dip2px(getActivity(), 10);
        getRecyclerView().setPadding(padding, 0, padding, 0);
        getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        getHLYRecyclerView().setRefreshListener(getBaseAppDelegateSoft(this));
        //初始化播放全部
        View playView = getActivity().getLayoutInflater().inflate(R.layout.common_item, null);
        LinearLayout ll_root = (LinearLayout) get(R.id.ll_top_top_layout);
        ll_root.setVisibility(View.VISIBLE);
        ll_root.addView(playView);
        playView.findViewById(R.id.select).setVisibility(View.GONE);
        playView.getLayoutParams().height = DisplayUtils.dip2px(getActivity(), 45);
        play_all_text = playView.findViewById(R.id.play_all_text);
        // In network mode the count comes from mUPanDetail, so it must already hold a value from
        // the intent or arguments; in local mode parseDownToSongList writes this label with the
        // downloaded count instead.
        if (!isLocalData) play_all_text.setText("全部播放（" + mUPanDetail.getMusic_num() + "首）");
        // Plays from the first song of a copy of mSongList, so later clears or reloads of
        // mSongList do not change the list handed to PlayManager; an empty list or any exception
        // does nothing.
        playView.setOnClickListener(v -> {
            if (mSongList != null && mSongList.size() > 0) {
                try {
                    List<Song> songs = new ArrayList<>();
                    songs.addAll(mSongList);
                    Song song = songs.get(0);
                    PlayManager.getInstance(getActivity()).setCurrentList(0, songs);
                    PlayManager.getInstance(getActivity()).dispatch(song, "U盘详情列表");
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void initListeners() {
        getHLYRecyclerView().setRefreshListener(getBaseAppDelegateSoft(this));
        // The list view's load listener reruns a full page-1 refresh rather than loading a next
        // page.
        getHLYRecyclerView().onLoadListeners(v -> onRefresh());
    }

    @Override
    public void initDatas() {
        (mBaseRecyclerAdapter = new BaseRecyclerExpandAdapter<Song>(getActivity(), mSongList, R.layout.listview_jinrituijian_item, getRecyclerView()) {
            // Binds one row; the play indicator replaces the play icon only when the player's
            // current song has the same customId, and getDrawableByState supplies its image when
            // it returns one.
            @Override
            public void convert(final BaseRecyclerHolder holder, final Song song, final int position, boolean isScrolling) {
                if (null == song) {
                    return;
                }
                holder.setText(R.id.tv_gequ, song.getTitle());
                try {
                    // Adds a VIP tag to the title when is_vip is 1; a failure in these text fields
                    // is logged and the rest of the row still binds.
                    VipUtils.setTextVipTag("U盘详情-音乐列表", holder.getTextView(R.id.tv_gequ), song.getTitle(), (song.getIs_vip() == 1));
                    holder.setText(R.id.tv_name, song.getDuration());
                    holder.setText(R.id.tv_songSize, song.getSize());
                    holder.setText(R.id.tv_songTime, song.getAddtime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.setText(R.id.tv_class_type, song.getClassType());
                ImageLoaderUtils.setNormal2(getActivity(), song.getPhoto(), (ImageView) holder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
                holder.getView(R.id.popup_menu).setOnClickListener(v -> {
                    showMusicDialog(song.getCustomId(), song, mSongList);
                });
                try {
                    if (PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(song.getCustomId())) {
                        //如果正在播放
                        holder.getView(R.id.iv_play).setVisibility(View.GONE);
                        holder.getView(R.id.play_state).setVisibility(View.VISIBLE);
                        Drawable drawable = getDrawableByState();
                        if (drawable != null) holder.setImageDrawable(R.id.play_state, drawable);
                    } else {
                        //如果不是正在播放
                        holder.getView(R.id.play_state).setVisibility(View.GONE);
                        holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    }
                    holder.getView(R.id.iv_gequ).setOnClickListener(v -> {
                        SongAnimUtils.doPlayAnim(getActivity(), holder.itemView, mSongList, position);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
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
            // Tapping a row or its cover runs the play animation with the full list and that row's
            // position.
            SongAnimUtils.doPlayAnim(getActivity(), itemView, mSongList, position);
        });
        mAdapter = new HeaderAndFooterRecyclerViewAdapter(mBaseRecyclerAdapter);
        getHLYRecyclerView().getRecyclerView().setAdapter(mAdapter);
        getRecyclerView().addOnScrollListener(mOnScrollListener);
        // Starts the first load once the adapter and scroll listener are attached.
        onRefresh();
    }

    public void updateItem(int position) {
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        // Message 100 is posted by onPlayStateChanged one second after any play state change, and
        // redraws every row's play indicator.
        if (msg.what == 100) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting mPage to 1 makes setDataLocalAndNet replace the list rather than append to it.
        isRefrensh = true;
        mPage = 1;
        loadData();
    }

    /**
     * Reused query parameter list; loadData clears it before each request.
     */
    private List<String> reqStrings = new ArrayList<>(1);

    /**
     * Reads the Song list and the status code from the reply. Success hands off to
     * setDataLocalAndNet. Otherwise page 1 shows the empty view, and a later page shows the server
     * message, ends the footer and rolls mPage back.
     */
    private void setListData(String jsonData) throws Exception {
        ArrayList<Song> tempList = JsonUtils.parseJsonData2List(jsonData, Song.class);
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            //查询成功
            setDataLocalAndNet(jsonData, tempList);
        } else {
            if (mPage == 1) {
                if (getHLYRecyclerView() != null) getHLYRecyclerView().showEmpty();
            } else {
                showToast(JsonUtils.getMsg(jsonData));
                RecyclerViewStateUtils.setFooterViewState(getActivity(), getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                hasMore = false;
                subPageSize();
            }
        }
    }

    private void setDataLocalAndNet(String jsonData, List<Song> tempList) {
        if (mPage == 1) {
            //如果当前为第一页
            isRefrensh = false;
            // A non-empty first page sets the footer to TheEnd with a click handler and makes the
            // recycler visible.
            if (tempList != null && tempList.size() > 0) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMore();
                    }
                });
                if (getHLYRecyclerView() != null) getHLYRecyclerView().showRecycler();
                //本地的话数据从其下载去查找
                if (!isLocalData) {
                    // In local mode tempList is mSongList itself, already filled by
                    // parseDownToSongList, so clearing it here would empty both.
                    mSongList.clear();
                    mSongList.addAll(tempList);
                }
                updateData();
            } else {
                if (getHLYRecyclerView() != null) getHLYRecyclerView().showEmpty();
            }
        } else {
            // Later pages append and set the footer back to Normal; an empty page ends paging and
            // undoes the page increment.
            if (tempList != null && tempList.size() > 0) {
                //本地的话数据从其下载去查找
                if (!isLocalData) mSongList.addAll(tempList);
                updateData();
                RecyclerViewStateUtils.setFooterViewState(getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
            } else {
                showToast(JsonUtils.getMsg(jsonData));
                RecyclerViewStateUtils.setFooterViewState(getActivity(), getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                hasMore = false;
                subPageSize();
            }
        }
    }

    private void loadMore() {
    }

    HttpOnNextListener<ResponseBody> upan_getMusics = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                // ResponseBody.string() consumes the body, so it is read once and parsed from the
                // string; parse errors are routed to onError.
                String jsonData = responseBody.string();
                setListData(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String cache, boolean isCache) {
            try {
                // Cached JSON takes the same parse path as a live reply.
                setListData(cache);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            ApiException apiException = ExceptionEngine.handleException(e, "");
            if (getHLYRecyclerView() != null) {
                // Codes 1001 to 1004 show the error view, and any other code shows the empty view;
                // mPage is then stepped back.
                if (apiException.code == 1003 || apiException.code == 1002) getHLYRecyclerView().showError();
                else if (apiException.code == 1001 || apiException.code == 1004) getHLYRecyclerView().showError();
                else getHLYRecyclerView().showEmpty();
            }
            subPageSize();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Clears the refresh guard only after a page-1 request, and stops the spinner in every
            // case.
            if (mPage == 1) isRefrensh = false;
            getHLYRecyclerView().setRefreshing(false);
        }
    };

    /**
     * Decrements the page and clamps it at 1: page 3 becomes 2, while page 1 would become 0 and is
     * set back to 1.
     */
    public void subPageSize() {
        mPage--;
        if (mPage <= 0) {
            mPage = 1;
        }
    }

    private void updateData() {
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        if (intent != null) {
            // Keys match those UPanDetailActivity.start writes; a missing isLocalData keeps the
            // current value, which starts as false.
            mUPanDetail = intent.getParcelableExtra("UPanDetail");
            isLocalData = intent.getBooleanExtra("isLocalData", isLocalData);
        }
    }

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        this.mFragment = fragment;
        getBaseAppDelegateSoftByFragment(fragment);
    }

    @Override
    public Fragment getFragmentByDelegate() {
        return super.getFragmentByDelegate();
    }

    @Override
    public void setArgumentsByDelegate(Bundle bundle) {
        if (bundle != null) {
            // Same keys as the intent path, read from fragment arguments.
            mUPanDetail = bundle.getParcelable("UPanDetail");
            isLocalData = bundle.getBoolean("isLocalData", isLocalData);
        }
    }

    public HLYRecyclerView getHLYRecyclerView() {
        return (HLYRecyclerView) get(R.id.recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return getHLYRecyclerView().getRecyclerView();
    }

    /**
     * On reaching the list end, does nothing while the footer shows Loading or a refresh is
     * running; otherwise it asks for more if hasMore is set, or marks the footer TheEnd.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            RecyclerViewLoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(getHLYRecyclerView().getRecyclerView());
            if (state == RecyclerViewLoadingFooter.State.Loading || isRefrensh) {
                return;
            }
            if (hasMore) {
                loadMore();
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
            }
        }
    };

    @Override
    public void onPause() {
        // Unregistering here and registering in onResume keeps player and EventBus callbacks
        // active only while the screen is resumed, and keeps the two calls balanced.
        super.onPause();
        PlayManager.getInstance(getActivity()).unregisterCallback(this);
        PlayManager.getInstance(getActivity()).unregisterProgressCallback(this);
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayManager.getInstance(getActivity()).registerCallback(this);
        PlayManager.getInstance(getActivity()).registerProgressCallback(this);
        EventBusType.register(this);
    }

    /**
     * Runs on the main thread; both music state events redraw the list so the play indicator
     * follows the current song.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {
        if (null == event) {
            return;
        }
        if (event.type == EventBusType.EVENTBUS_MUSIC_STATE_START) {
            updateData();
            return;
        }
        if (event.type == EventBusType.EVENTBUS_MUSIC_STATE) {
            updateData();
            return;
        }
    }

    /**
     * Drops this delegate's references to the adapter, detail, reply listener and fragment before
     * the base teardown.
     */
    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            mAdapter = null;
        }
        mUPanDetail = null;
        upan_getMusics = null;
        mFragment = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Restores the theme status bar color and window fitting that initWidget and
        // onSupportVisible turned off.
        ImmersionBar.with(getRxAppCompatActivity()).statusBarColor(com.alvanix.R.color.app_theme_main_color)
                .fitsSystemWindows(true).init();
        super.onDestroyView();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.base_recycleview_notitle;
    }

    @Override
    public boolean isHasTool() {
        return false;
    }

    @Override
    public void onPlayStateChanged(int state, Song song) {
        // Every state, including 1 and 4, posts the same message 100 to redraw the list one second
        // later.
        if (state == 1) {
            getMyHandler().sendEmptyMessageDelayed(100, 1000);
        } else if (state == 4) {
            getMyHandler().sendEmptyMessageDelayed(100, 1000);
        } else {
            getMyHandler().sendEmptyMessageDelayed(100, 1000);
        }
    }

    @Override
    public void onShutdown() {
    }

    @Override
    public void onAlbumListPrepared(List<Album> data) {
    }

    @Override
    public void onPlayListPrepared(List<Song> data) {
    }

    @Override
    public void onPlayRuleChanged(Rule rule) {
    }

    @Override
    public void onProgress(int progress, int duration) {
    }

    /**
     * Only local mode reacts; a finished download or a song refresh event rebuilds mSongList from
     * finished downloads. With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onEventBusUser(UserEvent event) {
        if (!isLocalData) return;
        showToastDebug("1---" + event.title);
        Log.d("jyh", "event: " + event.type);
        if (event.type == EventBusType.EVENTBUS_DOWN_STATUS_FINISH) {
            mSongList.clear();
            parseDownToSongList();
            updateData();
        } else if (event.type == EventBusType.EVENTBUS_SONG_REFRSE) {
            mSongList.clear();
            parseDownToSongList();
            updateData();
        }
    }

    /**
     * Keeps each finished download whose extra is a Song with a non-empty upanid and an existing
     * file at getPath, stamping its download time and marking it as not from the network. Records
     * whose file is gone are deleted by download URL. Any exception stops the scan silently, and
     * the play-all label then shows the resulting count.
     */
    private List<Song> parseDownToSongList() {
        try {
            List<Progress> list = DownloadManager.getInstance().getFinished();
            Log.d("jyh", "parseDownToSongList: " + list.size());
            if (list != null) {
                mSongList.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).extra1 instanceof Song) {
                        Song song = ((Song) list.get(i).extra1);
                        if (!TextUtils.isEmpty(song.getUpanid())) {
                            song.setDownLoadTime(((Progress) list.get(i)).date);
                            File file = new File(song.getPath());
                            if (file.exists()) {
                                song.setNet(false);
                                mSongList.add(song);
                            } else {
                                if (!StringHelper.isEmpty(song.getDownloadUrl())) {
                                    DownloadManager.getInstance().delete(song.getDownloadUrl());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        play_all_text.setText("全部播放（" + mSongList.size() + "首）");
        return mSongList;
    }


    private void loadData() {
        if (isLocalData) {
            parseDownToSongList();
            // Local mode fills mSongList and then passes that same list as tempList; the fixed
            // JSON only supplies the toast text for the later-page empty branch.
            setDataLocalAndNet("{\"msg\":\"暂无数据\"}", mSongList);
        } else {
            reqStrings.clear();
            // Without a detail no request is sent, so the progress view stays up.
            if (mUPanDetail == null) {
                return;
            }
            // Both id and sUrl are sent with the item's sUrl value; uid is added only for a
            // logged-in user.
            reqStrings.add("id=" + mUPanDetail.getsUrl());
            reqStrings.add("sUrl=" + mUPanDetail.getsUrl());
            reqStrings.add("list=music");
            UserInfo user = PreferencesUtil.getUser(getActivity());
            if (user != null && user.isLogin()) {
                reqStrings.add("uid=" + user.getUid());
            }
            // The request is added as a subscription of this delegate, and its reply arrives in
            // upan_getMusics.
            addSubscription(((MainModel) (getiModelMap().get("UPanMusicList"))).upan_getUpanMedia(reqStrings, getRxAppCompatActivity(), upan_getMusics));
        }
    }

}
