/*
 * Shows an album (topic) detail screen: a header with blurred and plain covers, hit count, update
 * time, favourite count and title, above a paged list of songs. The TopicInfo or jumpParams from
 * the intent or fragment arguments feed loadData, whose response reaches topic_getMusics and then
 * setListData. setListData replaces mTopicInfo, redraws the header, and either replaces or appends
 * rows while keeping mPage, hasMore, isRefrensh and the footer state in step. PlayManager state
 * callbacks and EventBus music events redraw the list so the row of the current song shows its
 * play-state drawable. The view ids passed to onRxClickTimeMillis reappear as the message codes in
 * handleMessage. Playback and EventBus registrations are made in onResume and undone in onPause.
 */
package com.alvanix.kekedj.ui.module.main.zhuanji.detail;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.lnyp.recyclerview.EndlessRecyclerOnScrollListener;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.lnyp.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.lnyp.recyclerview.RecyclerViewLoadingFooter;
import com.lnyp.recyclerview.RecyclerViewStateUtils;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.event.UserEvent;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.model.Album;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandHolder;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.ShareUtils;
import com.alvanix.kekedj.utils.SongAnimUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.kekedj.views.RunHourseDialog;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuanJiDetailDelegete extends KeKeAppDelegate implements
        SwipeRefreshLayout.OnRefreshListener, PlayManager.Callback, PlayManager.ProgressCallback {

    /**
     * Only checked for being non-zero in loadData and never reassigned in this class, so every
     * request carries a page parameter.
     */
    private int mPageSize = 1;
    /**
     * Set true whenever a page comes back with songs and false when a later page is empty or fails
     * its code check; the scroll listener reads it to choose between loadMore and the end footer.
     */
    private boolean hasMore;
    /**
     * True from onRefresh until page 1 is handled in setListData or onCompleted; while it is set
     * the scroll listener ignores load-next requests so paging cannot overlap a refresh.
     */
    private boolean isRefrensh;
    /**
     * Filled from the intent or arguments, then replaced by every parsed response; when null,
     * loadData uses jumpParams as the id instead.
     */
    private TopicInfo mTopicInfo;
    /**
     * One-based page to request: onRefresh resets it to 1, loadMore increments it before loading,
     * and subPageSize rolls it back after a failed or empty page.
     */
    private int mPage = 1;
    /**
     * Backing list handed to the adapter; setListData clears and refills it on page 1 and appends
     * on later pages, mutating it in place rather than reassigning it.
     */
    List<Song> mSongList = new ArrayList<>();

    /**
     * Query parameters in key=value form, cleared and rebuilt on every loadData call.
     */
    private List<String> reqStrings = new ArrayList<String>(1);
    HeaderAndFooterRecyclerViewAdapter mAdapter;
    BaseRecyclerExpandAdapter mBaseRecyclerAdapter;
    Fragment mFragment;
    /**
     * Id used for the request when no TopicInfo was supplied.
     */
    private String jumpParams = "";

    /**
     * Reads the serialized TopicInfo and, only when that extra is present, jumpParams; without it
     * jumpParams keeps its current value.
     */
    @Override
    public void setIntentByDelegate(Intent mIntent) {
        super.setIntentByDelegate(mIntent);
        if (mIntent != null) {
            mTopicInfo = (TopicInfo) mIntent.getSerializableExtra("TopicInfo");
            if (mIntent.hasExtra("jumpParams")) {
                jumpParams = mIntent.getStringExtra("jumpParams");
            }
        }
    }


    @Override
    public void setFragmentByDelegate(Fragment mHostingFragment) {
        this.mFragment = mHostingFragment;
        getBaseAppDelegateSoftByFragment(mHostingFragment);
    }

    @Override
    public Fragment getFragmentByDelegate() {
        return super.getFragmentByDelegate();
    }

    /**
     * Same keys as the intent path, but read from fragment arguments; here a missing jumpParams is
     * replaced by an empty string.
     */
    @Override
    public void setArgumentsByDelegate(Bundle bundle) {
        if (bundle != null) {
            mTopicInfo = (TopicInfo) bundle.getSerializable("TopicInfo");
            jumpParams = bundle.getString("jumpParams", "");
        }
    }

    /**
     * Registers only the first model, under the key that loadData looks up, so callers must pass
     * at least one model.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> modelMap = new LinkedHashMap();
        modelMap.put("ZhuanJiDetail", iModels[0]);
        return modelMap;
    }

    /**
     * Builds a new MainModel on every call, so each loadData works with a fresh model instance.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public boolean isHasTool() {
        return false;
    }

    /**
     * Views and the layout manager are set up before initDatas attaches the adapter and triggers
     * the first onRefresh.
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
     * Reapplies the transparent status bar when the screen becomes visible again, because
     * onDestroyView switches the bar back to the themed colour.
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
        // The progress state stays until the first response switches the list to recycler, empty
        // or error.
        getHLYRecyclerView().showProgress();

        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("");
        get(com.alvanix.R.id.toolbar).setBackgroundResource(0);
        // Binds the collect icon so later setCollect calls have a view to update.
        setIv_music_collect((ImageView) get(R.id.iv_music_collect));
        mRunHourseDialog = new RunHourseDialog(getActivity(), "", 0);


        getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        getHLYRecyclerView().setRefreshListener(getBaseAppDelegateSoft(this));
        getImageView(R.id.iv_collect).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white), PorterDuff.Mode.SRC_IN);

        get(R.id.status_bar).setBackgroundResource(0);
        get(R.id.status_bar).getLayoutParams().height = SystemUtils.getStatusHeight(getActivity());

        // The VIP banner appears only for a logged-in user who is not all-VIP; logged-out users
        // never see it.
        if (!PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            if (PreferencesUtil.getUser(getActivity()).isAllVip()) {
                get(R.id.llOpenVip).setVisibility(View.GONE);
            } else {
                get(R.id.llOpenVip).setVisibility(View.VISIBLE);
            }
        } else {
            get(R.id.llOpenVip).setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        // Each tap is throttled to once per 500 ms and reported with its own view id as the code
        // handled in handleMessage.
        onRxClickTimeMillis(get(R.id.ibtn_toolbar_back), 500, R.id.ibtn_toolbar_back);
        onRxClickTimeMillis(get(R.id.tv_music_collect), 500, R.id.tv_music_collect);
        onRxClickTimeMillis(get(R.id.iv_music_collect), 500, R.id.iv_music_collect);
        onRxClickTimeMillis(get(R.id.tv_music_forwar), 500, R.id.tv_music_forwar);
        onRxClickTimeMillis(get(R.id.iv_music_forwar), 500, R.id.iv_music_forwar);
        onRxClickTimeMillis(get(R.id.iv_right), 500, R.id.iv_right);
        onRxClickTimeMillis(get(R.id.llOpenVip), 500, R.id.llOpenVip);

        getHLYRecyclerView().setRefreshListener(getBaseAppDelegateSoft(this));
        // The click on the load view reloads from page 1 rather than retrying the page that
        // failed.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void initDatas() {
        initTopInfo();
        mBaseRecyclerAdapter = new BaseRecyclerExpandAdapter<Song>(getActivity(), mSongList, R.layout.listview_jinrituijian_item, getRecyclerView()) {

            @Override
            public void convert(final BaseRecyclerHolder holder, final Song item, final int position, boolean isScrolling) {
                // Starts as playing and is cleared when the current song's customId differs from
                // this row's; any exception in the block, including a missing current song, is
                // caught and logged and the row's play views keep their previous visibility.
                boolean playing = true;
                if (null == item) {
                    return;
                }

                holder.setText(R.id.tv_gequ, item.getTitle());
                try {
                    // These field setters are wrapped so one bad value only skips the remaining
                    // fields in the block instead of aborting the whole row bind.
                    VipUtils.setTextVipTag("首页-歌单-专辑详情", holder.getTextView(R.id.tv_gequ), item.getTitle(), item.getIs_vip() == 1);
                    holder.setText(R.id.tv_name, item.getDuration());
                    holder.setText(R.id.tv_songSize, item.getSize());
                    holder.setText(R.id.tv_songTime, item.getAddtime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.setText(R.id.tv_class_type, item.getClassType());
                ImageLoaderUtils.setNormal2(getActivity(), item.getPhoto(), (ImageView) holder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
                // The menu gets the whole list along with the item so actions can work on the
                // album's songs.
                holder.getView(R.id.popup_menu).setOnClickListener(view -> showMusicDialog(item.getCustomId(), item, mSongList));

                try {
                    if (!PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(item.getCustomId())) {
                        playing = false;
                    }
                    // Only the row of the current song hides the play icon and shows play_state,
                    // with a drawable chosen by getDrawableByState; a null drawable leaves the old
                    // image in place.
                    if (playing) {
                        holder.getView(R.id.iv_play).setVisibility(View.GONE);
                        holder.getView(R.id.play_state).setVisibility(View.VISIBLE);
                        Drawable stateDrawable = getDrawableByState();
                        if (stateDrawable != null) {
                            holder.setImageDrawable(R.id.play_state, stateDrawable);
                        }
                    } else {
                        holder.getView(R.id.play_state).setVisibility(View.GONE);
                        holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    }
                    holder.getView(R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the cover starts playback the same way as tapping the row.
                            SongAnimUtils.doPlayAnim(getActivity(), holder.itemView, mSongList, position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void initItemView(BaseRecyclerHolder holder) {
                super.initItemView(holder);

            }

            // Returns null, so rows have no expandable part.
            @Override
            public View getExpandView(final BaseRecyclerExpandHolder baseRecyclerHolder) {
                return null;
            }
        };

        // position indexes mSongList directly. Map.of rejects null values, so a null title or
        // sUrl is sent as an empty string.
        mBaseRecyclerAdapter.setOnItemClickListener((view, holder, position) -> {
            Song mSong = mSongList.get(position);
            EventPointUtils.Companion.postEvent("playlist_details_song_list_click",
                    Map.of("song_name", Objects.toString(mSong.getTitle(), ""), "song_sUrl", Objects.toString(mSong.getsUrl(), "")));
            SongAnimUtils.doPlayAnim(getActivity(), holder, mSongList, position);


        });
        // Wrapping in the header/footer adapter is what lets RecyclerViewStateUtils show HasMore,
        // Loading, Normal and TheEnd footers.
        mAdapter = new HeaderAndFooterRecyclerViewAdapter(mBaseRecyclerAdapter);
        getHLYRecyclerView().getRecyclerView().setAdapter(mAdapter);
        getRecyclerView().addOnScrollListener(mOnScrollListener);
        // Starts the first page load; isCollect then shows the inherited favourite state until the
        // response arrives.
        onRefresh();
        isCollect();
    }

    /**
     * Fills the header from mTopicInfo, doing nothing when it is null. A hosting fragment's
     * context is used for Glide when one is set. The background gets a radius-25 blur and the
     * second image shows the plain cover. A null edit time leaves only the label, and the title
     * falls back to the content text; when both are empty the name view is left as it was.
     */
    private void initTopInfo() {
        if (mTopicInfo != null) {
            if (mFragment == null) {
                Glide.with(getActivity()).load(mTopicInfo.getPhoto()).error(R.drawable.ic_default2item).placeholder(R.drawable.shape_skin_touming).bitmapTransform(new BlurTransformation(getActivity(), 25)).into(getImageView(R.id.iv_zhuanji_fengmian));
                Glide.with(getActivity()).load(mTopicInfo.getPhoto()).error(R.drawable.ic_default2item).placeholder(R.drawable.shape_skin_touming).into(getImageView(R.id.iv_zhuanji_fengmian2));
            } else {
                Glide.with(mFragment.requireContext()).load(mTopicInfo.getPhoto()).error(R.drawable.ic_default2item).placeholder(R.drawable.shape_skin_touming).bitmapTransform(new BlurTransformation(getActivity(), 25)).into(getImageView(R.id.iv_zhuanji_fengmian));
                Glide.with(mFragment.requireContext()).load(mTopicInfo.getPhoto()).error(R.drawable.ic_default2item).placeholder(R.drawable.shape_skin_touming).into(getImageView(R.id.iv_zhuanji_fengmian2));
            }
            getTextView(R.id.tv_listener).setText(mTopicInfo.getHits());
            if (mTopicInfo != null && mTopicInfo.getEdittime() != null) {
                getTextView(R.id.tv_edittime).setText("更新时间：" + mTopicInfo.getEdittime());
            } else {
                getTextView(R.id.tv_edittime).setText("更新时间：");
            }
            getTextView(R.id.tv_collect).setText(mTopicInfo.getFav_num());
            if (!TextUtils.isEmpty(mTopicInfo.getTitle())) {
                getTextView(R.id.tv_name).setText(mTopicInfo.getTitle());
            } else if (!TextUtils.isEmpty(mTopicInfo.getContent())) {
                getTextView(R.id.tv_name).setText(mTopicInfo.getContent());
            }
        }
    }

    /**
     * PlayManager callbacks this screen ignores; only onPlayStateChanged reacts to playback.
     */
    @Override
    public void onProgress(int progress, int duration) {

    }

    @Override
    public void onShutdown() {

    }

    @Override
    public void onAlbumListPrepared(List<Album> albums) {

    }

    @Override
    public void onPlayListPrepared(List<Song> songs) {

    }

    /**
     * Refreshes a single row; does nothing once onDestroy has cleared the adapter.
     */
    public void updateItem(int position) {
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Every state, 1, 4 or any other, posts the same message 100 after one second, which redraws
     * the whole list so the playing-row indicators follow playback.
     */
    @Override
    public void onPlayStateChanged(int state, Song song) {
        if (state == 1) {
            getMyHandler().sendEmptyMessageDelayed(100, 1000);
        } else if (state == 4) {
            getMyHandler().sendEmptyMessageDelayed(100, 1000);
        } else {
            getMyHandler().sendEmptyMessageDelayed(100, 1000);
        }
    }

    @Override
    public void onPlayRuleChanged(Rule rule) {

    }

    /**
     * Code 100 is the delayed redraw from onPlayStateChanged; the other codes are the view ids
     * registered in initListeners.
     */
    @Override
    public void handleMessage(Message msg, BaseAppDelegate mActivity) {
        switch (msg.what) {
            case 100:
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_music_collect:
                doCollect();
                break;
            case R.id.tv_music_collect:
                doCollect();
                break;
            case R.id.iv_music_forwar:
            case R.id.tv_music_forwar:
                doShared();
                break;
            case R.id.ibtn_toolbar_back:
                getActivity().onBackPressed();
                break;
            // Queues the whole list starting at index 0 and plays the first song; an empty list
            // does nothing.
            case R.id.iv_right:
                if (null != mSongList && mSongList.size() > 0) {
                    EventPointUtils.Companion.postEvent("playlist_details_exposure");
                    PlayManager.getInstance(getActivity()).setCurrentList(0, mSongList);
                    PlayManager.getInstance(getActivity()).dispatch(mSongList.get(0), "ZhuanJiDetailDelegate");
                }
                break;
            case R.id.llOpenVip:
                EventPointUtils.Companion.postEvent("playlist_details_open_vip_click");
                startActivity(OpenVipActivityV3.class);
                break;
        }
    }


    /**
     * Requires a logged-in user and a loaded topic. It logs the click, rebinds the icon, shows the
     * current isCollect state, then opens the collect dialog with the topic's sUrl and 7.
     */
    private void doCollect() {
        if (PreferencesUtil.getUser(getActivity()) == null || PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            showToast("登录信息过期,请重新登录！");
            return;
        }
        if (mTopicInfo != null) {
            EventPointUtils.Companion.postEvent("playlist_details_favorite_click",
                    Map.of("playlist_name", Objects.toString(mTopicInfo.getTitle(), ""), "playlist_sUrl", Objects.toString(mTopicInfo.getsUrl(), "")));
            setIv_music_collect((ImageView) get(R.id.iv_music_collect));
            setCollect(isCollect);
            dialogCollect(new Object[]{mTopicInfo.getsUrl(), 7});
        }
    }

    /**
     * ShareUtils.share returns a string array: element 2 fills three text arguments of the share
     * dialog, and elements 1 and 0 fill the next two.
     */
    private void doShared() {
        if (mTopicInfo != null) {
            EventPointUtils.Companion.postEvent("playlist_details_share_click",
                    Map.of("playlist_name", Objects.toString(mTopicInfo.getTitle(), ""), "playlist_sUrl", Objects.toString(mTopicInfo.getsUrl(), "")));
            String[] shareStr = ShareUtils.share(getActivity(), 4, mTopicInfo.getNickname(), mTopicInfo.getTitle(), mTopicInfo.getsUrl());
            AuthUtil.getInstance().showShareTicket(getActivity(), false, null, false, null, mTopicInfo.getPhoto(), shareStr[2], shareStr[2], shareStr[2], shareStr[1], shareStr[0], 5);
            Log.e("hhh", "-->1");
        }
    }

    /**
     * Syncs the collect icon with the inherited isCollect value, but only once a topic is known.
     */
    public void isCollect() {
        if (mTopicInfo != null) {
            setIv_music_collect((ImageView) get(R.id.iv_music_collect));
            setCollect(isCollect);
        }
    }

    /**
     * Setting page 1 and isRefrensh before loading makes setListData replace the list rather than
     * append to it.
     */
    @Override
    public void onRefresh() {
        isRefrensh = true;
        mPage = 1;
        loadData();
    }

    /**
     * 接口回调
     */
    HttpOnNextListener<ResponseBody> topic_getMusics = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean cacheOrGzip) {
            try {
                String result = responseBody.string();
                setListData(result);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String cache, boolean cacheOrGzip) {
            try {
                setListData(cache);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        // Reached for network failures and also for read or parse exceptions thrown from onNext
        // and onCacheNext. On page 1, codes 1001 to 1004 show the error view and any other code
        // shows the empty view; a later page only resets the footer. In every case the page
        // counter is rolled back.
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            ApiException ex = ExceptionEngine.handleException(e, "");
            if (getHLYRecyclerView() != null) {
                if (mPage > 1) {
                    RecyclerViewStateUtils.setFooterViewState(getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
                } else if (ex.code == 1003 || ex.code == 1002) {
                    getHLYRecyclerView().showError();
                } else if (ex.code == 1001 || ex.code == 1004) {
                    getHLYRecyclerView().showError();
                } else {
                    getHLYRecyclerView().showEmpty();
                }
            }
            subPageSize();
        }

        // Clears isRefrensh only for page 1 and always stops the pull-to-refresh spinner.
        @Override
        public void onCompleted() {
            super.onCompleted();
            if (mPage == 1) {
                isRefrensh = false;
            }
            ((HLYRecyclerView) get(R.id.recyclerView)).setRefreshing(false);
        }
    };


    /**
     * Parses the response into a TopicInfo; a null result returns before touching the list or
     * footer. Example: page 1 with a success code and 20 songs sets hasMore, shows a HasMore
     * footer whose click calls loadMore, replaces the list and sets the labels to 20 songs. Page 2
     * with no songs shows the server message, sets the footer to TheEnd, clears hasMore and rolls
     * mPage from 2 back to 1.
     */
    private void setListData(String result) throws Exception {
        TopicInfo mList = (TopicInfo) JsonUtils.parseJsonData2Obj(result, TopicInfo.class);
        if (mList == null) {
            return;
        }

        mTopicInfo = mList;
        try {
            // Header errors are swallowed so the song list is still processed.
            initTopInfo();
        } catch (Exception e) {
        }
        // Favourite state is updated only when the response says true; a false value leaves the
        // previous state, and inside this branch the JSON passed to checkCollectSuccess is always
        // the TRUE form.
        if (mList.isIs_fav()) {
            isCollect = mList.isIs_fav();
            setIv_music_collect((ImageView) get(R.id.iv_music_collect));
            setCollect(mList.isIs_fav() ? true : false);
            checkCollectSuccess(new Object[]{mList.getsUrl(), mList}, !isCollect ? "{\"isCollect\":\"FALSE\"}" : "{\"isCollect\":\"TRUE\"}");
        }
        // Builds the VIP hint with the topic's VIP song count spliced between two fixed phrases.
        setText(R.id.tvVipMusicCount, SpanUtils.with(getTextView(R.id.tvVipMusicCount)).append("含").append(mTopicInfo.getVip_number() + "").append("首会员歌曲无法畅享，会员可无限畅享").create());
        getTextView(R.id.tv_listener).setText(mTopicInfo.getHits());
        if (mTopicInfo != null && mTopicInfo.getEdittime() != null) {
            getTextView(R.id.tv_edittime).setText("更新时间：" + mTopicInfo.getEdittime());
        } else {
            getTextView(R.id.tv_edittime).setText("更新时间：");
        }
        getTextView(R.id.tv_collect).setText(mTopicInfo.getFav_num());
        if (!TextUtils.isEmpty(mTopicInfo.getTitle())) {
            getTextView(R.id.tv_name).setText(mTopicInfo.getTitle());
        } else if (!TextUtils.isEmpty(mTopicInfo.getContent())) {
            getTextView(R.id.tv_name).setText(mTopicInfo.getContent());
        }
        // This local shadows the field; this.mSongList below is the adapter's list and mSongList
        // is just the page that arrived.
        List<Song> mSongList = mList.getMusics();
        String mStrCode = JsonUtils.getCode(result);
        // A page counts as loaded only when the response code equals HostConstants.SUCCESS, even
        // if songs parsed.
        if (HostConstants.SUCCESS.equals(mStrCode)) {
            if (mPage == 1) {
                isRefrensh = false;
                if (mSongList != null && mSongList.size() > 0) {
                    hasMore = true;
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.HasMore, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadMore();
                        }
                    });
                    if (((HLYRecyclerView) get(R.id.recyclerView)) != null) {
                        ((HLYRecyclerView) get(R.id.recyclerView)).showRecycler();
                    }
                    // Clearing before addAll keeps the same list object the adapter was built
                    // with.
                    this.mSongList.clear();
                    this.mSongList.addAll(mSongList);
                    updateData();
                } else {
                    if (((HLYRecyclerView) get(R.id.recyclerView)) != null) {
                        ((HLYRecyclerView) get(R.id.recyclerView)).showEmpty();
                    }
                }
            } else {
                if (mSongList != null && mSongList.size() > 0) {
                    hasMore = true;
                    this.mSongList.addAll(mSongList);
                    updateData();
                    RecyclerViewStateUtils.setFooterViewState(((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
                } else {
                    showToast(JsonUtils.getMsg(result));
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                    hasMore = false;
                    subPageSize();
                }
            }

        } else {
            // A failed code on page 1 shows the empty view without changing mPage; on later pages
            // it ends paging and rolls the page back.
            if (mPage == 1) {
                if (((HLYRecyclerView) get(R.id.recyclerView)) != null) {
                    ((HLYRecyclerView) get(R.id.recyclerView)).showEmpty();
                }
            } else {
                showToast(JsonUtils.getMsg(result));
                RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                hasMore = false;
                subPageSize();
            }
        }

        // The count labels change only when the list is non-empty, so an empty first page keeps
        // whatever they showed before.
        if (mAdapter != null && this.mSongList != null && this.mSongList.size() > 0) {
            getTextView(R.id.tv_music_num).setText("播放全部 (" + this.mSongList.size() + "首)");
            getTextView(R.id.tv_music_num2).setText(this.mSongList.size() + "首");
        }
    }


    /**
     * Requests the next page on scrolling to the end, unless the footer is already Loading or a
     * refresh is running, which prevents duplicate requests for the same page.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            RecyclerViewLoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView());
            if (state == RecyclerViewLoadingFooter.State.Loading || isRefrensh) {
                return;
            }
            if (hasMore) {//是否还有下一页
                loadMore();
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * The footer goes to Loading before the request, which also blocks the scroll listener from
     * calling here again until the page is handled.
     */
    private void loadMore() {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Loading, null);
        mPage++;
        loadData();
    }

    /**
     * Both branches send id and sUrl with the same value, the topic's sUrl or jumpParams, add uid
     * only for a logged-in user, then the page, and register the request through addSubscription
     * with topic_getMusics as the listener.
     */
    private void loadData() {
        reqStrings.clear();
        if (mTopicInfo != null) {
            reqStrings.add("id=" + mTopicInfo.getsUrl());
            reqStrings.add("sUrl=" + mTopicInfo.getsUrl());
            UserInfo userInfo = PreferencesUtil.getUser(getActivity());
            if (userInfo != null && userInfo.isLogin()) {
                reqStrings.add("uid=" + userInfo.getUid());
            }
            if (mPageSize != 0) {
                reqStrings.add("page=" + mPage);
            }
            addSubscription(((MainModel) getiModelMap().get("ZhuanJiDetail")).topic_detail(reqStrings, getRxAppCompatActivity(), topic_getMusics));
        } else {
            reqStrings.add("id=" + jumpParams);
            reqStrings.add("sUrl=" + jumpParams);
            UserInfo userInfo = PreferencesUtil.getUser(getActivity());
            if (userInfo != null && userInfo.isLogin()) {
                reqStrings.add("uid=" + userInfo.getUid());
            }
            if (mPageSize != 0) {
                reqStrings.add("page=" + mPage);
            }
            addSubscription(((MainModel) getiModelMap().get("ZhuanJiDetail")).topic_detail(reqStrings, getRxAppCompatActivity(), topic_getMusics));
        }
    }

    /**
     * Undoes a page increment with a floor of 1: a failure on page 3 leaves 2, and one on page 1
     * goes to 0 and is raised back to 1.
     */
    public void subPageSize() {
        mPage--;
        if (mPage <= 0) {
            mPage = 1;
        }
    }


    private void updateData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks the view up on every call rather than caching it.
     */
    public HLYRecyclerView getHLYRecyclerView() {
        return (HLYRecyclerView) get(R.id.recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return getHLYRecyclerView().getRecyclerView();
    }


    /**
     * Unregisters what onResume registered, so playback and EventBus updates reach this screen
     * only while it is resumed.
     */
    @Override
    public void onPause() {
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
     * Music start and state events both redraw the list; any other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent taskEvent) {
        if (taskEvent == null) return;
        switch (taskEvent.type) {
            case EventBusType.EVENTBUS_MUSIC_STATE_START:
                updateData();
                break;
            case EventBusType.EVENTBUS_MUSIC_STATE:
                updateData();
                break;
            default:
                break;
        }
    }

    /**
     * Clearing the adapter turns updateItem, updateData and the redraw in handleMessage into
     * no-ops for messages that arrive after destruction.
     */
    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            mAdapter = null;
        }
        mTopicInfo = null;
        topic_getMusics = null;
        mFragment = null;
        super.onDestroy();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_zhuanji_detail;
    }

    /**
     * Restores the themed status bar colour and fitsSystemWindows, undoing the transparent bar set
     * in initWidget and onSupportVisible.
     */
    @Override
    public void onDestroyView() {
        ImmersionBar.with(getRxAppCompatActivity())
                .statusBarColor(com.alvanix.R.color.app_theme_main_color)
                .fitsSystemWindows(true)
                .init();
        super.onDestroyView();
    }
}
