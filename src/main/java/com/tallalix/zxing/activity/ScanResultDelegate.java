/*
 * Decides what to do with a scanned QR text that arrives in the "result" intent extra. Text
 * without "djcscs" goes to the system viewer. Marked text without a web-like prefix is only shown
 * as a toast, and web-like text not ending in ".html" goes to the system viewer. A ".html" link is
 * split into a host segment and an id. The hosts play, video, gedan and dj start a detail request
 * through MainModel, and that request's callback opens the matching screen; any other link opens
 * in Html5Activity. The screen stays visible while a request runs, because each callback finishes
 * the activity on its own terminal paths.
 */
package com.tallalix.zxing.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.appmenu.web.Html5Activity;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.video.detail.VideoDetailActivity;
import com.alvanix.kekedj.ui.module.main.zhuanji.detail.ZhuanJiDetailActivity;
import com.alvanix.kekedj.ui.module.plaly.PlayDetailActivity;
import com.alvanix.kekedj.ui.module.user.DJPageActivity2;
import com.alvanix.kekedj.utils.ObservaleUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

public class ScanResultDelegate extends BaseAppDelegate {
    private MyHandler mMyHandler;
    /**
     * Set by the music-detail callback and read by doAdd as the song to put at the head of the
     * play list.
     */
    private Song mSong;
    /**
     * Set by the video-detail callback, then handed to VideoDetailActivity as the "VideoInfo"
     * extra.
     */
    private VideoInfo mVideoInfo;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        // The single model is stored under "ZhiMingDJ", the key every request method reads back;
        // models[0] must be present or this throws.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("ZhiMingDJ", models[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Each call builds a new map and a new MainModel, so every request method works with its
        // own model instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // initViews carries out the whole scan dispatch, so a request may already be sent, or the
        // screen already finishing, before listeners and data are set up.
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getActivity().getIntent().getExtras();
        // With no extras at all, nothing happens and the screen stays open showing its layout.
        if (bundle != null) {
            String result = bundle.getString("result");
            Log.d("alvanixTAG", "initViews: " + result);
            // Null or empty text shows a toast and closes the screen.
            if (!TextUtils.isEmpty(result)) {
                // Text without this marker is handed to the system as a URI by startOther, then
                // the screen closes.
                if (result.contains("djcscs")) {
                    // Only text starting with one of these prefixes is parsed as a link; other
                    // marked text is just displayed.
                    if (result.startsWith("http")
                            || result.startsWith("https")
                            || result.startsWith("www")
                            || result.startsWith("m.")) {
                        // The check ignores case; links with any other ending open through the
                        // system viewer.
                        if (result.toLowerCase().endsWith(".html")) {
                            String tempResult = result.replace("//", "");
                            Log.d("alvanixTAG", "tempResult: " + tempResult);
                            Log.d("alvanixTAG", "tempResult lastIndexOf: " + tempResult.lastIndexOf("/"));
                            if (tempResult.lastIndexOf("/") == -1) {
                                startActvity(result);
                                finishCustom();
                                return;
                            }
                            try {
                                // Tracing "http:S/play/42.html": start is the slash before "42"
                                // and end is the dot before "html". That gives host "play" (text
                                // between the first and last slash) and urlParam "42". A deeper
                                // path gives a multi-segment host such as "a/play", which matches
                                // no known host. With exactly one slash, the substring's begin
                                // passes its end and throws into the outer catch.
                                int start = tempResult.lastIndexOf("/");
                                int end = tempResult.lastIndexOf(".");
                                String host = tempResult.substring(tempResult.indexOf("/") + 1, start);
                                String urlParam = tempResult.substring(start + 1, end);
                                try {
                                    // An empty host falls back to the in-app web page.
                                    if (TextUtils.isEmpty(host)) {
                                        startActvity(result);
                                        finishCustom();
                                        return;
                                    }
                                    // For a recognized host the screen stays open until the
                                    // request callback finishes it.
                                    if (host.equals("play")) {
                                        requestMusic(urlParam);
                                    } else if (host.equals("video")) {
                                        requestVideo(urlParam);
                                    } else if (host.equals("gedan")) {
                                        requestZhuanJi(urlParam);
                                    } else if (host.equals("dj")) {
                                        requestDJPage(urlParam);
                                    } else {
                                        startActvity(result);
                                        finishCustom();
                                        return;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("不符合规范！！！");
                                finishCustom();
                                return;
                            }
                        } else {
                            // Web links without the .html ending open in whichever app the system
                            // chooses for ACTION_VIEW.
                            startOther(result);
                            finishCustom();
                        }
                    } else {
                        // Marked text that is not a link is shown as-is, and the screen closes.
                        showToast(result);
                        finishCustom();
                    }
                } else {
                    startOther(result);
                    finishCustom();
                }
            } else {
                showToast("二维码信息为空！");
                finishCustom();
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back: {
                finishCustom();
                break;
            }
        }
    }

    /**
     * 根据音乐id获取详情
     *
     * @param id
     */
    private void requestMusic(String id) {
        // The id taken from the link is sent as an "sUrl=" parameter, and the response body is
        // read as a JSON string in onNext.
        List<String> mListParams = new ArrayList<>();
        mListParams.add("sUrl=" + id);
        addSubscription(((MainModel) getiModelMap().get("ZhiMingDJ")).music_detail(mListParams, getRxAppCompatActivity(), new HttpOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody, boolean isGzip) {
                try {
                    String jsonData = responseBody.string();
                    // When showDialogTip returns false for the response code, the stored user is
                    // cleared and a toast asks for a rescan; the screen is left open on this path.
                    boolean results = showDialogTip(JsonUtils.getCode(jsonData), "", false, true);
                    if (!results) {
                        PreferencesUtil.clearUser(getActivity());
                        showToast("请重新扫描一次！");
                        return;
                    }
                    // Only the HostConstants.SUCCESS code proceeds; any other code shows the
                    // server's message and closes.
                    if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                        mSong = (Song) JsonUtils.parseJsonData2Obj(jsonData, Song.class);
                        if (mSong == null) {
                            showToast("音乐信息为空");
                            finishCustom();
                            return;
                        }
                        // A song without a play URL is rejected before the play list is touched.
                        if (TextUtils.isEmpty(mSong.getTingUrl())) {
                            showToast("音乐链接为空！");
                            finishCustom();
                            return;
                        }
                        // doAdd reorders this current list so the scanned song comes first, then
                        // starts playback.
                        List<Song> songList = PlayManager.getInstance(getActivity()).getCurrentList();
                        doAdd(songList);
                    } else {
                        showToast(JsonUtils.getMsg(jsonData));
                        finishCustom();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures while reading or parsing the body go through onError, which builds
                    // its toast via ExceptionEngine and closes.
                    onError(e);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The "music_detail" tag goes to ExceptionEngine along with the error to produce
                // the message shown.
                showToast(ExceptionEngine.handleException(e, "music_detail").message);
                finishCustom();
            }
        }));
    }

    /**
     * 根据视频id获取详情
     *
     * @param id
     */
    private void requestVideo(String id) {
        List<String> mListParams = new ArrayList<>();
        mListParams.add("sUrl=" + id);
        addSubscription(((MainModel) getiModelMap().get("ZhiMingDJ")).video_detail(mListParams, getRxAppCompatActivity(), new HttpOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody, boolean isGzip) {
                try {
                    String jsonData = responseBody.string();
                    // As in requestMusic, a false result clears the stored user and leaves the
                    // screen open for a rescan.
                    boolean results = showDialogTip(JsonUtils.getCode(jsonData), "", false, true);
                    if (!results) {
                        PreferencesUtil.clearUser(getActivity());
                        showToast("请重新扫描一次！");
                        return;
                    }
                    if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                        mVideoInfo = (VideoInfo) JsonUtils.parseJsonData2Obj(jsonData, VideoInfo.class);
                        if (mVideoInfo == null) {
                            showToast("视频信息为空！");
                            finishCustom();
                            return;
                        }
                        // The video needs a non-empty getLookUrlEmpty value before the detail
                        // screen is opened.
                        if (TextUtils.isEmpty(mVideoInfo.getLookUrlEmpty())) {
                            showToast("视频链接为空！");
                            finishCustom();
                            return;
                        }
                        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                        // Passing VideoInfo through putExtra requires it to be Parcelable or
                        // Serializable.
                        intent.putExtra("VideoInfo", mVideoInfo);
                        getActivity().startActivity(intent);
                        finishCustom();
                    } else {
                        showToast(JsonUtils.getMsg(jsonData));
                        finishCustom();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The "video_detail" tag labels this request's error message.
                showToast(ExceptionEngine.handleException(e, "video_detail").message);
                finishCustom();
            }
        }));
    }

