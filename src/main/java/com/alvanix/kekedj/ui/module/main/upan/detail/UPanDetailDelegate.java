/*
 * Shows the detail page of one U盘 collection and drives its batch download. The page's data comes
 * in two stages: a summary (UPanInfo) and a detail (UPanDetail) are taken from the intent or
 * fragment arguments, and a fresh detail is then fetched through MainModel.upan_show, which
 * rebuilds the music and video tabs. A download click first passes permission, login and list
 * checks, then asks the readyDownload endpoint. That reply opens a dialog whose confirm runs the
 * downloadAction request. The reply to that request is parsed into per-item download URLs, a
 * UPanLocal row is saved, and each matching Song or VideoInfo is queued through DataServiceUtils.
 * The methods share mUPanDetail, mUPanInfo, mTabAdapter, uPanLocal and the two download-enable
 * flags, so they must run in that order.
 */
package com.alvanix.kekedj.ui.module.main.upan.detail;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.utils.Listeners;
import com.lzy.okserver.download.DownloadTask;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.model.CheckMusic;
import com.alvanix.kekedj.model.DownInfo;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.UPanDetail;
import com.alvanix.kekedj.model.UPanInfo;
import com.alvanix.kekedj.model.UPanLocal;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.TabAdapter;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.DataServiceUtils;
import com.alvanix.kekedj.utils.ShareUtils;
import com.alvanix.kekedj.utils.TabLayoutUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.DialogUtils;
import com.alvanix.utils.HandlerUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.litepal.crud.DataSupport;
import org.litepal.exceptions.DataSupportException;

/**
 * Lifecycle entry is initWidget, which must come after the intent or arguments have filled
 * mUPanInfo and mUPanDetail, because initDatas reads them straight away.
 */
public class UPanDetailDelegate extends KeKeAppDelegate {
    private DownloadTask mDownloadTask;
    /**
     * Non-null when the page is hosted as a fragment. initDatas then loads images through the
     * fragment's activity or context instead of getActivity(). onDestroy clears it.
     */
    Fragment mFragment;

    /*** 首次进入页面的数据初始化 */
    private UPanDetail mUPanDetail;
    /**
     * Summary passed in by the caller. It supplies the cover photo, title, type, counts and the
     * sUrl used for the detail request, for sharing and for collecting.
     */
    private UPanInfo mUPanInfo;
    /**
     * Parameter list reused by loadData. It is cleared before each detail request so repeated
     * loads do not pile up duplicate id/sUrl/uid entries.
     */
    private List<String> reqStrings = new ArrayList<>(1);
    /**
     * Picks the data source. While false, the detail is fetched from the server and downloads read
     * the lists already loaded in the tabs. When true, the held mUPanDetail is rendered directly
     * and downloads fetch both media lists first.
     */
    private boolean isLocalData = false;
    /**
     * Both views are bound in initViews, which must run before setUPanDetailLocalAndNet attaches
     * the adapter to them.
     */
    TabLayout mTabs;
    ViewPager mViewpager;
    /**
     * Stays null until the first detail response reaches setUPanDetailLocalAndNet. checkDownAll
     * reads it inside a try, so an early click fails there instead of crashing.
     */
    TabAdapter mTabAdapter;


