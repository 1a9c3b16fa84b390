/*
 * Runs the video detail screen. A VideoInfo arrives from the intent or the arguments and is shown
 * at once. The screen then fetches full details through the MainModel registered as "VideoDetail"
 * and replaces mVideoInfo with the parsed result. initWidget fixes the call order: EventBus
 * registration, views, listeners, data loading, then a one-time player setup whose progress
 * listener enforces trial playback on VIP videos. Collect, download and forward taps reach
 * handleMessage and wait until loadDataFinish is set. A download passes through
 * download_readyDownload, then a CheckMusic dialog, then download_downloadAction, and finally a
 * DataServiceUtils task.
 */
package com.alvanix.kekedj.ui.module.main.video.detail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okserver.download.DownloadTask;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.databinding.FragmentViewPlayDetailJplayBinding;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.event.UserEvent;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.VipKeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.CheckMusic;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.model.VipCharge;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.user.DJPageActivity2;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.DataServiceUtils;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ShareUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.kekedj.views.CustomGSYVideoPlayerView;
import com.alvanix.kekedj.views.RoundBackgroundSpan;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.model.ParamsConfig;
import com.alvanix.model.UserInfo;
import com.alvanix.model.VideoPermission;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.DialogUtils;
import com.alvanix.utils.HandlerUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:视频详情
 */