    /**
     * 获取DJ信息
     *
     * @param id
     */
    private void requestDJPage(String id) {
        // Unlike the other requests, the id goes to dj_detail directly instead of as an "sUrl="
        // list.
        addSubscription(((MainModel) getiModelMap().get("ZhiMingDJ")).dj_detail(id, getRxAppCompatActivity(), new HttpOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody, boolean isGzip) {
                try {
                    String jsonData = responseBody.string();
                    boolean results = showDialogTip(JsonUtils.getCode(jsonData), "", false, true);
                    if (!results) {
                        PreferencesUtil.clearUser(getActivity());
                        showToast("请重新扫描一次！");
                        return;
                    }
                    if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                        DJInfo mDJInfo = (DJInfo) JsonUtils.parseJsonData2Obj(jsonData, DJInfo.class);
                        if (mDJInfo == null) {
                            showToast("DJ信息为空！");
                            finishCustom();
                            return;
                        }
                        // The parsed info is marked as a DJ before its page is opened.
                        mDJInfo.setIsDj(1);
                        // An id of "0" or an empty id counts as an invalid user; a toast is shown
                        // but, unlike other failures, the screen stays open.
                        if ("0".equals(mDJInfo.getId()) || TextUtils.isEmpty(mDJInfo.getId())) {
                            showToast("无效用户！");
                            return;
                        }
                        DJPageActivity2.startDJPage(getActivity(), mDJInfo);
                        finishCustom();
                    } else {
                        showToast(JsonUtils.getMsg(jsonData));
                        finishCustom();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(ExceptionEngine.handleException(e, "dj_detail").message);
                finishCustom();
            }
        }));
    }

    /**
     * 根据id获取专辑详情
     *
     * @param id
     */
    private void requestZhuanJi(String id) {
        List<String> mListParams = new ArrayList<>();
        mListParams.add("sUrl=" + id);
        // Follows the requestMusic flow using topic_detail; a non-null TopicInfo opens the album
        // detail screen, and this screen then closes.
        addSubscription(((MainModel) getiModelMap().get("ZhiMingDJ")).topic_detail(mListParams, getRxAppCompatActivity(), new HttpOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody, boolean isGzip) {
                try {
                    String jsonData = responseBody.string();
                    boolean results = showDialogTip(JsonUtils.getCode(jsonData), "", false, true);
                    if (!results) {
                        PreferencesUtil.clearUser(getActivity());
                        showToast("请重新扫描一次！");
                        return;
                    }
                    if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                        TopicInfo info = (TopicInfo) JsonUtils.parseJsonData2Obj(jsonData, TopicInfo.class);
                        if (info == null) {
                            showToast("专辑信息为空！");
                            finishCustom();
                            return;
                        }
                        startZhuanJiDetail(info);
                        finishCustom();
                    } else {
                        showToast(JsonUtils.getMsg(jsonData));
                        finishCustom();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(ExceptionEngine.handleException(e, "topic_detail").message);
                finishCustom();
            }
        }));
    }

    /**
     * 打开网页
     *
     * @param result
     */
    private void startActvity(String result) {
        try {
            Bundle bundle = new Bundle();
            // Html5Activity receives the scanned link as "host", a fixed title and the
            // "musicvideo" action. The caller finishes afterwards, and if starting fails, the
            // toast and finish happen here.
            bundle.putString("title", "熊猫DJ");
            bundle.putString("host", result);
            bundle.putString("action", "musicvideo");
            Intent intent = new Intent(getActivity(), Html5Activity.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            showToast("未知错误！！！");
            finishCustom();
        }
    }

    /**
     * 进入专辑详情
     *
     * @param mInfo
     */
    private void startZhuanJiDetail(TopicInfo mInfo) {
        ZhuanJiDetailActivity.start(getActivity(), mInfo);
    }

    /**
     * 调用系统浏览器
     *
     * @param result
     */
    private void startOther(String result) {
        try {
            // Uri.parse does not validate its input, so an unusable link shows up as an exception
            // from startActivity, such as ActivityNotFoundException, which is caught here.
            Uri mUri = Uri.parse(result);
            Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            showToast("未知错误！");
            finishCustom();
        }
    }

    /**
     * 分发音乐
     *
     * @param mSongList
     */
    private void doAdd(final List<Song> mSongList) {
        // The list work runs inside the OnSubscribe handed to ObservaleUtils.asyncTask, and its
        // outcome reaches the Subscriber passed alongside it.
        ObservaleUtils.asyncTask(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // A null list emits nothing and only closes the screen, so no playback starts.
                    if (mSongList != null) {
                        boolean results = false;
                        // The list is searched by customId. For [A, B, C], where the scanned song
                        // shares B's customId, B is removed and the song inserted first, giving
                        // [song, A, C], and true is emitted. With no match the song is prepended,
                        // giving [song, A, B, C], and false is emitted.
                        for (int i = 0; i < mSongList.size(); i++) {//判断是否有相同DJ舞曲
                            // A null customId on the scanned song throws here, which goes to
                            // onError and closes the screen.
                            if (mSong.getCustomId().equals(mSongList.get(i).getCustomId())) {
                                mSongList.remove(i);
                                mSongList.add(0, mSong);
                                results = true;
                                // Stopping right after the remove and insert keeps the loop from
                                // walking the shifted list.
                                break;
                            }
                        }
                        if (!results) {
                            mSongList.add(0, mSong);
                        }
                        subscriber.onNext(results);
                    } else {
                        finishCustom();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Any failure in the list step ends the scan flow without playing.
                finishCustom();
            }

            @Override
            public void onNext(Boolean jsonData) {
                try {
                    showToast("正要播放" + mSongList.get(0).getTitle());
                    // Index 0 matches where the song was placed. That song is dispatched with a
                    // source label, then the player screen opens and this one finishes.
                    PlayManager.getInstance(getActivity()).setCurrentList(0, mSongList);
                    PlayManager.getInstance(getActivity()).dispatch(mSongList.get(0), "扫码听歌");
                    getActivity().startActivity(new Intent(getActivity(), PlayDetailActivity.class));
                    getActivity().finish();
                } catch (Exception e) {
                    finishCustom();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pending handler messages are dropped and the fetched objects released before the base
        // teardown runs.
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        mSong = null;
        mVideoInfo = null;
        super.onDestroy();
    }

    /**
     * Every path that ends the scan flow calls this; it only finishes the host activity.
     */
    public void finishCustom() {
        getActivity().finish();
    }
}
