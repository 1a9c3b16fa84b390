/*
 * Drives a full-screen now-playing card. It picks a song from the launching intent, shows its
 * title, artist and a blurred cover, and routes taps through the shared delegate message handler
 * into the PlayManager singleton. While resumed it is registered as a PlayManager state and
 * progress callback and as an EventBus subscriber, and onPause removes all three, so playback
 * updates reach its views only between onResume and onPause. Three extra buttons build a new play
 * queue, from a server radio list, from server favourites or from songs stored locally, then hand
 * it to PlayManager and start its first entry. When one playback state arrives, the duration and
 * position are saved to preferences, and a delayed message reads them back the next time the
 * screen opens.
 */
package com.alvanix.kekedj.ui.module.plaly;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.IBinder;
import android.os.Message;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.kymjs.themvp.manager.AppManager;
import com.lzy.okserver.download.DownloadTask;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.SplashLoginActivity;
import com.alvanix.event.UserEvent;
import com.alvanix.http.BaseApi;
import com.alvanix.http.BaseApiImpl;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.download.LogDownloadListener;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.model.Album;
import com.alvanix.kekedj.model.DianTai;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ShareUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.kekedj.views.RunHourseDialog;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.HandlerUtils;
import com.alvanix.utils.JsonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.Subscription;

/**
 * 播放详情card界面
 */
public class MusicPlayCardDelegate extends KeKeAppDelegate implements PlayManager.Callback, PlayManager.ProgressCallback {


    /**
     * Only onProgress reads this; while it is true, onProgress still dismisses the loading dialog
     * but returns before refreshing mSongId.
     */
    private boolean isSeeking = false;

    private final static int[] MODE_DRAWABLE_ID = {R.mipmap.icon_play_list_loop, R.mipmap.icon_play_random_single,
            R.mipmap.icon_play_randrom_play};

    /**
     * Custom id of the song this screen treats as current. setIntentByDelegate seeds it, getSongId
     * refreshes it on progress and several play states, and onSongCollect compares it with the id
     * carried by an event.
     */
    private String mSongId;

    /**
     * Song passed in the launching intent, or PlayManager's current song when the intent has none.
     * After a play tap made while no play service exists, this is the song dispatched once the
     * service connects.
     */
    private Song mSong;

    /**
     * Written by the state and progress callbacks: set true when progress arrives or states 1, 4
     * and 5 are reported, and false for states -1, 6, 7 and 8.
     */
    private boolean isInit;

    /**
     * Set by the one-shot ServiceConnection installed on a play tap when no play service exists
     * yet; the next state-4 callback consumes it and clears it.
     */
    private boolean isNeedSeekTo;


    /**
     * Download task whose listener is unregistered in onDestroy before the reference is dropped.
     */
    DownloadTask mDownloadTask;