public class VideoDetailDelegete extends VipKeKeAppDelegate implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Typed binding taken from create(); every view accessor below reads it.
     */
    private FragmentViewPlayDetailJplayBinding mViewBinding;
    /**
     * Reused parameter list for video_detail; loadData clears it first so only the current sUrl is
     * sent.
     */
    private List<String> reqStrings = new ArrayList<>(1);
    /**
     * Last whole second seen by the progress listener, so the trial check runs once per second
     * rather than on every progress tick.
     */
    private long lastPlayTime = 0;
    /**
     * is_vip copied from the video in initPlayer; isStop treats 1 as a VIP-only video.
     */
    private int mIsVip = 0;
    /**
     * Uploader uid from initPlayer, compared by isStop against the logged-in user.
     */
    private String mUid;
    /**
     * Cached user, refreshed by initPlayer, checkState and refreshInitUser, and read on every
     * progress tick.
     */
    private UserInfo mUserInfo;
    //存放下载任务
    private DownloadTask mDownloadTask;

    /**
     * Lets checkLoginStateShowToast run only for the first setup that has a non-empty m3u8 URL.
     */
    private boolean isFirstInto = true;
    /**
     * Set on the first initPlayer call with a VideoInfo and never reset, so the player and its
     * listeners are configured at most once.
     */
    private boolean isInitPlayer = false;

    /**
     * Keeps a typed reference to the binding the base class inflates.
     */
    @Override
    public ViewDataBinding create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = super.create(inflater, container, savedInstanceState);
        mViewBinding = (FragmentViewPlayDetailJplayBinding) viewDataBinding;
        return viewDataBinding;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_view_play_detail_jplay;
    }

    /**
     * Starts as the VideoInfo passed in and is replaced by the detail parsed in setListData
     * whenever that parse is non-null.
     */
    private VideoInfo mVideoInfo;

    /**
     * Activity path; reads the same "VideoInfo" key as the arguments path below.
     */
    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        mVideoInfo = (VideoInfo) intent.getSerializableExtra("VideoInfo");
    }

    @Override
    public void setArgumentsByDelegate(Bundle saveState) {
        super.setArgumentsByDelegate(saveState);
        mVideoInfo = (VideoInfo) saveState.getSerializable("VideoInfo");
    }

    /**
     * Registers only the first model, under "VideoDetail"; loadData and order_getFastCombo look it
     * up by that key and cast it to MainModel.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> mapModels = new LinkedHashMap<>();
        mapModels.put("VideoDetail", iModels[0]);
        return mapModels;
    }

    /**
     * Each call builds a fresh map holding a new MainModel.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        // initPlayer runs after initDatas and uses whatever mVideoInfo holds at that moment.
        super.initWidget();
        EventBusType.register(this);
        // 子类可重写
        initViews();
        initListeners();
        initDatas();
        initPlayer(mVideoInfo);

        //********************视频相关***********start**************
        mViewBinding.tvMusicCollect.setText("0");
        mViewBinding.tvMusicDownload.setText("0");
    }

    @Override
    public boolean isHasTool() {
        // The base toolbar is turned off; initViews restyles the shared toolbar instead.
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        // 另起一套 toolbar，不可用 super的 setToolBar()
        ImmersionBar.with(getRxAppCompatActivity())
                .fullScreen(false)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
        // With the status bar transparent and content drawn beneath it, the title is hidden, back
        // is shown, the background is cleared, and the toolbar alone fits system windows so it
        // sits below the status bar.
        getTextView(R.id.tv_toolbar_title).setVisibility(View.GONE);
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(com.alvanix.R.id.toolbar).setBackgroundResource(0);
        get(com.alvanix.R.id.toolbar).setFitsSystemWindows(true);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The view id doubles as the message code that handleMessage switches on.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);

        // Collect, download and forward are throttled to one tap per 500 ms and delivered to
        // handleMessage under their view ids.
        onRxClickTimeMillis(get(R.id.ll_music_collect), 500, R.id.ll_music_collect);
        onRxClickTimeMillis(get(R.id.ll_music_download), 500, R.id.ll_music_download);
        onRxClickTimeMillis(get(R.id.ll_music_forwar), 500, R.id.ll_music_forwar);

        getView(R.id.ivDjPhoto).setOnClickListener(new View.OnClickListener() {//跳转到dj主播
            @Override
            public void onClick(View v) {
                if (mVideoInfo == null) {
                    showToast("数据加载中，请稍等！");
                    return;
                }
                // An empty dj_id or a video id of "0" is treated as details not yet loaded.
                if (mVideoInfo.getDj_id() == null || TextUtils.isEmpty(mVideoInfo.getDj_id()) || "0".equals(mVideoInfo.getId())) {
                    showToast("数据加载中，请稍等！");
                    return;
                }
                // Map.of does not accept null values, so a null nickname is sent as an empty
                // string.
                EventPointUtils.Companion.postEvent("video_details_author_click", Map.of(
                                "dj_id", mVideoInfo.getDj_id(),
                                "dj_name", mVideoInfo.getNickname() == null ? "" : mVideoInfo.getNickname()
                        )
                );
                // The DJ page receives only the id and isDj=1.
                DJInfo djInfo = new DJInfo();
                djInfo.setId(mVideoInfo.getDj_id());
                djInfo.setIsDj(1);
                DJPageActivity2.startDJPage(getActivity(), djInfo);
            }
        });
        get(com.alvanix.R.id.toolbar).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (get(com.alvanix.R.id.toolbar) != null) {
                    AppConfig.showFloatViewTop = get(com.alvanix.R.id.toolbar).getBottom();
                }
            }
        }, 500);
    }

    private void initPlayer(VideoInfo videoInfo) {
        if (isInitPlayer || videoInfo == null) return;
        isInitPlayer = true;
        // Resets the shared flag so the trial pause can fire again for this video.
        ParamsConfig.isShowed = false;
        mUid = videoInfo.getUid();
        mIsVip = videoInfo.getIs_vip();
        mUserInfo = PreferencesUtil.getUser(getActivity());
        // Detaches any earlier listener before installing the new one.
        mViewBinding.videoplayer.setGSYVideoProgressListener(null);
        mViewBinding.videoplayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                long second = stringForTime(currentPosition);
                if (lastPlayTime != second) {
                    long time = ParamsConfig.LoginCurrentTimeLong;
                    if (mUserInfo.isLogin()) time = ParamsConfig.VipCurrentTimeLong;
                    // 达到试看时长后再做限制
                    if (second >= time) {
                        if (ParamsConfig.userLoginState) {
                            if (isStop()) { //大于以后判断是否为vip
                                System.out.println("  ParamsConfig.isShowed = " + ParamsConfig.isShowed);
                                if (!mUserInfo.isAllVip() && mVideoInfo.getIs_vip() == 1) {
                                    if (ParamsConfig.isShowed) return;
                                    // seekTo takes milliseconds; a limit of 30 seconds becomes
                                    // 30000.
                                    mViewBinding.videoplayer.seekTo(time * 1000);
                                    mViewBinding.videoplayer.onVideoPause();
                                    EventBus.getDefault().post(new VideoPermission("视频播放", time + "秒试听停止"));
                                }
                            }
                        } else if (second == time) {
                            EventBus.getDefault().post(new VideoPermission("视频播放-时间到", time + "秒试听停止"));
                        } else {
                            EventBus.getDefault().post(new VideoPermission("视频播放-进度", time + "秒试听停止"));
                        }
                    }
                }
                // Updated on every tick, so each second reaches the check at most once unless a
                // seek revisits it.
                lastPlayTime = second;
            }
        });
        // With an empty m3u8 URL nothing is loaded, yet isInitPlayer stays true, so no later call
        // retries setup.
        if (!TextUtils.isEmpty(videoInfo.getM3u8Url())) {
            mViewBinding.videoplayer.setUp(videoInfo.getM3u8Url(), videoInfo.getPhoto());
            // Double tap calls doCollect directly, without the loadDataFinish gate the collect
            // button has.
            mViewBinding.videoplayer.setDoubleClickListener(new CustomGSYVideoPlayerView.DoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    // 双击收藏
                    doCollect();
                }
            });
            if (isFirstInto) {
                isFirstInto = false;
                checkLoginStateShowToast();
            }
        }
    }

    private void checkLoginStateShowToast() {
        if (!ParamsConfig.userLoginState) {
        }
    }

    //暂停播放
    public void pausePlay() {
        mViewBinding.videoplayer.onVideoPause();
    }

    /**
     * Returns whole seconds only for 0 < timeMs < 86,400,000 (24 h); e.g. 90500 gives 90, while 0,
     * negatives and longer values give 0.
     */
    long stringForTime(long timeMs) {
        if (timeMs > 0 && timeMs < 24 * 3600 * 1000) {
            return timeMs / 1000;
        }
        return 0;
    }

    @Override
    public void initDatas() {
        super.initDatas();
        if (!setVideoData()) {
            showToast("播放信息为空！");
            return;
        }

        try {
            // 加载 视频详情 数据
            onRefresh();
            // 是否收藏
            isCollect();
        } catch (Exception e) {
            this.getRxAppCompatActivity().onBackPressedSupport();
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activityDelegate) {
        super.handleMessage(msg, activityDelegate);
        // msg.what holds the view ids wired in initListeners; collect, download and forward stay
        // blocked until the detail response or its error sets loadDataFinish.
        switch (msg.what) {
            case R.id.ll_music_collect: //收藏
                if (!loadDataFinish) {
                    showToast("数据加载中，请稍等！");
                    return;
                }
                doCollect();
                break;

            case R.id.ll_music_download: //下载
                if (!loadDataFinish) {
                    showToast("数据加载中，请稍等！");
                    return;
                }
                doDownload();
                break;

            case R.id.ll_music_forwar: //转发
                if (!loadDataFinish) {
                    showToast("数据加载中，请稍等！");
                    return;
                }
                doShared();
                break;
            case R.id.ibtn_toolbar_back: //返回
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Reached from the CheckMusic dialog when downMp3 is 1. It returns false only when there is no
     * video and true otherwise, including when the user is not logged in.
     */
    private boolean downLoadVideo() {
        if (mVideoInfo == null) return false;
        //网络请求处理
        UserInfo info = PreferencesUtil.getUser(getActivity());
        if (info == null) return true;
        if (info.isNotLogin()) {
            showToast("亲，要登录才能下载哦~~~");
            return true;
        }

        List<String> params = new ArrayList<>();
        // The same mid value 4 is sent by the collect and readyDownload requests.
        params.add("sUrl=" + mVideoInfo.getsUrl());
        params.add("mid=4");

        // The response is handled by DownLoadHttpOnNextList, which ends in setDownLoadData2.
        addSubscription(onRequest(params, "download_downloadAction", "正在操作...", false, true, false, new DownLoadHttpOnNextList()));
        return true;
    }

    /**
     * 解析下载数据
     */
    private boolean setDownLoadData2(String result) throws JSONException {
        // Returns true when it stops early (non-success code or empty downUrl) and false once a
        // download has started or the re-download dialog is shown. It looks up an earlier download
        // record keyed by the m3u8 URL. Only when that record's VideoInfo has a download URL whose
        // file exists under videoDownloadPath does it ask before downloading again; every other
        // path starts the task at once.
        String code = JsonUtils.getCode(result);
        if (!HostConstants.SUCCESS.equals(code)) {
            showToast(JsonUtils.getMsg(result));
            return true;
        }
        final String downUrl = JsonUtils.getByKeyInData(result, "downUrl");
        if (StringHelper.isEmpty(downUrl)) {
            showToast("无法下载,请检查链接！");
            return true;
        }
        showToast("后台下载中，请耐心等待下载完成！");
        if (DownloadManager.getInstance().get(mVideoInfo.getM3u8Url()) != null && DownloadManager.getInstance().get(mVideoInfo.getM3u8Url()).extra1 != null) {
            VideoInfo bean = (VideoInfo) DownloadManager.getInstance().get(mVideoInfo.getM3u8Url()).extra1;
            if (bean != null) {
                // The local file name is derived from the earlier record's download URL, not from
                // the new downUrl.
                File file = new File(DataServiceUtils.videoDownloadPath, HttpUtils.getUrlFileName(bean.getDownloadUrl()));
                if (!TextUtils.isEmpty(bean.getDownloadUrl()) && file.exists()) {
                    showDialogOnSure("已经下载过了，是否重新下载？", true, new DialogUtils.DialogOnClickListener() {
                        @Override
                        public boolean onSure(View v) {
                            // On confirm, the new task replaces mDownloadTask; on cancel, nothing
                            // is started.
                            mDownloadTask = DataServiceUtils.doSingleFileVideoService2(getActivity(), true, mVideoInfo, downUrl);
                            return false;
                        }

                        @Override
                        public boolean onCancel(View v) {
                            return false;
                        }
                    });
                } else {
                    mDownloadTask = DataServiceUtils.doSingleFileVideoService2(getActivity(), true, mVideoInfo, downUrl);
                }

            } else {
                mDownloadTask = DataServiceUtils.doSingleFileVideoService2(getActivity(), true, mVideoInfo, downUrl);
            }
        } else {
            mDownloadTask = DataServiceUtils.doSingleFileVideoService2(getActivity(), true, mVideoInfo, downUrl);
        }
        return false;
    }

    /**
     * 收藏
     */
    private void doCollect() {
        // The login check reads the stored user twice; a null or logged-out user stops here before
        // any event is posted.
        if (PreferencesUtil.getUser(getActivity()) == null || !PreferencesUtil.getUser(getActivity()).isLogin()) {
            showToast("登录信息过期,请重新登录！");
            return;
        }
        if (mVideoInfo != null) {
            EventPointUtils.Companion.postEvent("video_details_favorite_click", Map.of(
                            "video_name", mVideoInfo.getTitle() == null ? "" : mVideoInfo.getTitle(),
                            "video_sUrl", mVideoInfo.getsUrl() == null ? "" : mVideoInfo.getsUrl()
                    )
            );
            // Binds the shared collect icon and passes the current state, so dialogCollect's
            // progress label reads "正在取消..." when already collected.
            setIv_music_collect(mViewBinding.ivMusicCollect);
            setCollect(isCollect);
            dialogCollect(new Object[]{mVideoInfo.getsUrl(), 4});
        }
    }

    public VideoInfo getVideoInfo() {
        return mVideoInfo;
    }

    @Override
    public void dialogCollect(Object[] strings) {
        // strings[0] is sent as sUrl and strings[1] must be an Integer, since the cast to int
        // unboxes it and any other type throws ClassCastException.
        UserInfo info = PreferencesUtil.getUser(getActivity());
        if (info == null || !info.isLogin()) {
            showToast("您尚未登陆，请先登陆!");
            return;
        }
        if (strings == null) return;
        //网络请求处理
        Object sUrl = strings[0];
        int mid = (int) strings[1];
        List<String> params = new ArrayList<>();
        params.add("sUrl=" + sUrl);
        params.add("mid=" + mid);
        addSubscription(onRequest(params, "favs_doJob", isCollect ? "正在取消..." : "正在收藏...", false, true, true, new HttpOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody o, boolean isFromCach) {
                try {
                    VLog.e("imageView", iv_music_collect.toString());
                    String result = o.string();
                    String content = JsonUtils.getDataJson(result);
                    JSONObject jsonString = new JSONObject(content);
                    // getString throws if fav_num is absent; the catch then leaves both the
                    // counter and the icon unchanged.
                    String fav_num = jsonString.getString("fav_num");
                    if (fav_num != null && !TextUtils.isEmpty(fav_num))
                        mViewBinding.tvMusicCollect.setText(fav_num);
                    // isCollect becomes true exactly when the response code equals
                    // HostConstants.SUCCESS.
                    isCollect = HostConstants.SUCCESS.equals(JsonUtils.getCode(result));//收藏状态控制
                    iv_music_collect.setSelected(isCollect);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Dismisses the base class's loading dialog once the request finishes.
                if (mRunHourseDialog != null) {
                    mRunHourseDialog.dismiss();
                }
            }
        }));
    }

    public void setListerers() {
    }

    private void doDownload() {
        // Stops unless checkPermission(1) passes, before any login check or request.
        if (!checkPermission(1)) return;

        //网络请求处理
        UserInfo info = PreferencesUtil.getUser(getActivity());
        if (info == null) return;
        if (info.isNotLogin()) {
            showToast("亲，要登录才能下载哦~~~");
            return;
        }
        EventPointUtils.Companion.postEvent("video_details_download_click",Map.of(
                "video_name", mVideoInfo.getTitle() == null ? "" : mVideoInfo.getTitle(),
                "video_sUrl", mVideoInfo.getsUrl() == null ? "" : mVideoInfo.getsUrl()
        ));
        List<String> params = new ArrayList<>();
        params.add("sUrl=" + mVideoInfo.getsUrl());
        params.add("mid=4");
        // The readyDownload result goes to CheckMusicHttpOnNextList, which shows the VIP/download
        // dialog.
        addSubscription(onRequest(params, "download_readyDownload", "正在操作...", false, true, true, new CheckMusicHttpOnNextList(mVideoInfo)));

    }

    private void doShared() {
        // 分享视频
        if (mVideoInfo != null) {
            EventPointUtils.Companion.postEvent("video_details_shared_click",Map.of(
                            "video_name", mVideoInfo.getTitle() == null ? "" : mVideoInfo.getTitle(),
                            "video_sUrl", mVideoInfo.getsUrl() == null ? "" : mVideoInfo.getsUrl()
                    )
            );
            // The returned array must hold at least three entries; indexes 2, 1 and 0 are passed
            // in that order to the share dialog.
            String[] titles = ShareUtils.share(getActivity(), 2, mVideoInfo.getAuthor(), mVideoInfo.getTitle(), mVideoInfo.getsUrl());
            AuthUtil.getInstance().showShareTicket(getActivity(), false, null,
                    false, null, mVideoInfo.getPhoto(), titles[2], titles[2], titles[2], titles[1], titles[0], 5);
        }
    }

    /**
     * 是否已收藏
     */
    public void isCollect() {
        // Uses is_fav from the VideoInfo passed in, so the icon is correct before the detail
        // response arrives.
        if (mVideoInfo != null) {
            setIv_music_collect(mViewBinding.ivMusicCollect);
            isCollect = mVideoInfo.isIs_fav();
            setCollect(isCollect);
            mViewBinding.ivMusicCollect.setSelected(isCollect);
        }
    }

    private boolean setVideoData() {
        if (mVideoInfo == null) return false;

        //播放视频信息
        try {
            // Removes every space from the title, e.g. "Night Mix" becomes "NightMix". A null
            // title throws here, the exception is only printed, and the method still returns true.
            mViewBinding.tvTopGequ.setText(mVideoInfo.getTitle().replace(" ", ""));
            mViewBinding.tvTopGequ.setTextColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        //先返回正常状态
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        //剩下交给super
        return super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewBinding.videoplayer.onVideoPause();
    }

    @Override
    public void onResume() {
        // Keeps the screen on while visible; onDestroy clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
        // checkState runs before playback restarts, so the permission event can fire first.
        checkState();
        try {
            // Restarts playback only after initPlayer has completed setup with a VideoInfo.
            if (isInitPlayer) {
                mViewBinding.videoplayer.startPlayLogic();
            }
        } catch (Exception e) {//防止某些特殊情况，获取VideoPlayer悬空
        }

        // Recomputes the toolbar bottom on every resume, again after 500 ms for layout.
        if (get(com.alvanix.R.id.toolbar) != null) {
            get(com.alvanix.R.id.toolbar).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (get(com.alvanix.R.id.toolbar) != null) {
                        AppConfig.showFloatViewTop = get(com.alvanix.R.id.toolbar).getBottom();
                    }
                }
            }, 500);
        }
    }

    /**
     * Posts the VipCurrentTimeLong trial event only for a VIP video that has an uploader uid, when
     * the viewer is neither that uploader nor an all-VIP user.
     */
    private void checkState() {
        if (mVideoInfo.getIs_vip() == 0) return;
        String uid = mVideoInfo.getUid();
        LogUtils.e("checkState", uid, mVideoInfo.getIs_vip());
        if (uid == null) return;
        mUserInfo = PreferencesUtil.getUser(getActivity());
        if (mUserInfo.getUid().equals(uid)) return;
        if (mUserInfo.isAllVip()) return;
        EventBus.getDefault().post(new VideoPermission("视频播放", ParamsConfig.VipCurrentTimeLong + "秒试听停止"));
    }

    /**
     * Returns true for a VIP video with a known uploader unless the viewer is both that uploader
     * and all-VIP. A non-uploader all-VIP viewer still gets true here; the progress listener
     * excludes that user separately through isAllVip.
     */
    private boolean isStop() {
        if (mIsVip != 1) return false;
        if (mUid == null) return false;
        if (mUserInfo.getUid().equals(mUid) && mUserInfo.isAllVip()) return false;
        return true;
    }

    /**
     * Handles video_detail for both network and cached responses; any parse failure is routed to
     * onError.
     */
    HttpOnNextListener<ResponseBody> similar_listListeners = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody o, boolean isFromCache) {
            try {
                String result = o.string();
                setListData(result);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String json, boolean isFromCache) {
            super.onCacheNext(json, isFromCache);
            try {
                setListData(json);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Set on failure too, so the gated buttons stop answering "loading".
            loadDataFinish = true;
            showToastError(e);
        }
    };

    @Override
    public void onDestroy() {
        try {
            LogUtils.e("VideoDetailDelegete", "onDestroy");
            // The progress listener is detached before release so no tick runs against a released
            // player.
            mViewBinding.videoplayer.setGSYVideoProgressListener(null);
            mViewBinding.videoplayer.release();
        } catch (Exception e) {
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        HandlerUtils.removeMessages(16543);
        // Pairs with the registration in initWidget.
        EventBusType.unregister(this);
        super.onDestroy();
    }

    /**
     * On a success code and a parseable VipCharge, stores its JSON in the default MMKV under
     * "VipChargeJson" and runs successRunnable only when isCall is true. Any exception is shown as
     * a toast through onError.
     */
    public void order_getFastCombo(boolean showDialog, boolean isCall, Runnable successRunnable) {
        addSubscription(((MainModel) getiModelMap().get("VideoDetail")).order_getFastCombo(getRxAppCompatActivity(), showDialog, new HttpOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody o, boolean isFromCach) {
                try {
                    String result = o.string();
                    if (HostConstants.SUCCESS.equals(JsonUtils.getCode(result))) {
                        VipCharge vipCharge = (VipCharge) JsonUtils.parseJsonData2Obj(result, VipCharge.class);
                        if (vipCharge != null) {
                            MMKV.defaultMMKV().putString("VipChargeJson", GsonUtils.toJson(vipCharge));
                            if (isCall) {
                                successRunnable.run();
                            }
                        }
                    }
                } catch (Exception e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(ExceptionEngine.handleException(e, "order_getComboV2").message);
            }
        }));
    }

    @Override
    public void refreshInitUser() {
        // Re-reads the stored user so later progress ticks use the new login or VIP state.
        mUserInfo = PreferencesUtil.getUser(getActivity());
    }

    @Override
    public void onRefresh() {
        // 加载视频详情
        loadData();

    }

    /**
     * With no video, no request is sent and loadDataFinish stays false, so collect, download and
     * forward remain blocked.
     */
    private void loadData() {
        reqStrings.clear();
        if (mVideoInfo != null) {
            reqStrings.add("sUrl=" + mVideoInfo.getsUrl());
            addSubscription(((MainModel) getiModelMap().get("VideoDetail")).video_detail(reqStrings, getRxAppCompatActivity(), similar_listListeners));
        }
    }

    private boolean loadDataFinish = false;

    private void setListData(String result) throws Exception {
        // Set before parsing, so even a failed parse unblocks the action buttons.
        loadDataFinish = true;
        // If parsing yields null, mVideoInfo keeps its previous value, the exception below is
        // swallowed, and the UI keeps its previous values.
        VideoInfo video = (VideoInfo) JsonUtils.parseJsonData2Obj(result, VideoInfo.class);
        if (video != null) mVideoInfo = video;
        try {
            isCollect = video.isIs_fav();
            setCollect(isCollect);
            mViewBinding.ivMusicCollect.setSelected(isCollect);
            setTextVideoDetail(mVideoInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the date, the collect and download counts and the DJ avatar. For a VIP video shown to
     * a viewer for whom isShowTag is true, the title gets custom badges; otherwise VipUtils
     * renders it.
     */
    private void setTextVideoDetail(VideoInfo mVideo) {
        if (mVideo != null) {
            mViewBinding.tvPublishDate.setText("发布时间：" + mVideo.getAddtime());
            mViewBinding.tvMusicCollect.setText(mVideo.getFav_num());//===收藏=====
            mViewBinding.tvMusicDownload.setText(mVideo.getDown_num());//===下载=====
            Glide.with(getActivity()).load(mVideo.getDj_photo()).into(mViewBinding.ivDjPhoto);

            final String title = mVideo.getTitle();
            try {
                if (isShowTag(mVideo.getUid()) && mVideo.getIs_vip() == 1) {
                    mViewBinding.tvTopGequ.setTextColor(Color.BLACK);
                    // AbsoluteSizeSpan takes pixels, so 12 sp is converted; at a scaled density of
                    // 3 this gives 36 px.
                    int spanSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getActivity().getResources().getDisplayMetrics());
                    // The index layout drives the span ranges below: " VIP " occupies 0–4 and "
                    // 试看 " occupies 5–9, so the title starts at 10. The VIP badge spans 0–6, and
                    // range 5–6 is then overlaid with a transparent background to make the gap.
                    // The 试看 badge spans 6–10, and the title color covers 10 to the end.
                    String itemSpan = " VIP " + "  试看 " + title;
                    SpannableStringBuilder spanString = new SpannableStringBuilder(itemSpan);
                    spanString.setSpan(new RoundBackgroundSpan(Color.parseColor("#F98F1D"), 5), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//VIP加颜色
                    spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#262729")), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//VIP的字体颜色黑色
                    spanString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//VIP字体加粗外加斜体
                    spanString.setSpan(new AbsoluteSizeSpan(spanSize), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//字体大小
                    spanString.setSpan(new RoundBackgroundSpan(Color.parseColor("#F98F1D"), 5), 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//试看加颜色
                    spanString.setSpan(new RoundBackgroundSpan(Color.TRANSPARENT, 5), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//VIP与试看中间空格间隙透明
                    spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#262729")), 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//试看的字体颜色黑色
                    spanString.setSpan(new StyleSpan(Typeface.BOLD), 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//试看字体加粗
                    spanString.setSpan(new AbsoluteSizeSpan(spanSize), 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//字体大小
                    spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#E0E0E0")), 10, itemSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//标题字体的颜色浅灰
                    mViewBinding.tvTopGequ.setText(spanString);
                } else {
                    mViewBinding.tvTopGequ.setTextColor(Color.WHITE);
                    VipUtils.setTextVipTag("视频详情-标题", mViewBinding.tvTopGequ, title, mVideo.getIs_vip() == 1);
                }
            } catch (Exception e) {
                // Any failure while building spans falls back to the same plain VipUtils rendering
                // as the else branch.
                mViewBinding.tvTopGequ.setTextColor(Color.WHITE);
                VipUtils.setTextVipTag("视频详情-标题", mViewBinding.tvTopGequ, title, mVideo.getIs_vip() == 1);
            }
        }
    }

    //判断非会员不能收看
    private boolean isShowTag(String tuid) {
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        if (userInfo.isLogin()) {
            if (userInfo.getUid().equals(tuid)) return false;//允许查看自己发的视频没有加试看
            if (userInfo.isAllVip()) return false;//VIP查看
        }
        return true;
    }

    //下载
    public class DownLoadHttpOnNextList extends HttpOnNextListener<ResponseBody> {
        @Override
        public void onNext(ResponseBody o, boolean isFromCach) {
            try {
                String result = o.string();
                String content = JsonUtils.getDataJson(result);
                JSONObject jsonString = new JSONObject(content);
                // A missing down_num throws here, so onError runs and setDownLoadData2 is skipped.
                String down_num = jsonString.getString("down_num");
                if (down_num != null && !TextUtils.isEmpty(down_num))
                    mViewBinding.tvMusicDownload.setText(down_num);
                setDownLoadData2(result);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String json, boolean isFromCache) {
            super.onCacheNext(json, isFromCache);
            try {
                setDownLoadData2(json);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToast(ExceptionEngine.handleException(e, ""));
        }
    }

    //检查下载条件
    class CheckMusicHttpOnNextList extends HttpOnNextListener<ResponseBody> {
        /**
         * The video captured when the request was made, used for the analytics fields.
         */
        private VideoInfo mVideo;

        public CheckMusicHttpOnNextList(VideoInfo video) {
            this.mVideo = video;
        }

        @Override
        public void onNext(ResponseBody o, boolean isFromCach) {
            try {
                String result = o.string();
                VLog.i(this, result);
                if (!HostConstants.SUCCESS.equals(JsonUtils.getCode(result))) {
                    showToast(JsonUtils.getMsg(result));
                    return;
                }
                final CheckMusic checkMusic = (CheckMusic) JsonUtils.parseJsonData2Obj(result, CheckMusic.class);
                if (checkMusic == null) {
                    showToast("获取信息失败！");
                    return;
                }
                // Label of the confirm button: a download when downMp3 is 1, otherwise an offer to
                // open VIP.
                String mId = checkMusic.getDownMp3() == 1 ? "立即下载" : "开通会员继续下载";
                //显示自定义Dialog
                if (mVipDialog != null) {
                    mVipDialog.dismiss();
                }
                mVipDialog = DialogUtils.showDialogVip(getActivity(), false, com.alvanix.R.layout.dialog_vip, checkMusic.getTitle(), checkMusic.getFileType(), checkMusic.getLength(), checkMusic.getSize(), checkMusic.getBitrate(), checkMusic.getJfmsg(), checkMusic.getCzmsg(), mId, null, "取消", checkMusic.getLow_size(), false, new DialogUtils.DialogOnClickListener() {
                    @Override
                    public boolean onSure(View v) {
                        // Only the tv_left button acts; other clicks return false without doing
                        // anything.
                        if (v.getId() == com.alvanix.R.id.tv_left) {
                            if (checkMusic.getDownMp3() == 1) {
                                downLoadVideo();
                            } else {
                                EventPointUtils.Companion.postEvent("video_details_continue_membership_click",Map.of(
                                                "video_name", mVideo.getTitle() == null ? "" : mVideo.getTitle(),
                                                "video_sUrl", mVideo.getsUrl() == null ? "" : mVideo.getsUrl()
                                        )
                                );
                                startActivity(OpenVipActivityV3.class);
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onCancel(View v) {
                        return false;
                    }
                }, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    }
                });

                // The exposure listener is attached before show() so the event is posted on the
                // first display.
                mVipDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        //弹窗曝光
                        EventPointUtils.Companion.postEvent("video_details_download_popup_exposure");
                    }
                });

                mVipDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToast(ExceptionEngine.handleException(e, ""));
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {
        switch (event.type) {
            case EventBusType.EVENTBUS_FLOATING_VIEW:
                if ("权限通知".equals(event.title) && event.data instanceof Object[]) {
                    Object[] objects = (Object[]) event.data;

                    String title = (String) objects[0];
                    Boolean isShow = (boolean) objects[1];
                    int num = (int) objects[2];
                    Context value = (Context) objects[3];

                    String name = value.getClass().getSimpleName();
                    String name2 = getActivity().getClass().getSimpleName();

                    if (value instanceof Activity && name.equals(name2)) {
                        if (isShow) {
                            showPermissionFloatView();
                            //更新余量
                            updateFloatingViewText(num, title);
                        } else {
                            hidePermissionFloatView();
                        }
                    }
                }
                break;
        }
    }

    public void changeUI() {
    }

}