    /**
     * Reads both parcelables from the intent's extras under the keys "UPanInfo" and "UPanDetail".
     * With a null intent the fields keep whatever they held.
     */
    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        if (intent != null) {
            mUPanInfo = intent.getParcelableExtra("UPanInfo");
            mUPanDetail = intent.getParcelableExtra("UPanDetail");
        }
    }

    /**
     * Stores the host fragment and passes it to getBaseAppDelegateSoftByFragment. mFragment being
     * non-null is what switches initDatas to the fragment-based Glide calls.
     */
    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        this.mFragment = fragment;
        getBaseAppDelegateSoftByFragment(fragment);
    }

    @Override
    public Fragment getFragmentByDelegate() {
        return super.getFragmentByDelegate();
    }

    /**
     * Fragment-argument counterpart of setIntentByDelegate, using the same keys. A null bundle
     * leaves both fields unchanged.
     */
    @Override
    public void setArgumentsByDelegate(Bundle bundle) {
        if (bundle != null) {
            mUPanInfo = bundle.getParcelable("UPanInfo");
            mUPanDetail = bundle.getParcelable("UPanDetail");
        }
    }

    /**
     * Keeps only the first model, under the key "UPanDetail", which loadData looks up. Calling it
     * with no arguments throws ArrayIndexOutOfBoundsException. The LinkedHashMap keeps insertion
     * order while still satisfying the HashMap return type.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> maps = new LinkedHashMap<>();
        maps.put("UPanDetail", iModels[0]);
        return maps;
    }

    /**
     * Builds a new MainModel on each call, so each loadData request goes through its own model
     * instance.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    /**
     * Order matters. initViews binds the views, including mTabs and mViewpager, that initListeners
     * registers and initDatas or loadData fill. The immersive status bar is applied last, once the
     * status_bar spacer has its height.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
        /**
         * 透明状态栏
         */
        ImmersionBar.with(getRxAppCompatActivity()).transparentStatusBar().fitsSystemWindows(false).init();
    }

    /**
     * Reapplies the transparent status bar from initWidget each time the page becomes visible
     * again. Without it the bar keeps the themed colour that onDestroyView restores.
     */
    public void onSupportVisible() {
        /**
         * 透明状态栏
         */
        ImmersionBar.with(getRxAppCompatActivity()).transparentStatusBar().fitsSystemWindows(false).init();
    }

    /**
     * Clears the toolbar's title and background so the blurred cover shows through. The status_bar
     * spacer is sized to the system status bar height because the transparent bar uses
     * fitsSystemWindows(false) and content would otherwise slide under it.
     */
    @Override
    public void initViews() {
        super.initViews();
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("");
        get(com.alvanix.R.id.toolbar).setBackgroundResource(0);
        // SRC_IN keeps the icon's alpha shape and replaces its colours with white, so the collect
        // icon reads on the dark blurred cover.
        getImageView(R.id.iv_collect).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white),
                PorterDuff.Mode.SRC_IN);
        get(R.id.status_bar).setBackgroundResource(0);
        /**
         * 给沉浸栏目一个高度
         */
        get(R.id.status_bar).getLayoutParams().height = SystemUtils.getStatusHeight(getActivity());
        mTabs = (TabLayout) get(R.id.tabs);
        mViewpager = (ViewPager) get(R.id.viewPager);
    }

    /**
     * Each view is throttled to one click per 500 ms and posts its own id as the message code.
     * handleMessage switches on these ids, so the icon and text buttons for one action reach the
     * same method.
     */
    @Override
    public void initListeners() {
        onRxClickTimeMillis(get(R.id.ibtn_toolbar_back), 500, R.id.ibtn_toolbar_back);
        onRxClickTimeMillis(get(R.id.tv_music_collect), 500, R.id.tv_music_collect);
        onRxClickTimeMillis(get(R.id.tv_music_forwar), 500, R.id.tv_music_forwar);
        onRxClickTimeMillis(get(R.id.tv_music_download), 500, R.id.tv_music_download);
        onRxClickTimeMillis(get(R.id.iv_music_collect), 500, R.id.iv_music_collect);
        onRxClickTimeMillis(get(R.id.iv_music_forwar), 500, R.id.iv_music_forwar);
        onRxClickTimeMillis(get(R.id.iv_music_download), 500, R.id.iv_music_download);
    }

    /**
     * Fills the header from the summary before the network detail arrives. The first image gets a
     * blur of radius 25 as a backdrop; the second is the plain cover. Both fall back to
     * ic_default2item on error.
     */
    @Override
    public void initDatas() {
        if (mUPanInfo != null) {
            if (mFragment == null) {
                Glide.with(getActivity())
                        .load(mUPanInfo.getPhoto())
                        .error(R.drawable.ic_default2item)
                        .placeholder(R.drawable.shape_skin_touming)
                        .bitmapTransform(new BlurTransformation(getActivity(), 25))
                        .into(getImageView(R.id.iv_zhuanji_fengmian));
                Glide.with(getActivity())
                        .load(mUPanInfo.getPhoto())
                        .error(R.drawable.ic_default2item)
                        .placeholder(R.drawable.shape_skin_touming)
                        .into(getImageView(R.id.iv_zhuanji_fengmian2));
            } else {
                        // Hosted as a fragment, the images are bound to the fragment's activity or
                        // context. The blur transformation is still built from getActivity().
                        Glide.with(mFragment.requireActivity())
                                .load(mUPanInfo.getPhoto())
                                .error(R.drawable.ic_default2item)
                                .placeholder(R.drawable.shape_skin_touming)
                                .bitmapTransform(new BlurTransformation(getActivity(), 25))
                                .into(getImageView(R.id.iv_zhuanji_fengmian));
                Glide.with(mFragment.requireContext())
                        .load(mUPanInfo.getPhoto())
                        .error(R.drawable.ic_default2item)
                        .placeholder(R.drawable.shape_skin_touming)
                        .into(getImageView(R.id.iv_zhuanji_fengmian2));
            }
            // Prefixes the type text with the label "类型：".
            getTextView(R.id.tv_music_num2).setText("类型：" + mUPanInfo.getLeixing());
            getTextView(R.id.tv_name).setText(mUPanInfo.getTitle());
            // The size is shown early only when one of the two counts is zero. With both counts
            // present, tv_listener waits for setUPanDetailLocalAndNet to write the full size.
            if (mUPanInfo.getMusic_num() == 0 || mUPanInfo.getVideo_num() == 0) {
                getTextView(R.id.tv_listener).setText(mUPanInfo.getSize());
            }
            // tv_collect shows whichever count is non-zero: music 12 and video 0 gives "12首". If
            // both are zero, the later branch wins and shows "0首". If both are non-zero, neither
            // runs here, and setUPanDetailLocalAndNet later writes the sum.
            if (mUPanInfo.getVideo_num() == 0) {
                getTextView(R.id.tv_collect).setText(mUPanInfo.getMusic_num() + "首");
            }
            if (mUPanInfo.getMusic_num() == 0) {
                getTextView(R.id.tv_collect).setText(mUPanInfo.getVideo_num() + "首");
            }
        }
        // Paints the collect icon from the current state before loadData, whose response may
        // change that state.
        isCollect();
        loadData();
    }

    /**
     * Dispatches the click ids posted by initListeners. The icon and text variant of each action
     * call the same method, and any other id is ignored.
     */
    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_music_collect:
                doCollect();
                break;
            case R.id.iv_music_download:
                doDownloadReady();
                break;
            case R.id.iv_music_forwar:
                doShared();
                break;
            case R.id.tv_music_collect:
                doCollect();
                break;
            case R.id.tv_music_download:
                doDownloadReady();
                break;
            case R.id.tv_music_forwar:
                doShared();
                break;
        }
    }

    /**
     * Entry point of the download flow. It stops at the first failed gate: permission, login, then
     * checkDownAll. The readyDownload reply then decides, in CheckMusicHttpOnNextList, whether the
     * user may download directly or is sent to top up.
     */
    private void doDownloadReady() {
        /*权限检测*/
        if (!checkPermission(1)) {
            return;
        }
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            showToast("亲，要登录才能下载哦~~~");
            return;
        }
        //实时获取数据
        if (!checkDownAll()) {
            return;
        }
        // mUPanDetail is non-null here because checkDownAll returns false whenever it is null.
        List<String> reqString = new ArrayList<>();
        reqString.add("sUrl=" + mUPanDetail.getsUrl());
        reqString.add("mid=15");
        addSubscription(onRequest(reqString, "download_readyDownload",
                "正在操作...", false, true, true,
                new CheckMusicHttpOnNextList(mUPanDetail)));
    }

    /**
     * Each flag means the matching media list has entries to download. checkDownAll sets them from
     * the tab lists, and upan_getMusics and upan_getVideos set them from fetched lists.
     * setDownLoadData reads them to choose what to save and download.
     */
    private boolean isMusicDownEnable = false;
    private boolean isVideoDownEnable = false;

    /**
     * Returns true only when at least one media list is ready to download, or when isLocalData is
     * set. Missing data starts a reload and returns false, so the user has to click again. Both
     * flags are reset first, so an exception inside the block, such as mTabAdapter still being
     * null, ends with a result of false.
     */
    private boolean checkDownAll() {
        //数据错误
        if (mUPanDetail == null || mUPanInfo == null) {
            //重新加载
            showProgressDialog("请稍等...");
            loadData();
            return false;
        }
        if (isLocalData) {
            return true;
        }
        //检查数据最新数据
        if (!isLocalData) {
            try {
                isMusicDownEnable = false;
                isVideoDownEnable = false;
                //判断数据的有效性，同步的时候为零的显示不会加入数据
                if (mTabAdapter.getCount() == 2) {
                    if (refreshTabMusic()) {
                        return false;
                    }
                    if (refreshTabVideo((UPanVideoListFragment) mTabAdapter.getItem(1))) {
                        return false;
                    }
                } else {
                    //两个取第一个
                    if (mUPanInfo.getMusic_num() != 0) {
                        if (refreshTabMusic()) {
                            return false;
                        }
                    } else if (mUPanInfo.getVideo_num() != 0) {
                        if (refreshTabVideo((UPanVideoListFragment) mTabAdapter.getItem(0))) {
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return isMusicDownEnable || isVideoDownEnable;
    }


    /**
     * Sets isVideoDownEnable from whether the fragment's list has loaded any items. Returns true
     * when refreshVideo started a reload, telling checkDownAll to abort this attempt.
     */
    private boolean refreshTabVideo(UPanVideoListFragment fragment) {
        //加载数据为空的,刷新数据
        if (((UPanVideoListDelegate) fragment.viewDelegate).mVideoList.size() > 0) {
            isVideoDownEnable = true;
        } else {
            isVideoDownEnable = false;
        }
        //重新加载数据
        if (refreshVideo(fragment)) return true;
        return false;
    }

    /**
     * The music fragment is taken from index 0, where setUPanDetailLocalAndNet always places it
     * when the collection has music.
     */
    private boolean refreshTabMusic() {
        UPanMusicListFragment musicListFragment = (UPanMusicListFragment) mTabAdapter.getItem(0);
        //加载数据为空的,刷新数据
        if (((UPanMusicListDelegate) musicListFragment.viewDelegate).mSongList.size() > 0) {
            isMusicDownEnable = true;
        } else {
            isMusicDownEnable = false;
        }
        //重新加载数据
        if (refreshMusic(musicListFragment)) return true;
        return false;
    }

    /**
     * With no loaded videos and online data, asks the fragment to reload and shows a progress
     * dialog. The dialog closes after a fixed 1000 ms whether or not the reload has finished, and
     * the toast asks the user to click download again.
     */
    private boolean refreshVideo(UPanVideoListFragment fragment) {
        if (!isVideoDownEnable && !isLocalData) {
            //没数据
            showProgressDialog("正在重新加载视频作品...");
            //通知刷新
            fragment.viewDelegate.onRefresh();
            //使用队列增加延时
            HandlerUtils.getMainHandler().postDelayed(() -> {
                disMissProgress();
            }, 1000);
            ToastUtils.show("正在刷新数据，稍后再点击下载...");
            return true;
        }
        return false;
    }

    /**
     * Music counterpart of refreshVideo, with the same 1000 ms dialog and the same retry toast.
     */
    private boolean refreshMusic(UPanMusicListFragment fragment) {
        if (!isMusicDownEnable && !isLocalData) {
            //没数据
            showProgressDialog("正在重新加载串烧作品...");
            fragment.viewDelegate.onRefresh();
            //使用队列增加延时
            HandlerUtils.getMainHandler().postDelayed(() -> {
                disMissProgress();
            }, 1000);
            ToastUtils.show("正在刷新数据，稍后再点击下载...");
            return true;
        }
        return false;
    }


    /**
     * Second step of the local download chain, reached from upan_getMusics. The previous results
     * and the flag are reset before the request, so an empty or failed reply leaves video
     * downloads disabled. "list=video" selects the media type, while id and sUrl both carry the
     * collection's sUrl.
     */
    private void downLoadUPanVideo() {
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            showToast("亲，要登录才能下载哦~~~");
            return;
        }
        downVideoList.clear();
        isVideoDownEnable = false;
        List<String> reqStrings = new ArrayList<>(4);
        reqStrings.add("id=" + mUPanDetail.getsUrl());
        reqStrings.add("sUrl=" + mUPanDetail.getsUrl());
        reqStrings.add("mid=15");
        reqStrings.add("list=video");
        addSubscription(onRequest(reqStrings, "upan_getUpanMedia",
                "正在操作...", false, true, false,
                upan_getVideos));
    }

    //2.获取视频数据列表
    private List<VideoInfo> downVideoList = new ArrayList<>();
    /**
     * Appends the fetched videos on a success code and enables video download only when the list
     * is non-empty. It moves on to downloadAction on success, on an empty list and on error, so a
     * collection with music but no videos still reaches the download request.
     */
    HttpOnNextListener<ResponseBody> upan_getVideos = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean islocalCache) {
            try {
                String jsonData = responseBody.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                    ArrayList<VideoInfo> dataVideo = JsonUtils.parseJsonData2List(jsonData, VideoInfo.class);
                    if (!dataVideo.isEmpty()) {
                        downVideoList.addAll(dataVideo);
                        isVideoDownEnable = true;
                    }
                }
                downloadAction();
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            downloadAction();
        }

    };

    /**
     * First step of the local download chain, entered from downLoadUPan. It mirrors
     * downLoadUPanVideo with "list=music", and its reply continues in upan_getMusics.
     */
    private void downLoadUPanMusic() {
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            showToast("亲，要登录才能下载哦~~~");
            return;
        }
        downSongList.clear();
        isMusicDownEnable = false;
        List<String> reqStrings = new ArrayList<>(4);
        reqStrings.add("id=" + mUPanDetail.getsUrl());
        reqStrings.add("sUrl=" + mUPanDetail.getsUrl());
        reqStrings.add("mid=15");
        reqStrings.add("list=music");
        addSubscription(onRequest(reqStrings, "upan_getUpanMedia",
                "正在操作...", false, true, false,
                upan_getMusics));
    }

    //2.获取音乐作品列表
    private List<Song> downSongList = new ArrayList<>();
    /**
     * On success with items, fills downSongList and enables music download. On both the success
     * and the error path it continues to downLoadUPanVideo, so the chain is never cut short after
     * the music step.
     */
    HttpOnNextListener<ResponseBody> upan_getMusics = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean islocalCache) {
            try {
                String jsonData = responseBody.string();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                    ArrayList<Song> dataMusic = JsonUtils.parseJsonData2List(jsonData, Song.class);
                    if (!dataMusic.isEmpty()) {
                        downSongList.addAll(dataMusic);
                        isMusicDownEnable = true;
                    }
                }
                downLoadUPanVideo();
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            downLoadUPanVideo();
        }
    };

    /**
     * Run by the dialog's download button. Returns false only when there is no detail. A failed
     * login still returns true after its toast. Online data goes straight to the downloadAction
     * request; local data first runs the music-then-video fetch chain, which ends in
     * downloadAction.
     */
    private boolean downLoadUPan() {
        if (mUPanDetail == null) return false;
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            showToast("亲，要登录才能下载哦~~~");
            return true;
        }
        List<String> reqString = new ArrayList<>();
        reqString.add("sUrl=" + mUPanDetail.getsUrl());
        reqString.add("mid=15");
        //实时获取数据
        if (isLocalData) {
            downLoadUPanMusic();
        } else {
            addSubscription(onRequest(reqString, "download_downloadAction",
                    "正在操作...", false, true, false,
                    new DownLoadHttpOnNextList()));
        }
        return true;

    }

    /**
     * Final step of the local chain. It sends the same request as the online branch of
     * downLoadUPan but routes the reply through DownLoadHttpOnNextListLocal.
     */
    private boolean downloadAction() {
        if (mUPanDetail == null) return false;
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            showToast("亲，要登录才能下载哦~~~");
            return true;
        }
        List<String> reqString = new ArrayList<>();
        reqString.add("sUrl=" + mUPanDetail.getsUrl());
        reqString.add("mid=15");
        //实时获取数据
        addSubscription(onRequest(reqString, "download_downloadAction",
                "正在操作...", false, true, false,
                new DownLoadHttpOnNextListLocal()));
        return true;
    }


    /**
     * The null check must precede isNotLogin to avoid dereferencing a missing user. It binds the
     * icon, applies the inherited isCollect state and opens the collect dialog with the
     * collection's sUrl and the module code 15.
     */
    private void doCollect() {
        if (PreferencesUtil.getUser(getActivity()) == null
                || PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            showToast("登录信息过期,请重新登录！");
            return;
        }
        if (mUPanInfo != null) {
            setIv_music_collect((ImageView) get(R.id.iv_music_collect));
            setCollect(isCollect);
            dialogCollect(new Object[]{mUPanInfo.getsUrl(), 15});
        }
    }


    /**
     * 分享
     */
    private void doShared() {
        // ShareUtils.share must return at least three strings, since indexes 0 to 2 are passed on.
        // The same share type 5 goes to both calls.
        if (mUPanInfo != null) {
            String[] strings = ShareUtils.share(getActivity(), 5, "", mUPanInfo.getTitle(), mUPanInfo.getsUrl());
            AuthUtil.getInstance().showShareTicket(getActivity(), false, null, false, null,
                    mUPanInfo.getPhoto(), strings[2], strings[2], strings[2], strings[1], strings[0], 5);
            Log.e("hhh", "-->1");
        }
    }


    /**
     * Binds the collect icon and paints the inherited isCollect state. It does nothing when no
     * summary was passed in.
     */
    public void isCollect() {
        if (mUPanInfo != null) {
            setIv_music_collect((ImageView) get(R.id.iv_music_collect));
            setCollect(isCollect);
        }
    }


    /**
     * Handles network and cached replies the same way, through setObjectData. The progress dialog
     * is dismissed in finally, so the "请稍等..." dialog opened by checkDownAll's reload also closes
     * when parsing fails. onDestroy drops this reference.
     */
    HttpOnNextListener<ResponseBody> detail_getUPan = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean b) {
            try {
                String jsonData = responseBody.string();
                setObjectData(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            } finally {
                disMissProgress();
            }
        }

        @Override
        public void onCacheNext(String string, boolean islocalCache) {
            try {
                setObjectData(string);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            } finally {
                disMissProgress();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            disMissProgress();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    };
    /**
     * Database row for the collection, set by saveUPanToDB. downMusics and downVideos return early
     * while it is null, and its sUrl is stamped on every queued item as the upanid.
     */
    private UPanLocal uPanLocal = null;

    /**
     * A reply that does not parse into a detail returns silently and leaves the page as it was.
     */
    private void setObjectData(String jsonData) throws Exception {
        UPanDetail uPanDetailNet = (UPanDetail) JsonUtils.parseJsonData2Obj(jsonData, UPanDetail.class);
        if (uPanDetailNet == null) {
            return;
        }
        setUPanDetailLocalAndNet(uPanDetailNet);

    }


    /**
     * Replaces the held detail and rebuilds the tabs. The favourite state is updated only when the
     * server reports a favourite; a false value leaves the earlier state. With both counts
     * numeric, the sum is taken before the string is appended: 12 music and 5 video gives "17首".
     */
    private void setUPanDetailLocalAndNet(UPanDetail uPanDetailNet) throws JSONException {
        mUPanDetail = uPanDetailNet;

        if (uPanDetailNet.isIs_fav()) {
            isCollect = mUPanDetail.isIs_fav();
            setCollect(mUPanDetail.isIs_fav());
            checkCollectSuccess(new Object[]{mUPanDetail.getsUrl(), mUPanDetail}, isCollect ?
                    "{\"isCollect\":\"TRUE\"}" : "{\"isCollect\":\"FALSE\"}");
        }
        getTextView(R.id.tv_listener).setText(mUPanDetail.getFullsize());
        getTextView(R.id.tv_collect).setText(mUPanDetail.getMusic_num() + mUPanDetail.getVideo_num() + "首");
        // A new adapter on every call replaces the previous fragments. Music is added before
        // video, and checkDownAll, refreshTabMusic, downMusics and downVideos all rely on that
        // order when they index into the adapter.
        mTabAdapter = new TabAdapter(getRxAppCompatActivity().getSupportFragmentManager());
        if (mUPanDetail.getMusic_num() != 0 && mUPanDetail.getVideo_num() != 0) {
            mTabs.setVisibility(View.VISIBLE);
            // A limit of 2 with two tabs keeps both list fragments and their delegates alive, so
            // their loaded lists can be read when download is pressed.
            mViewpager.setOffscreenPageLimit(2);
        } else {
            //只有一个页面
            mViewpager.setOffscreenPageLimit(1);
            // With a single kind of media the tab strip is hidden and only one page exists.
            mTabs.setVisibility(View.GONE);
        }
        if (mUPanDetail.getMusic_num() != 0) {
            mTabAdapter.addFragment(UPanMusicListFragment.newInstance(
                    mUPanDetail, isLocalData), "串烧作品");
        }
        if (mUPanDetail.getVideo_num() != 0) {
            mTabAdapter.addFragment(UPanVideoListFragment.newInstance(
                    mUPanDetail, isLocalData), "视频作品");
        }
        mViewpager.setAdapter(mTabAdapter);
        mTabs.setupWithViewPager(mViewpager);
        TabLayoutUtils.setTabWidth(mTabs, 70);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Reply handler for downloadAction on the local path. Network and cached bodies both go to
     * setDownLoadData. Failures show the message from ExceptionEngine, with an empty default.
     */
    class DownLoadHttpOnNextListLocal extends HttpOnNextListener<ResponseBody> {
        public DownLoadHttpOnNextListLocal() {
        }

        @Override
        public void onNext(ResponseBody responseBody, boolean islocalCache) {
            try {
                String jsonData = responseBody.string();
                setDownLoadData(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String string, boolean islocalCache) {
            // The base handler runs before the cached body is processed.
            super.onCacheNext(string, islocalCache);
            try {
                setDownLoadData(string);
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

    /**
     * Reply handler for the online branch of downLoadUPan. Its processing is identical to
     * DownLoadHttpOnNextListLocal.
     */
    class DownLoadHttpOnNextList extends HttpOnNextListener<ResponseBody> {

        public DownLoadHttpOnNextList() {
        }

        @Override
        public void onNext(ResponseBody responseBody, boolean islocalCache) {
            try {
                String jsonData = responseBody.string();
                setDownLoadData(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String string, boolean islocalCache) {
            super.onCacheNext(string, islocalCache);
            try {
                setDownLoadData(string);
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

    /**
     * A non-success code shows the server message and returns true; every other path returns
     * false. MdownUrl and VdownUrl are read from the data object as download-URL lists. A
     * DataSupportException while saving shows a toast and stops before any download. Example:
     * online data with only music enabled saves the row, then calls only downMusics(musicInfos).
     */
    private boolean setDownLoadData(String jsonData) throws JSONException {
        if (!HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
            showToast(JsonUtils.getMsg(jsonData));
            return true;
        }
        ArrayList<DownInfo> musicInfos = JsonUtils.parseJson2List(JsonUtils.getByKeyInData(jsonData, "MdownUrl"), DownInfo.class);
        ArrayList<DownInfo> videoInfos = JsonUtils.parseJson2List(JsonUtils.getByKeyInData(jsonData, "VdownUrl"), DownInfo.class);
        showToast(JsonUtils.getMsg(jsonData));
        VLog.e("下载U盘数据：", jsonData);
        // Online data creates or reuses the row, and only when at least one list is downloadable.
        if (isMusicDownEnable || isVideoDownEnable) {
            if (!isLocalData) {
                try {
                    saveUPanToDB(false);
                } catch (DataSupportException e) {
                    ToastUtils.show("下载失败，数据异常～");
                    return false;
                }
            }
        }
        // Local data only looks up an existing row and never creates one.
        if (isLocalData) {
            try {
                saveUPanToDB(true);
            } catch (DataSupportException e) {
                ToastUtils.show("下载失败，数据异常～～～");
                return false;
            }
        }
        if (isMusicDownEnable) {
            //则有音乐数据
            downMusics(musicInfos);
        }
        if (isVideoDownEnable) {
            //有视频数据
            downVideos(videoInfos);
        }
        return false;
    }

    /**
     * Finds rows whose surl equals the detail's sUrl and uses the first. Lookup mode stops there,
     * leaving uPanLocal unchanged when nothing matches. Otherwise a new row is built, with display
     * fields from mUPanInfo and content fields from mUPanDetail, which makes the method need both
     * to be non-null.
     */
    private void saveUPanToDB(boolean isLocalData) throws DataSupportException {
        List<UPanLocal> uPanLocalList = DataSupport.where("surl=?", mUPanDetail.getsUrl()).find(UPanLocal.class);
        if (isLocalData) {
            if (!uPanLocalList.isEmpty()) {
                uPanLocal = uPanLocalList.get(0);
            }
            return;
        }
        if (!uPanLocalList.isEmpty()) {
            uPanLocal = uPanLocalList.get(0);
            ToastUtils.showDebug(uPanLocal.getsUrl() + "----u");
        } else {
            uPanLocal = new UPanLocal();
            uPanLocal.setAvatar(mUPanInfo.getAvatar());
            uPanLocal.setNickname(mUPanInfo.getNickname());
            uPanLocal.setClassid(mUPanInfo.getClassid());
            uPanLocal.setLeixing(mUPanInfo.getLeixing());
            uPanLocal.setTitle(mUPanInfo.getTitle());
            uPanLocal.setPhoto(mUPanInfo.getPhoto());
            uPanLocal.setSmallmemo(mUPanDetail.getSmallmemo());
            uPanLocal.setMusic_list(mUPanDetail.getMusic_list());
            uPanLocal.setVideo_list(mUPanDetail.getVideo_list());
            uPanLocal.setClassX(mUPanDetail.getClassX());
            uPanLocal.setSize(mUPanDetail.getSize());
            uPanLocal.setFullsize(mUPanDetail.getFullsize());
            uPanLocal.setMoney(mUPanDetail.getMoney());
            uPanLocal.setIs_favs(mUPanDetail.getIs_favs());
            uPanLocal.setsUrl(mUPanDetail.getsUrl());
            uPanLocal.setMusic_num(mUPanDetail.getMusic_num());
            uPanLocal.setVideo_num(mUPanDetail.getVideo_num());
            uPanLocal.setMid(mUPanDetail.getMid());
            // saveThrows raises DataSupportException on failure rather than returning false, which
            // is how setDownLoadData detects a failed insert.
            uPanLocal.saveThrows();
            ToastUtils.showDebug(uPanLocal.getId() + "----u");
        }
    }

    /**
     * Pairs server download URLs with the loaded VideoInfo objects by sUrl and queues each match.
     * Online data reads the video fragment's loaded list; local data uses downVideoList. Example:
     * download entries for a and b with loaded videos b and c queues only b, with b's URL.
     */
    private void downVideos(List<DownInfo> list) {
        try {
            if (list.isEmpty() || uPanLocal == null) return;
            showProgressDialog("正在批量下载U盘合集...");
            List<VideoInfo> videoList = new ArrayList<>();
            if (!isLocalData) {
                if (isMusicDownEnable) {
                    //获取缓存列表
                    videoList.addAll(((UPanVideoListDelegate) ((UPanVideoListFragment) mTabAdapter.getItem(1))
                            .viewDelegate).mVideoList);
                } else {
                    videoList.addAll(((UPanVideoListDelegate) ((UPanVideoListFragment) mTabAdapter.getItem(0))
                            .viewDelegate).mVideoList);
                }
            } else {
                //获取缓存列表
                if (downVideoList == null || downVideoList.isEmpty()) return;
                videoList.addAll(downVideoList);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // groupingBy throws NullPointerException for a video with a null sUrl. The catch
                // below then only closes the dialog, and nothing is queued.
                Map<String, List<VideoInfo>> videoListMap = videoList.stream().collect(Collectors.groupingBy(VideoInfo::getsUrl));
                List<VideoInfo> videoInfoList = list.stream()
                        .filter(info -> videoListMap.containsKey(info.getsUrl()))
                        .map(info -> {
                            // The first video sharing that sUrl is taken and changed in place. The
                            // list holds the same references as its source, so the source list's
                            // entries gain the download URL and upanid too.
                            VideoInfo videoInfo = videoListMap.get(info.getsUrl()).get(0);
                            videoInfo.setUpanid(uPanLocal.getsUrl());
                            videoInfo.setDownloadUrl(info.getDownUrl());
                            return videoInfo;
                        }).collect(Collectors.toList());
                for (VideoInfo info : videoInfoList) {
                    VLog.e("批量下载视频", info.getDownloadUrl());
                    DataServiceUtils.doSingleFileVideoService3(getActivity(), false, info, "");
                }
            } else {
                // On API levels below N the same matching uses a HashMap. A later DownInfo with a
                // repeated sUrl overwrites an earlier one, and the output follows the local list's
                // order, including any duplicate videos.
                Map<String, DownInfo> downInfoMap = new HashMap<>();
                List<VideoInfo> videoInfoList = new ArrayList<>();
                for (DownInfo info : list) {
                    downInfoMap.put(info.getsUrl(), info);
                }
                for (VideoInfo info : videoList) {
                    if (downInfoMap.containsKey(info.getsUrl())) {
                        info.setDownloadUrl(downInfoMap.get(info.getsUrl()).getDownUrl());
                        info.setUpanid(uPanLocal.getsUrl());
                        videoInfoList.add(info);
                    }
                }
                for (VideoInfo info : videoInfoList) {
                    VLog.e("批量下载视频", info.getDownloadUrl());
                    DataServiceUtils.doSingleFileVideoService3(getActivity(), false, info, "");
                }
            }
            disMissProgress();
        } catch (Exception e) {
            disMissProgress();
        }
    }

    /**
     * Music counterpart of downVideos. With online data the songs come from the music fragment at
     * index 0; local data uses downSongList. Each match gets its download URL and upanid before it
     * is queued.
     */
    private void downMusics(List<DownInfo> list) {
        try {
            if (list.isEmpty() || uPanLocal == null) return;
            showProgressDialog("正在批量下载U盘合集...");
            List<Song> songList = new ArrayList<>();
            if (!isLocalData) {
                //获取缓存列表
                songList.addAll(((UPanMusicListDelegate) ((UPanMusicListFragment) mTabAdapter.getItem(0))
                        .viewDelegate).mSongList);
            } else {
                //获取缓存列表
                if (downSongList == null || downSongList.isEmpty()) return;
                songList.addAll(downSongList);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Map<String, List<Song>> songMap = songList.stream().collect(Collectors.groupingBy(Song::getsUrl));
                List<Song> songInfoList = list.stream()
                        .filter(info -> songMap.containsKey(info.getsUrl()))
                        .map(info -> {
                            Song song = songMap.get(info.getsUrl()).get(0);
                            song.setUpanid(uPanLocal.getsUrl());
                            song.setDownloadUrl(info.getDownUrl());
                            return song;
                        }).collect(Collectors.toList());
                for (Song song : songInfoList) {
                    VLog.e("批量下载音乐", song.getDownloadUrl());
                    // Both Listeners have empty log bodies, so nothing is reported back per song.
                    DataServiceUtils.doSingleFileService3(getActivity(), false, song, "",
                            new Listeners() {
                                @Override
                                public void log(String tag, Object data) {

                                }
                            },
                            new Listeners() {
                                @Override
                                public void log(String tag, Object data) {

                                }
                            });
                }
            } else {
                Map<String, DownInfo> downInfoMap = new HashMap<>();
                List<Song> songInfoList = new ArrayList<>();
                for (DownInfo info : list) {
                    downInfoMap.put(info.getsUrl(), info);
                }
                for (Song song : songList) {
                    if (downInfoMap.containsKey(song.getsUrl())) {
                        song.setDownloadUrl(downInfoMap.get(song.getsUrl()).getDownUrl());
                        song.setNet(false);
                        song.setUpanid(uPanLocal.getsUrl());
                        songInfoList.add(song);
                    }
                }
                for (Song song : songInfoList) {
                    VLog.e("批量下载音乐", song.getDownloadUrl());
                    DataServiceUtils.doSingleFileService3(getActivity(), false, song, "",
                            new Listeners() {
                                @Override
                                public void log(String tag, Object data) {

                                }
                            },
                            new Listeners() {
                                @Override
                                public void log(String tag, Object data) {

                                }
                            });
                }
            }
            disMissProgress();
        } catch (Exception e) {
            disMissProgress();
        }
    }


    @Override
    public void onDestroy() {
        // Drops the data, the detail callback and the fragment reference before the base teardown.
        mUPanInfo = null;
        mUPanDetail = null;
        detail_getUPan = null;
        mFragment = null;
        super.onDestroy();
    }

    /**
     * Restores the themed status bar colour with fitsSystemWindows(true) before the view goes
     * away, undoing the transparent bar set in initWidget and onSupportVisible.
     */
    @Override
    public void onDestroyView() {
        /**
         * 恢复主题色状态栏
         */
        ImmersionBar.with(getRxAppCompatActivity())
                .statusBarColor(com.alvanix.R.color.app_theme_main_color)
                .fitsSystemWindows(true)
                .init();
        super.onDestroyView();
    }

    /**
     * Local data renders the held detail at once. Online data requests a fresh detail using the
     * summary's sUrl as both id and sUrl, and the reply goes to detail_getUPan. Without a summary,
     * nothing is requested.
     */
    private void loadData() {
        if (isLocalData) {
            try {
                setUPanDetailLocalAndNet(mUPanDetail);
            } catch (JSONException e) {
            }
        } else {
            reqStrings.clear();
            //在线数据
            if (mUPanInfo != null) {
                reqStrings.add("id=" + mUPanInfo.getsUrl());
                reqStrings.add("sUrl=" + mUPanInfo.getsUrl());
                UserInfo mUser = PreferencesUtil.getUser(getActivity());
                // uid is sent only for a logged-in user; anonymous requests carry just id and
                // sUrl.
                if (mUser != null && mUser.isLogin())
                    reqStrings.add("uid=" + mUser.getUid());
                addSubscription(((MainModel) getiModelMap().get("UPanDetail")).upan_show(
                        reqStrings, getRxAppCompatActivity(), detail_getUPan));
            }
        }
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_upan_detail;
    }

    @Override
    public boolean isHasTool() {
        return false;
    }

    /**
     * Handles the readyDownload reply. It keeps its own reference to the detail given at request
     * time, which shadows the outer field.
     */
    class CheckMusicHttpOnNextList extends HttpOnNextListener<ResponseBody> {

        private UPanDetail mUPanDetail;

        public CheckMusicHttpOnNextList(UPanDetail dataBeanList) {
            this.mUPanDetail = dataBeanList;
        }

        @Override
        public void onNext(ResponseBody responseBody, boolean islocalCache) {
            try {
                String jsonData = responseBody.string();
                VLog.i(this, jsonData);
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                    CheckMusic checkMusic = (CheckMusic) JsonUtils.parseJsonData2Obj(jsonData, CheckMusic.class);
                    if (checkMusic != null) {
                        // downMp3 equal to 1 labels the confirm button "立即下载"; any other value
                        // labels it "去充值".
                        String cz = checkMusic.getDownMp3() == 1 ? "立即下载" : "去充值";
                        // Any earlier dialog is closed first, so repeated clicks leave one dialog
                        // on screen.
                        if (mVipDialog != null) {
                            mVipDialog.dismiss();
                        }
                        mVipDialog = DialogUtils.showDialogUPan(getActivity(),
                                com.alvanix.R.layout.dialog_upan, checkMusic.getTitle(), checkMusic.getJfmsg(),
                                checkMusic.getCzmsg(), cz, "取消", null, true,
                                new DialogUtils.DialogOnClickListener() {
                                    @Override
                                    public boolean onSure(View view) {
                                        int id = view.getId();
                                        // Example with downMp3 = 0: the left button opens
                                        // OpenVipActivityV3 and the center button starts
                                        // downLoadUPan. With downMp3 = 1 the left button downloads
                                        // and the center button does nothing.
                                        if (id == com.alvanix.R.id.tv_left) {
                                            //立即下载或充值
                                            if (checkMusic.getDownMp3() == 1) {
                                                downLoadUPan();
                                            } else {
                                                startActivity(OpenVipActivityV3.class);
                                            }
                                        } else if (id == com.alvanix.R.id.tv_center) {
                                            //立即下载或充值
                                            if (checkMusic.getDownMp3() != 1) {
                                                downLoadUPan();
                                            }
                                        } else if (id == com.alvanix.R.id.tv_right) {
                                            //取消
                                            checkMusic.getDownMp3();
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onCancel(View view) {
                                        return false;
                                    }
                                });
                        mVipDialog.show();
                    } else {
                        showToast("获取信息失败！");
                    }
                } else {
                    // A non-success code shows the server's message, and no dialog opens.
                    showToast(JsonUtils.getMsg(jsonData));
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Shows the error message from ExceptionEngine, with an empty default.
            showToast(ExceptionEngine.handleException(e, ""));
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }
}