    /**
     * Media key code taken from the intent extra, -1 when absent; message 666 replays it as a
     * click on next, play/pause or previous.
     */
    private int notifyEventType;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_play_detail_card;
    }

    /**
     * Resolves the displayed song: first the Serializable extra keyed by Song's simple class name,
     * then PlayManager's current song. If both are null, mSongId stays null.
     */
    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        mSong = (Song) intent.getSerializableExtra(Song.class.getSimpleName());
        if (mSong == null) {
            mSong = PlayManager.getInstance(KeKeDJApplication.getContext()).getCurrentSong();
        }
        if (intent != null) {
            notifyEventType = intent.getIntExtra("notifyEventType", -1);
        }
        mSongId = mSong != null ? mSong.getCustomId() : null;
    }

    /**
     * A LinkedHashMap keeps insertion order. Only models[0] is stored, under the key "MusicPlay",
     * so extra models are ignored and an empty array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("MusicPlay", models[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new
                MainModel());
    }

    /**
     * Views are set up before listeners, and data comes last, so showSong and the button state are
     * written into views that are already initialised.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
    }


    @Override
    public void initViews() {
        super.initViews();
        // Created here, before onResume registers the callbacks that show and dismiss it, so state
        // callbacks can use it without a null check.
        mRunHourseDialog = new RunHourseDialog(getActivity(), "", 0);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        // Title and song name start empty; showSong or onResume fills the song name once a song is
        // known.
        getTextView(R.id.tv_toolbar_title).setTextColor(Color.WHITE);
        getTextView(R.id.tv_toolbar_title).setText("");
        getTextView(R.id.tv_song_name).setText("");
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        ((ImageButton) get(R.id.ibtn_toolbar_back)).setImageResource(R.mipmap.icon_toolbar_back_white2);

        get(com.alvanix.R.id.toolbar).setBackgroundResource(0);
        get(R.id.status_bar).setBackgroundResource(0);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each bound view's id doubles as the message code that handleMessage switches on. The
        // first argument after the view is the throttle value; play/pause below uses a 200 ms
        // window instead.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);


        onRxClickTime(get(R.id.ivNext), 1, R.id.ivNext);
        onRxClickTime(get(R.id.ivLast), 1, R.id.ivLast);

        onRxClickTime(get(com.alvanix.R.id.tv_left), 1, com.alvanix.R.id.tv_left);
        onRxClickTime(get(com.alvanix.R.id.tv_right), 1, com.alvanix.R.id.tv_right);
        onRxClickTime(get(com.alvanix.R.id.tv_center), 1, com.alvanix.R.id.tv_center);
        //播放/暂停处理（避免频繁点击）
        onRxClickTimeMillis(get(R.id.ivPlayOrPause), 200, R.id.ivPlayOrPause);
        changeButtonStatus(mSong);

        // Message 666 fires 500 ms after the listeners are bound. It restores the saved progress
        // and replays any media key from the intent through the click path.
        getMyHandler().sendEmptyMessageDelayed(666, 500);
    }


    /**
     * Syncs the play button's selected state with PlayManager.isPlaying and shows the current
     * song. The collect check runs only for a logged-in user.
     */
    @Override
    public void initDatas() {
        Song song = PlayManager.getInstance(getActivity()).getCurrentSong();

        getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
        onPlayRuleChanged(PlayManager.getInstance(getActivity()).getRule());

        showSong(song);

        if (PreferencesUtil.isLogin(getActivity(), false, null)) {
            checkCollect();
        }
    }

    @Override
    public void onAlbumListPrepared(List<Album> albums) {
    }

    @Override
    public void onPlayListPrepared(List<Song> songs) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Clears Glide's memory cache, then dismisses the queue dialog only while it is resumed or
     * visible, before dropping it and the download task.
     */
    @Override
    public void onDestroy() {
        Glide.get(getActivity()).clearMemory();
        if (bottomDialogFragment != null && (bottomDialogFragment.isResumed() || bottomDialogFragment.isVisible())) {
            bottomDialogFragment.dismiss();
        }
        bottomDialogFragment = null;
        if (mDownloadTask != null)
            mDownloadTask.unRegister(new LogDownloadListener());
        mDownloadTask = null;

        super.onDestroy();
    }

    /**
     * Single dispatcher for delayed messages (27, 666, 10085) and for the click ids bound in
     * initListeners; unknown codes fall through to the empty default.
     */
    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case 27:
                changeNetStatus();
                break;
            case 666:
                try {
                    // Both keys are written asynchronously by the state-4 branch of
                    // onPlayStateChanged. The replay happens only when both values are positive
                    // and nothing is playing. For example, duration 240000 with progress 0 skips
                    // the call.
                    int duration = PreferencesUtil.getValueByKey(getActivity(), "PLAYPDURATION", Integer.class);
                    int progress = PreferencesUtil.getValueByKey(getActivity(), "PLAYPPROGRESS", Integer.class);
                    if (duration > 0 && progress > 0 && !PlayManager.getInstance(getActivity()).isPlaying()) {
                        onProgress(progress, duration);
                    }

                    // The -1 default fails the greater-than-zero test. Matching codes use
                    // performClick, so the same handleMessage branch, tracking event included,
                    // runs as for a real tap.
                    if (notifyEventType > 0) {
                        if (notifyEventType == KeyEvent.KEYCODE_MEDIA_NEXT) {
                            get(R.id.ivNext).performClick();
                        } else if (notifyEventType == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                            getImageView(R.id.ivPlayOrPause).performClick();
                        } else if (notifyEventType == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                            getImageView(R.id.ivLast).performClick();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 10085:
                try {
                    // Runs 1 s after onResume and refreshes button state from PlayManager's
                    // current song rather than mSong; an exception here is caught.
                    Song song = PlayManager.getInstance(getActivity()).getCurrentSong();
                    changeButtonStatus(song);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.album_art_blurred1:
                get(R.id.album_art_blurred1).getVisibility();
                break;
            case R.id.album_art_blurred2:
                get(R.id.album_art_blurred2).getVisibility();
                break;
            // When the home activity is not on the app's activity stack, it is started and this
            // one finished, so leaving the card always lands on the home screen; otherwise a
            // normal back press is enough.
            case R.id.ibtn_toolbar_back:
                if (!AppManager.getAppManager().isContainsActivity(KeKeDJActivity2.class)) {
                    getActivity().startActivity(new Intent(getActivity(), KeKeDJActivity2.class));
                    getActivity().finish();
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.ivNext:
                EventPointUtils.Companion.postEvent("car_mode_next_click");
                PlayManager.getInstance(getActivity()).next();
                break;
            case R.id.ivLast:
                EventPointUtils.Companion.postEvent("car_mode_previous_click");
                PlayManager.getInstance(getActivity()).previous();
                break;
            case R.id.ivPlayOrPause:
                try {
                    EventPointUtils.Companion.postEvent("car_mode_play_click");
                    // With no play service yet, a ServiceConnection is installed before dispatch()
                    // is called, so the connection callback can replay mSong once the service
                    // binds.
                    if (PlayManager.getInstance(getActivity()).getPlayService() == null) {
                        PlayManager.getInstance(getActivity()).setServiceConnection(new ServiceConnection() {
                            @Override
                            public void onServiceConnected(ComponentName name, IBinder service) {
                                isNeedSeekTo = true;
                                // Clearing the connection inside its own callback makes it fire at
                                // most once.
                                PlayManager.getInstance(getActivity()).setServiceConnection(null);
                                PlayManager.getInstance(getActivity()).dispatch(mSong, "MusicPlayDelegate-onServiceConnected");
                            }

                            @Override
                            public void onServiceDisconnected(ComponentName name) {

                            }
                        });
                        PlayManager.getInstance(getActivity()).dispatch();
                    } else {
                        PlayManager.getInstance(getActivity()).dispatch();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case com.alvanix.R.id.tv_left:
                EventPointUtils.Companion.postEvent("car_mode_radio_click");
                // Requests the radio index with no parameters: network time 3, no-network cache
                // time 0, cache on, cancel on, no progress dialog, no gzip. The body goes to
                // dynamicsListeners and then to setDynamicsList.
                addSubscription(subscription(new ArrayList<>(), "index_getIndexRadio", 3, 0, "加载中...", true, true, false,
                        false, dynamicsListeners));
                break;
            case com.alvanix.R.id.tv_right:
                // A logged-out user is sent to the login screen with request code 10001, and the
                // early return skips the tracking event and the request.
                if (!PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    startActivityForResult(SplashLoginActivity.class, 10001);
                    return;
                }
                EventPointUtils.Companion.postEvent("car_mode_collection_click");
                addSubscription(subscription(new ArrayList<>(), "favs_carFavMusic", 3, 0, "加载中...", true, true, false,
                        false, songListListeners));

                break;
            case com.alvanix.R.id.tv_center:
                if (!PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    startActivityForResult(SplashLoginActivity.class, 10001);
                    return;
                }
                EventPointUtils.Companion.postEvent("car_mode_recent_click");
                showProgressDialog("好音乐，马上来...");
                // The database query runs off the main thread. The view work, dismissing the
                // progress dialog and dispatching, is posted back through HandlerUtils in both the
                // found and empty branches.
                new Thread() {
                    @Override
                    public void run() {
                        // At most 1000 locally stored songs whose isnet column is "1", highest id
                        // first, so index 0 is the row inserted last.
                        final List<Song> songList = DataSupport.where("isnet=?", "1").order("id desc").limit(1000).find
                                (Song.class);
                        if (songList != null && songList.size() > 0) {
                            try {
                                // Replaces the play queue from the worker thread, starting at
                                // index 0, before the first song is dispatched on the main thread.
                                PlayManager.getInstance(getActivity()).setCurrentList(0, songList);
                                HandlerUtils.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        disMissProgress();
                                        PlayManager.getInstance(getActivity()).dispatch(songList.get(0), "驾驶模式-最近播放");
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            HandlerUtils.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    disMissProgress();
                                    ToastUtils.show("暂时没有最近播放歌曲哦~");
                                }
                            });
                        }
                    }
                }.start();
                break;
            default:
                break;
        }
    }

    /**
     * Queue dialog that onDestroy dismisses and releases.
     */
    PlayqueueDialog bottomDialogFragment;

    /**
     * Network responses and cached strings take the same route into setDynamicsList; any exception
     * there is passed to onError, which shows an error toast.
     */
    HttpOnNextListener<ResponseBody> dynamicsListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody o, boolean isGzip) {
            try {
                // ResponseBody.string() reads the whole body and can be called only once per
                // response.
                String jsonData = o.string();
                setDynamicsList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }

        }

        @Override
        public void onCacheNext(String cacheStr, boolean isGzip) {
            super.onCacheNext(cacheStr, isGzip);
            try {
                String jsonData = cacheStr;
                setDynamicsList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
        }
    };

    /**
     * Fills mSongId from mSong on first use, then opens the comment screen with the id, uploader,
     * cover, title and the whole song serialised as JSON. Without a song it shows a short toast.
     */
    private void doComment() {
        if (mSong != null) {
            if (TextUtils.isEmpty(mSongId)) {
                mSongId = mSong.getCustomId();
            }

            CommentActivity.launch(getActivity(), mSongId, mSong.getUid(), mSong.getPhoto(), mSong.getTitle(), JSON.toJSONString
                    (mSong));
        } else
            Toast.makeText(getActivity(), "当前网络缓慢，请检查连接!", Toast.LENGTH_SHORT).show();
    }


    private void changeButtonStatus(Song song) {
    }

    /**
     * Runs 1 s after a connectivity-change event. Service states 1 to 4 mark the play button
     * selected; any other state clears it and closes the loading dialog if it is showing.
     */
    private void changeNetStatus() {
        if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
            int type = PlayManager.getInstance(getActivity()).getPlayService().getState();//当前播放状态
            if (type == 1 || type == 2 || type == 3 || type == 4) {
                getImageView(R.id.ivPlayOrPause).setSelected(true);
            } else {
                getImageView(R.id.ivPlayOrPause).setSelected(false);
                if (mRunHourseDialog != null && mRunHourseDialog.isShowing()) {
                    mRunHourseDialog.dismiss();
                }
            }
        }
    }

    /**
     * Shares only when the current song has a custom id. The first three entries of the array from
     * ShareUtils.share are passed on, and entry 2 fills three of the arguments.
     */
    private void doShared() {
        Song song = PlayManager.getInstance(getActivity()).getCurrentSong();
        if (!TextUtils.isEmpty(song.getCustomId())) {
            String[] msg = ShareUtils.share(getActivity(), 1, song.getAuthor(), song.getTitle(), song.getCustomId());
            AuthUtil.getInstance().showShareTicket(getActivity(), false, null, false, null, song.getBigphoto(), msg[2],
                    msg[2], msg[2], msg[1], msg[0], 5);
        }
    }


    @Override
    public void onShutdown() {

    }

    /**
     * Unregistering here mirrors onResume, so PlayManager and EventBus stop touching this screen's
     * views while it is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBusType.unregister(this);
        PlayManager.getInstance(getActivity()).unregisterCallback(this);
        PlayManager.getInstance(getActivity()).unregisterProgressCallback(this);
    }

    /**
     * Registers for EventBus and playback callbacks, then re-syncs the play button with the
     * service state using the same 1-to-4 rule as changeNetStatus.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
        PlayManager.getInstance(getActivity()).registerCallback(this);
        PlayManager.getInstance(getActivity()).registerProgressCallback(this);
        try {
            if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
                int type = PlayManager.getInstance(getActivity()).getPlayService().getState();//当前播放状态
                if (type == 1 || type == 2 || type == 3 || type == 4) {
                    getImageView(R.id.ivPlayOrPause).setSelected(true);
                } else {
                    getImageView(R.id.ivPlayOrPause).setSelected(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Refreshes title, artist and blurred cover only when the current song's nickname
            // differs from the fixed string and from the artist already shown. Any exception, such
            // as a null current song, is swallowed.
            if (!PlayManager.getInstance(getActivity()).getCurrentSong().getNickname().equals("示例用户")
                    && !getTextView(R.id.tv_top_artist).getText().toString().equals(PlayManager.getInstance(getActivity())
                    .getCurrentSong().getNickname())) {
                getTextView(R.id.tv_top_artist).setText(PlayManager.getInstance(getActivity()).getCurrentSong()
                        .getNickname());
                getTextView(R.id.tv_song_name).setText(PlayManager.getInstance(getActivity()).getCurrentSong()
                        .getTitle());
                Glide.with(getActivity())
                        .load(PlayManager.getInstance(getActivity()).getCurrentSong().getBigphoto())
                        .error(R.mipmap.bg_login)
                        .placeholder(R.mipmap.bg_login)
                        .bitmapTransform(new BlurTransformation(getActivity(), 5))
                        .into(getImageView(R.id.album_art_blurred1));

            }
        } catch (Exception e) {
        }


        // Message 10085, 1 s later, re-applies button status for the song PlayManager holds at
        // that moment.
        getMyHandler().sendEmptyMessageDelayed(10085, 1000);
    }

    /**
     * Reacts to numbered play states. State 1 shows the loading dialog and loads the song, or
     * closes the screen when the queue is empty. State 4 finishes loading and saves duration and
     * position. States -1 and 8 redraw from the current song; 5, 6 and 7 only sync the play
     * button.
     */
    @Override
    public void onPlayStateChanged(int state, Song song) {

        switch (state) {
            case -1:
                mRunHourseDialog.dismiss();
                isInit = false;
                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                showSong(PlayManager.getInstance(getActivity()).getCurrentSong());
                break;
            case 1:
                mRunHourseDialog.show();
                // An empty or null queue posts a sticky clear-list event carrying the song and
                // finishes the activity; the return skips the display updates below.
                if (PlayManager.getInstance(getActivity()).getCurrentList() == null || PlayManager.getInstance(getActivity())
                        .getCurrentList().size() <= 0) {
                    EventBusType.postStickyEventBus("清空播放列表", song, EventBusType.EVENTBUS_MUSIC_PLAY_CLEAR_LIST_ALL);
                    getActivity().finish();
                    return;
                }
                isInit = true;
                showSong(song);
                checkCollect();
                changeButtonStatus(song);
                break;
            case 2:
                getSongId();
                break;
            case 3:
                getSongId();
                break;
            case 4:
                getSongId();
                // Consumed once, so only the first state 4 after the service connects reads the
                // saved progress.
                if (isNeedSeekTo) {
                    isNeedSeekTo = false;
                    try {
                        int progress = PreferencesUtil.getValueByKey(getActivity(), "PLAYPPROGRESS", Integer.class);
                    } catch (Exception e) {
                    }
                }
                mRunHourseDialog.dismiss();
                isInit = true;
                checkCollect();
                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                changeButtonStatus(song);

                try {
                    if (AppManager.getAppManager().getStacks().size() > 0 && AppManager.getAppManager().getStacks().get(0) instanceof
                            KeKeDJActivity2) {
                        KeKeDJActivity2 homeActivity = (KeKeDJActivity2) AppManager.getAppManager().getStacks().get(0);
                    }
                    // Saves duration and position under the keys that message 666 reads back, so
                    // reopening the card while paused can replay the last position.
                    if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
                        int duration = PlayManager.getInstance(getActivity()).getPlayService().getDuration();
                        // Duration and position are persisted under the same keys that message 666
                        // reads back on the next open.
                        PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPDURATION", duration);

                        int progress = PlayManager.getInstance(getActivity()).getPlayService().getPosition();
                        PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPPROGRESS", progress);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                isInit = true;
                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                break;
            case 6:
                mRunHourseDialog.dismiss();
                isInit = false;
                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                break;
            case 7:
                isInit = false;
                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                break;
            case 8:
                mRunHourseDialog.dismiss();
                isInit = false;
                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                showSong(PlayManager.getInstance(getActivity()).getCurrentSong());
                break;
            default:
                break;
        }
    }

    /**
     * Any progress update counts as loaded: isInit turns true and the loading dialog closes. While
     * isSeeking is true, the current song id is not refreshed.
     */
    @Override
    public void onProgress(int progress, int duration) {
        try {
            isInit = true;
            try {
                if (mRunHourseDialog != null && mRunHourseDialog.isShowing()) {
                    mRunHourseDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isSeeking) {
                return;
            }
            getSongId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no current song, the NullPointerException is caught and mSongId keeps its previous
     * value.
     */
    private void getSongId() {
        try {
            mSongId = PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayRuleChanged(Rule rule) {
    }

    /**
     * A null song is ignored. Glide loads the large photo with a radius-5 blur, and the login
     * background serves as both placeholder and error image.
     */
    private void showSong(Song item) {
        if (item == null) {
            return;
        }
        changeButtonStatus(item);

        getTextView(R.id.tv_song_name).setText(item.getTitle());
        getTextView(R.id.tv_top_artist).setText(item.getNickname());

        Glide.with(getActivity())
                .load(item.getBigphoto())
                .error(R.mipmap.bg_login)
                .placeholder(R.mipmap.bg_login)
                .bitmapTransform(new BlurTransformation(getActivity(), 5))
                .into(getImageView(R.id.album_art_blurred1));

    }

    /**
     * Builds a one-entry parameter list "sUrl=<custom id>" from PlayManager's current song; it
     * throws if there is no current song.
     */
    private void checkCollect() {
        List<String> reqStrings = new ArrayList<>();
        reqStrings.add("sUrl=" + PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId());
    }

    /**
     * Cross-fades from the image view's current drawable to the new one over 370 ms. With no
     * current drawable the new one is set directly, since a TransitionDrawable needs both layers.
     * A null result changes nothing.
     */
    private void setDrawable(final Drawable result) {
        if (result != null) {
            try {
                if (getImageView(R.id.album_art_blurred1).getDrawable() != null) {
                    TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{getImageView(R.id.album_art_blurred1)
                            .getDrawable(), result});
                    getImageView(R.id.album_art_blurred1).setImageDrawable(drawable);
                    drawable.setCrossFadeEnabled(true);
                    drawable.startTransition(370);
                } else {
                    getImageView(R.id.album_art_blurred1).setImageDrawable(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-encodes the bitmap as quality-100 JPEG so BitmapFactory can downsample it with
     * inSampleSize; for example, 4 turns 800x800 into 200x200. The RenderScript intrinsic blur
     * (radius 8, RGBA_8888 elements) is then applied in place on the decoded bitmap. Returns null
     * if any step throws.
     */
    public static Drawable createBlurredImageFromBitmap(Bitmap bitmap, Context context, int inSampleSize) {

        try {
            RenderScript rs = RenderScript.create(context);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bitmapdata = bos.toByteArray();

            ByteArrayInputStream bs = new ByteArrayInputStream(bitmapdata);

            Bitmap blurredBitmap = BitmapFactory.decodeStream(bs, null, options);
            Allocation input = Allocation.createFromBitmap(rs, blurredBitmap);
            Allocation output = Allocation.createTyped(rs, input.getType());

            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(8f);
            script.setInput(input);
            script.forEach(output);
            output.copyTo(blurredBitmap);

            return new BitmapDrawable(context.getResources(), blurredBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same shape as dynamicsListeners: network and cached responses feed setSongList, and failures
     * surface as an error toast.
     */
    HttpOnNextListener<ResponseBody> songListListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody o, boolean isGzip) {
            try {
                String jsonData = o.string();
                setSongList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }

        }

        @Override
        public void onCacheNext(String cacheStr, boolean isGzip) {
            super.onCacheNext(cacheStr, isGzip);
            try {
                String jsonData = cacheStr;
                setSongList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
        }
    };

    /**
     * On a success code, shuffles the radio list and takes its first entry as a random station,
     * then requests that station's detail with its sUrl and a progress dialog. An empty list or a
     * failure code shows the server's message.
     */
    private void setDynamicsList(String tx) throws Exception {
        String code = JsonUtils.getCode(tx);
        if (HostConstants.SUCCESS.equals(code)) {
            List<DianTai> dynamics = JsonUtils.parseJsonData2List(tx, DianTai.class);
            if (dynamics != null && dynamics.size() > 0) {
                Collections.shuffle(dynamics);
                final DianTai dynamic = dynamics.get(0);
                List<String> reqStrings = new ArrayList<>();
                reqStrings.add("sUrl=" + dynamic.getsUrl());

                addSubscription(subscription(reqStrings, "radio_detail", 3, 0, "好音乐，马上来...", true, true, true, false,
                        new HttpOnNextListener<ResponseBody>() {
                            @Override
                            public void onNext(ResponseBody o, boolean isGzip) {
                                try {
                                    String jsonData = o.string();
                                    TopicInfo topicInfo = JsonUtils.parseJsonData2Obj(jsonData, TopicInfo.class);
                                    List<Song> songList = topicInfo.getMusics();
                                    // A station without songs returns quietly, leaving the current
                                    // queue and playback unchanged.
                                    if (songList == null || songList.isEmpty()) {
                                        return;
                                    }
                                    PlayManager.getInstance(getActivity()).setCurrentList(0, songList);
                                    PlayManager.getInstance(getActivity()).dispatch(songList.get(0), "首页-电台");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    onError(e);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showToastError(e);
                            }
                        }));

            } else {
                showToast(JsonUtils.getMsg(tx));
            }
        } else {
            showToast(JsonUtils.getMsg(tx));
        }
    }

    /**
     * On a success code, a non-empty favourites list replaces the queue from index 0 and its first
     * song is dispatched; an empty list shows a toast. A non-success code changes nothing and
     * shows nothing.
     */
    private void setSongList(String tx) throws Exception {
        String code = JsonUtils.getCode(tx);
        if (HostConstants.SUCCESS.equals(code)) {
            List<Song> songList = JsonUtils.parseJsonData2List(tx, Song.class);
            if (songList != null && !songList.isEmpty()) {
                PlayManager.getInstance(getActivity()).setCurrentList(0, songList);
                PlayManager.getInstance(getActivity()).dispatch(songList.get(0), "驾驶模式-我的收藏");
            } else {
                ToastUtils.show("暂时没有收藏歌曲哦~");
            }
        }
    }


    /**
     * Sticky and delivered on the main thread, so an event posted before registration in onResume
     * still arrives.
     */
    @Subscribe(sticky = true,
            threadMode = ThreadMode.MAIN)
    public void onSongCollect(UserEvent userEvent) {
        if (userEvent != null) {
            try {
                if ("播放界面收藏".equals(userEvent.title)) {
                    // The collect payload is an Object array: a Long flag at index 0 (1 means
                    // collected) and a song id at index 1. A different id redraws the screen from
                    // the current song instead.
                    Object[] object = (Object[]) userEvent.data;
                    long type = (Long) object[0];
                    String songId = (String) object[1];
                    if (mSongId.equals(songId)) {
                        if (1L == type) {
                            isCollect = true;
                        } else {
                            isCollect = false;
                        }
                    } else {
                        showSong(PlayManager.getInstance(getActivity()).getCurrentSong());
                        checkCollect();
                    }
                } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(userEvent.title)) {
                    // A connectivity change schedules message 27, which re-syncs the play button
                    // after 1 s.
                    getMyHandler().sendEmptyMessageDelayed(27, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps one request: the listener and activity go into a BaseApiImpl, the flags and the two
     * cache times are copied onto it, and the method is derived from ac plus the parameters.
     * MainModel.onPostRequest then starts it and returns the Subscription, which callers pass to
     * addSubscription.
     */
    public Subscription subscription(List<String> reqStrings, String ac, int time, int cacheTime, String msg, boolean isCache, boolean
            isCancel, boolean isShowProgress, boolean isGzip, HttpOnNextListener<ResponseBody> listener) {
        BaseApi baseApi = new BaseApiImpl<>(listener, getRxAppCompatActivity());
        baseApi.setShowProgress(isShowProgress).setCache(isCache).setCancel(isCancel).setGzip(isGzip).setAc(ac)
                .setCookieNetWorkTime(time).setCookieNoNetWorkTime(cacheTime).setMothed(MainModel.parseParams(ac, reqStrings))
                .setProgressMessage(msg);
        Subscription subscription = MainModel.onPostRequest(baseApi, reqStrings);
        return subscription;
    }
}
