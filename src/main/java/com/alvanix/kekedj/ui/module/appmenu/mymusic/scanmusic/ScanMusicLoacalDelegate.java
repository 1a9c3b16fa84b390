/*
 * Runs the local music scan screen. The scan button queries the device's MediaStore audio rows,
 * filtered by two saved switches (at least one minute long, at least 100 KB), and turns each row
 * into a Song. Clicks arrive in handleMessage keyed by view id. The scan reports progress through
 * handler messages 0 (per row) and 1 (scan over), which update the count text and stop the
 * animations. A complete pass replaces the locally stored songs in the LitePal table and writes
 * joined album, artist and folder lists to preferences. The isStop flag, set by cancel, back,
 * finish and destroy, ends the row loop and suppresses all saving.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic.scanmusic;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.github.promeg.pinyinhelper.Pinyin;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.AppDialogUtils;
import com.alvanix.kekedj.utils.IOUtil;
import com.alvanix.kekedj.utils.MusicUtils;
import com.alvanix.kekedj.utils.ObservaleUtils;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.SuperTextView;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.PermissionParams;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 扫描本地音乐
 */
public class ScanMusicLoacalDelegate extends BaseAppDelegate {
    /**
     * Holds the two looping X/Y animators of iv_search created by floatAnim2; cancelAnim cancels
     * and empties it, and onDestroy sets it to null.
     */
    List<Animator> animators2 = new ArrayList<>();
    /**
     * Holds the looping vertical animator of iv_loading created by floatAnim; cancelAnim cancels
     * and empties it, and onDestroy sets it to null.
     */
    List<Animator> animators = new ArrayList<>();
    /**
     * Read once per cursor row in scanSong; true makes the loop break and skips the database and
     * preference writes.
     */
    private boolean isStop;                        // 是否停止扫描
    /**
     * Recreated by each startScan before floatAnim adds to it and starts it; stopAnim cancels it.
     */
    AnimatorSet btnSexAnimatorSet;
    /**
     * Recreated by each startScan before floatAnim2 uses it; stopAnim cancels it.
     */
    AnimatorSet btnSexAnimatorSet2;
    /**
     * Path of the most recent row read by scanSong; startScan resets it to empty.
     */
    private String scanfilePath;
    /**
     * Rows read so far in the current scan; message 0 displays it, and startScan and stopAnim
     * reset it to 0.
     */
    private int mLastIndex;
    /**
     * Set once a scan starts; it makes finish and onBackPressed post the "扫描本地歌曲" event.
     */
    private boolean isChange;
    /**
     * Created in initListeners; extracted unsubscribes it before each new query and on cancel, and
     * onDestroy unsubscribes it if it holds subscriptions.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * True once stopPlay has paused playing music; finish then calls resumePlay.
     */
    private boolean isStopPlay = false;

    /**
     * Registers the first given model under the key "ZhiMingDJ". The LinkedHashMap keeps insertion
     * order, and iModels must hold at least one element.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> mapModel = new LinkedHashMap<String, IModel>();
        mapModel.put("ZhiMingDJ", iModels[0]);
        return mapModel;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Supplies a new MainModel as the only model of this screen.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // initListeners runs after the views are set up and creates mCompositeSubscription, which
        // every later scan unsubscribes in extracted.
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_scan_music_local;
    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        get(com.alvanix.R.id.toolbar).setBackgroundColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_activity_bg2));
        getTextView(R.id.tv_toolbar_title).setText("音乐扫描");
    }

    /**
     * Holds the storage permission dialog currently shown; checkPermission replaces it and the
     * permission callbacks dismiss it through AppDialogUtils.
     */
    AlertDialog[] alertDialog = null;

    /**
     * Hides the custom scan entry and registers the clickable views through onRxClickTime, each
     * with its own view id, the code that handleMessage switches on. The two switches are set from
     * the saved "second_filter" and "kb_filter" values before their listeners are attached, so
     * restoring the state does not write the preferences again. After that, each toggle stores its
     * new value, which doScanner reads on the next scan.
     */
    @Override
    public void initListeners() {
        mCompositeSubscription = new CompositeSubscription();
        get(R.id.tv_scan_custom).setVisibility(View.GONE);//设置不让自定义
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.tv_scanall), 1, R.id.tv_scanall);
        onRxClickTime(get(R.id.tv_scan_setting), 1, R.id.tv_scan_setting);
        onRxClickTime(get(R.id.tv_scan_custom), 1, R.id.tv_scan_custom);
        onRxClickTime(get(R.id.tv_one), 1, R.id.tv_one);
        onRxClickTime(get(R.id.tv_two), 1, R.id.tv_two);
        ((CheckBox) get(R.id.switchCompat_one)).setChecked(PreferencesUtil.getValueByKey(getActivity(), "second_filter", Boolean.class));
        ((CheckBox) get(R.id.switchCompat_two)).setChecked(PreferencesUtil.getValueByKey(getActivity(), "kb_filter", Boolean.class));

        ((CheckBox) get(R.id.switchCompat_one)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //1分钟以上
                PreferencesUtil.addConfigInfo(getActivity(), "second_filter", isChecked);
            }
        });
        ((CheckBox) get(R.id.switchCompat_two)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //100kb以上的文件
                PreferencesUtil.addConfigInfo(getActivity(), "kb_filter", isChecked);
            }
        });
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    /**
     * Handles two kinds of code: click codes, which are the clicked view's resource id, and the
     * scan's own codes 0 and 1 sent from scanSong.
     */
    @Override
    public void handleMessage(Message msg, BaseAppDelegate baseAppDelegate) {
        super.handleMessage(msg, baseAppDelegate);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.tv_scanall:
                // checkPermission returns false while storage write permission is missing and only
                // starts a request; a grant does not start the scan, so the user has to tap again.
                if (!checkPermission(1))
                    return;
                scanAll();
                break;
            // Tapping the row text toggles the switch through performClick, which also fires its
            // listener and saves the preference.
            case R.id.tv_one:
                ((CheckBox) get(R.id.switchCompat_one)).performClick();
                break;
            case R.id.tv_two:
                ((CheckBox) get(R.id.switchCompat_two)).performClick();
                break;
            // msg.obj carries the Song but is not read. The count comes from mLastIndex at
            // handling time, so it can already include rows read after this message was sent. The
            // label switches to the cancel text, which scanAll checks to choose between cancel and
            // start.
            case 0://每次获取到一个文件
                getTextView(R.id.tv_scan_title).setText(Html.fromHtml("<font color='#9D9D9D'>共扫描到</font><font color='#F48D37'>" + mLastIndex + "首</font><font color='#9D9D9D'>歌曲</font>"));
                ((SuperTextView) get(R.id.tv_scanall)).setCenterString("取消扫描");
                break;
            case 1:
                try {
                    // Sent once when scanSong ends, also after a cancel; msg.obj is the boxed
                    // number of rows read, e.g. 42, unboxed here. stopAnim then resets mLastIndex
                    // to 0, and the start label lets the next tap begin a new scan.
                    int size = (int) msg.obj;
                    getTextView(R.id.tv_scan_title).setText(Html.fromHtml("<font color='#9D9D9D'>共扫描到</font><font color='#F48D37'>" + size + "首</font><font color='#9D9D9D'>歌曲</font>"));
                    stopAnim();
                    ((SuperTextView) get(R.id.tv_scanall)).setCenterString("全盘扫描");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void finish() {
        // Setting isStop first makes a running scan break out of its row loop without saving. The
        // event is posted only if a scan was started on this screen, and music paused by stopPlay
        // is resumed.
        isStop = true;
        if (isChange) {
            EventBusType.postEventBus("扫描本地歌曲", null, -1);
        }
        if (isStopPlay)
            resumePlay();
        super.finish();
    }

    /**
     * Resumes only when the player is not already playing; any exception from the player is
     * swallowed.
     */
    private void resumePlay() {
        try {
            if (!PlayManager.getInstance(getActivity()).isPlaying()) {
                PlayManager.getInstance(getActivity()).resume();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onBackPressed() {
        // Posts the same stop flag and event as finish, but does not resume playback.
        isStop = true;
        if (isChange) {
            EventBusType.postEventBus("扫描本地歌曲", null, -1);
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        isStop = true;
        // Drops pending handler messages, so the per-row and end messages from scanSong no longer
        // touch views after destruction. It then ends subscriptions, clears both image animations
        // and releases the animator lists and sets.
        getMyHandler().removeCallbacksAndMessages(null);
        if (mCompositeSubscription != null) {
            if (mCompositeSubscription.hasSubscriptions()) {
                mCompositeSubscription.unsubscribe();
            }
        }
        if (null != getImageView(R.id.iv_search))
            getImageView(R.id.iv_search).clearAnimation();
        if (null != getImageView(R.id.iv_loading))
            getImageView(R.id.iv_loading).clearAnimation();
        animators2 = null;
        animators = null;
        btnSexAnimatorSet = null;
        btnSexAnimatorSet2 = null;
        super.onDestroy();
    }

    /**
     * 扫描
     */
    private void scanAll() {
        try {
            // Acts as a toggle decided by the button label. The cancel text stops the scan; any
            // other label, the start text or the full-scan text, starts one.
            if ("取消扫描".equals(((SuperTextView) get(R.id.tv_scanall)).getCenterString().toString())) {
                setDebugInfo("取消扫描");
                // isStop makes scanSong break before its next row and skip saving; extracted then
                // ends the Rx subscription.
                isStop = true;
                extracted();
                ((SuperTextView) get(R.id.tv_scanall)).setCenterString("立即扫描");
                get(R.id.ll_settings).setVisibility(View.VISIBLE);
                get(R.id.ll_scan_loadding).setVisibility(View.GONE);
                getTextView(R.id.tv_scan_title).setVisibility(View.VISIBLE);
                stopAnim();
            } else {
                setDebugInfo("立即扫描");
                isStop = false;//是否停止扫描
                isChange = true;
                get(R.id.ll_settings).setVisibility(View.GONE);
                get(R.id.ll_scan_loadding).setVisibility(View.VISIBLE);
                ((SuperTextView) get(R.id.tv_scanall)).setCenterString("取消扫描");
                getTextView(R.id.tv_scan_title).setVisibility(View.VISIBLE);
                // iv_photo shows the loading image during the scan; stopAnim swaps it for the
                // finish image.
                getImageView(R.id.iv_photo).setImageResource(R.mipmap.bg_scan_loading);
                // Pauses playing music and records it in isStopPlay, so finish can resume it
                // later.
                stopPlay();
                startScan();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果正在播放就暂停播放
     * 暂停播放
     */
    private void stopPlay() {
        try {
            if (PlayManager.getInstance(getActivity()).isPlaying()) {
                PlayManager.getInstance(getActivity()).pause();
                isStopPlay = true;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Any exception from unsubscribing is swallowed; doScanner calls this before each query and
     * scanAll calls it on cancel.
     */
    private void extracted() {
        try {
            mCompositeSubscription.unsubscribe();
        } catch (Exception e) {

        }
    }

    /**
     * 停止动画
     */
    private void stopAnim() {
        try {
            // Resets the row count, cancels the tracked animators and both sets, then swaps
            // iv_photo to the finish image and hides iv_loading. An exception is passed only to
            // setDebugInfo, which does nothing, and the rest of the block is skipped.
            mLastIndex = 0;
            cancelAnim();
            setDebugInfo("stopAnim=cancelAnim");
            btnSexAnimatorSet.cancel();
            btnSexAnimatorSet2.cancel();
            setDebugInfo("stopAnim=btnSexAnimatorSet2.cancel");
            if (null != getImageView(R.id.iv_search)) {
                getImageView(R.id.iv_search).clearAnimation();
                getImageView(R.id.iv_photo).setImageResource(R.mipmap.bg_scan_finish);
                setDebugInfo("stopAnim=if (null != getImageView(R.id.iv_search))");
            }
            if (null != getImageView(R.id.iv_loading)) {
                getImageView(R.id.iv_loading).clearAnimation();
                getImageView(R.id.iv_loading).setVisibility(View.INVISIBLE);
                setDebugInfo("stopAnim=if (null != getImageView(R.id.iv_loading))");
            }
        } catch (Exception e) {
            setDebugInfo("stopAnim=" + e.getMessage());
        }
    }

    /**
     * 消除动画
     */
    private void cancelAnim() {
        // Each animator is cancelled on its own with exceptions ignored, so one failing cancel
        // does not stop the rest. Both lists are emptied, so the next scan adds to empty lists.
        for (Animator mObject : animators2) {
            try {
                mObject.cancel();
            } catch (Exception e) {
            }
        }
        animators2.clear();
        for (Animator mObject : animators) {
            try {
                mObject.cancel();
            } catch (Exception e) {
            }
        }
        animators.clear();
    }

    /**
     * 开始扫面
     */
    private void startScan() {
        // Resets the scan state and count, shows iv_loading with its drawable, starts the
        // animations and then the query.
        setDebugInfo("startScan=开始");
        isStop = false;//开始扫描就是false
        isChange = true;
        mLastIndex = 0;
        ((SuperTextView) get(R.id.tv_scanall)).setCenterString("取消扫描");
        setDebugInfo("startScan=doScanner 正在扫描");
        scanfilePath = "";
        getImageView(R.id.iv_loading).setVisibility(View.VISIBLE);
        getImageView(R.id.iv_loading).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.drawable.a0p));
        setDebugInfo("startScan=doScanner 开始");
        setDebugInfo("startScan=doScanner 结束");
        // New sets are created here because floatAnim and floatAnim2 add into them and start them,
        // so the sets must exist before those calls.
        btnSexAnimatorSet = new AnimatorSet();
        btnSexAnimatorSet2 = new AnimatorSet();
        // Screens at least 1920 pixels high get a 5000 ms start delay for the search icon set,
        // others 3500 ms; floatAnim uses the same 1920 threshold for its travel distance.
        if (CommonUtils.getScreenHeight(getActivity()) >= 1920)
            floatAnim2(getImageView(R.id.iv_search), 5000);
        else
            floatAnim2(getImageView(R.id.iv_search), 3500);
        floatAnim(getImageView(R.id.iv_loading), 3500);
        doScanner();
        setDebugInfo("startScan=结束");
    }

    /**
     * 扫描动画
     *
     * @param view     动画目标
     * @param duration 动画时长，同时作为启动延迟
     */
    private void floatAnim(View view, int duration) {
        // Moves the view down and back: from 0 to 849 px on screens at least 1920 px high (425 px
        // otherwise), then back to 0, over duration ms, repeating forever in reverse. The animator
        // starts at once and is also added to btnSexAnimatorSet, which starts after a delay equal
        // to duration, e.g. 3500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", -0F, CommonUtils.getScreenHeight(getActivity()) >= 1920 ? 849F : 425F, -0F);
        objectAnimator.setDuration(duration);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.start();
        animators.add(objectAnimator);
        btnSexAnimatorSet.playTogether(animators);
        btnSexAnimatorSet.setStartDelay(duration);
        btnSexAnimatorSet.start();
    }

    /**
     * 扫描动画2
     *
     * @param view     动画目标
     * @param duration 启动延迟
     */
    private void floatAnim2(View view, int duration) {
        // Shakes the view by up to 24 px on X and on Y, each cycle lasting 1500 ms and repeating
        // forever; the duration argument serves only as the start delay of btnSexAnimatorSet2.
        // Both animators start at once and are kept in animators2, so cancelAnim can stop them.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", -0F, 24F, -0F);
        objectAnimator.setDuration(1500);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.start();
        animators2.add(objectAnimator);

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "translationY", -0F, 24F, -0F);
        objectAnimator2.setDuration(1500);
        objectAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator2.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator2.start();
        animators2.add(objectAnimator2);

        btnSexAnimatorSet2.playTogether(animators);
        btnSexAnimatorSet2.setStartDelay(duration);
        btnSexAnimatorSet2.start();
    }

    /**
     * 执行扫描过程
     */
    private void doScanner() {
        // Builds a MediaStore selection from the two saved switches, runs the query through
        // ObservaleUtils.asyncTask and hands the resulting cursor to scanSong.
        setDebugInfo("doScanner=开始");
        // Ends any earlier subscription before a new query starts.
        extracted();
        String[] searchArgs = null;
        String selection = null;
        boolean time5 = PreferencesUtil.getValueByKey(getActivity(), "second_filter", Boolean.class);//1分钟以上
        boolean kb100 = PreferencesUtil.getValueByKey(getActivity(), "kb_filter", Boolean.class);// 100kb以上
        // With both switches on, a row needs both values: e.g. a 90000 ms, 80000-byte file fails,
        // since 80000 is below 102400 (100 × 1024).
        if (time5 && kb100) {
            searchArgs = new String[2];
            searchArgs[0] = "60000";// 1分钟以上
            searchArgs[1] = "102400";// 100kb以上
            selection = "duration >= ? and _size >= ? ";
        } else if (time5 && !kb100) {
            searchArgs = new String[1];
            searchArgs[0] = "60000";// 1分钟以上
            selection = "duration >= ? ";
        } else if (!time5 && kb100) {
            searchArgs = new String[1];
            searchArgs[0] = "102400";// 100kb以上
            selection = "_size >= ? ";
        } else {
            searchArgs = new String[1];
            searchArgs[0] = "0";// 时长大于 0 就是所有扫描。
            selection = "duration > ? ";
        }
        final String finalSelection = " " + selection;
        final String[] finalSearchArgs = searchArgs;
        ObservaleUtils.asyncTask(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // The cursor is emitted as a single item; a failing query goes to onError
                    // instead.
                    subscriber.onNext(MusicUtils.getSongCursor(getActivity(), finalSelection, finalSearchArgs));
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }, new Subscriber<Cursor>() {
            @Override
            public void onCompleted() {
                setDebugInfo("onCompleted--" + System.currentTimeMillis());
            }

            @Override
            public void onError(Throwable e) {
                // A failed query shows a toast and closes the screen.
                try {
                    e.printStackTrace();
                    setDebugInfo("onError--" + System.currentTimeMillis());
                    showToast("扫描失败！");
                    getActivity().finish();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(Cursor cursor) {
                setDebugInfo("onNext--" + System.currentTimeMillis());
                // scanSong takes over the cursor here and closes it when done.
                scanSong(cursor);
            }
        }, getRxAppCompatActivity().bindUntilEvent(ActivityEvent.DESTROY));
        setDebugInfo("doScanner=结束");
    }

    /**
     * 扫描歌曲
     *
     * @param c 歌曲查询游标
     */
    private void scanSong(Cursor c) {
        // Walks the cursor row by row, building one Song per row and filling five maps used as
        // sets: album ids, artist ids, parent folders of existing files, artist names (valued with
        // their id) and album names. Each row posts message 0. After a complete pass it replaces
        // the stored local songs, closes the cursor, saves the summaries through saveOther and
        // then posts message 1 with the number of rows read.
        setDebugInfo("scanSong=开始");
        HashMap<Long, String> map = new HashMap<>();
        HashMap<Long, String> mapAar = new HashMap<>();
        HashMap<String, String> mapPath = new HashMap<>();
        HashMap<String, String> scan_artist_names_string = new HashMap<>();// 扫描到的歌手名。
        HashMap<String, String> scan_album_names_string = new HashMap<>();// 扫描到的专辑名。
        List<Song> list = new ArrayList<>();
        // With a null cursor nothing is read or stored.
        if (c != null) {
            while (c.moveToNext()) {
                // Cancel or leave takes effect between rows. The rows read so far are then not
                // stored, so the songs and details of the last full scan are kept.
                if (isStop)
                    break;
                String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                if (!TextUtils.isEmpty(path)) {
                    if (path.endsWith(".mp3") || path.endsWith(".MP3")) {
                    }
                }
                // Column indexes are looked up again for each row; getColumnIndexOrThrow throws if
                // the query result lacks one of these columns.
                int idx = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                int title = c.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
                int artistname = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);//歌手名字
                int artistId = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID);
                int albumName = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
                int albumId = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
                int mediaName = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                int duration = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                int track = c.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK);// 音轨
                long m_songId = c.getLong(idx);
                String m_displayName = c.getString(mediaName);
                String m_title = c.getString(title);
                String m_artistname = c.getString(artistname);
                // The artist id is read as a long, as the song and album ids are.
                long m_artistId = c.getLong(artistId);
                String m_albumName = c.getString(albumName);
                long m_albumId = c.getLong(albumId);
                int m_duration = c.getInt(duration);
                int m_track = c.getInt(track);
                scanfilePath = path;
                // Only the keys of map and mapAar matter; putting an existing id again keeps a
                // single entry, so each album and artist is listed once.
                map.put(m_albumId, "");
                mapAar.put(m_artistId, "");
                scan_artist_names_string.put(m_artistname, m_artistId + "");
                scan_album_names_string.put(m_albumName, m_albumName + "");
                File file = new File(scanfilePath);
                // Only paths that exist on disk add their folder, e.g. /storage/Music/a.mp3 adds
                // /storage/Music.
                if (file.exists()) {
                    mapPath.put(file.getParent(), "");
                }

                Song SongInfo = new Song(m_songId, m_albumId, m_artistId, m_artistname, "单曲", m_title, m_artistname, m_albumName, m_duration, m_track, path, false);
                SongInfo.setDisplayName(m_displayName);
                // The sort key is the upper-cased first letter of the pinyin of the title's first
                // character, e.g. a title starting with 你 (pinyin NI) is sorted under N.
                String s = Pinyin.toPinyin(m_title.charAt(0)).substring(0, 1).toUpperCase();
                SongInfo.setSort(s);
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = SongInfo;
                list.add(SongInfo);
                // mLastIndex is updated before the message is sent, because message 0 reads this
                // field rather than msg.obj.
                mLastIndex = list.size();
                getMyHandler().sendMessage(msg);
                setDebugInfo("scanSong=while---" + mLastIndex + "scanfilePath====" + scanfilePath);
            }
            //清理之前扫描的本地歌曲，再保存本次扫到的歌曲
            if (!isStop) {
                // The deletion does not depend on the result: a complete pass that finds no rows
                // still removes every stored song with isnet 0 and saves nothing.
                DataSupport.deleteAll(Song.class, "isnet=?", "0");
                if (!list.isEmpty()) {
                    DataSupport.saveAll(list);
                }
            }
        }
        IOUtil.closeQuietly(c);
        // 将扫描到的专辑、歌手和目录信息保存。
        if (!isStop)
            saveOther(map, mapAar, mapPath, scan_artist_names_string, scan_album_names_string);
        // Sent whether or not the scan was cancelled, so the handler stops the animations and
        // shows the number of rows read.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = list.size();
        getMyHandler().sendMessage(msg);
        setDebugInfo("scanSong=结束");
    }

    /**
     * 保存相关的信息到本地
     */
    private void saveOther(HashMap<Long, String> map, HashMap<Long, String> maparid, HashMap<String, String> fileMap, HashMap<String, String> scan_artist_names_string, HashMap<String, String> scan_album_names_string) {
        // Writes five preference strings, each made of the keys of one map joined without a
        // trailing separator: album ids, album names, artist ids and artist names joined with "&",
        // folders joined with "#<-line->#". The order follows HashMap iteration, and an empty map
        // stores an empty string. The three groups sit in separate try blocks, so a failure in one
        // still lets the later ones be saved.
        setDebugInfo("saveOther=开始");
        StringBuffer sb = null, sbname = null;
        int i = -1, j = -1;
        try {
            StringBuilder sb1 = new StringBuilder();//扫到的歌曲的所有专辑id
            StringBuilder sb_album_name = new StringBuilder();// 扫描到的专辑名。
            // Counter i tracks the position so the last key gets no separator, e.g. three ids 3, 7
            // and 12 give "3&7&12" in iteration order.
            for (Map.Entry<Long, String> entry : map.entrySet()) {
                i++;
                if (map.size() - 1 == i) {
                    sb1.append(entry.getKey());
                } else
                    sb1.append(entry.getKey()).append("&");
            }

            // A null album name key is appended as the text "null".
            for (Map.Entry<String, String> entry : scan_album_names_string.entrySet()) {
                j++;
                if (scan_album_names_string.size() - 1 == j) {
                    sb_album_name.append(entry.getKey());
                } else
                    sb_album_name.append(entry.getKey()).append("&");
            }
            // 扫描到的歌曲的所有专辑id
            PreferencesUtil.addConfigInfo(getActivity(), "scan_album_ids_string", sb1.toString());
            // 扫描到的歌曲的所有专辑名字
            PreferencesUtil.addConfigInfo(getActivity(), "scan_album_names_string", sb_album_name.toString());
            setDebugInfo("saveOther=结束--scan_album_ids_string=" + sb1);
            setDebugInfo("saveOther=结束--scan_album_names_string=" + sb_album_name);
        } catch (Exception e) {
        }
        try {
            // The counters are reset because the album loops left them at their last index.
            i = -1;
            j = -1;
            // On this first call sb is still null; deleteSB swallows the resulting exception and a
            // fresh buffer is created next.
            deleteSB(sb);
            sb = new StringBuffer();
            // 扫描到的歌曲的所有歌手id
            for (Map.Entry<Long, String> entry : maparid.entrySet()) {
                i++;
                if (maparid.size() - 1 == i) {
                    sb.append(entry.getKey());
                } else
                    sb.append(entry.getKey()).append("&");
            }
            deleteSB(sbname);
            sbname = new StringBuffer();
            // 扫描到的歌曲的所有歌手名字
            for (Map.Entry<String, String> entry : scan_artist_names_string.entrySet()) {
                j++;
                if (scan_artist_names_string.size() - 1 == j) {
                    sbname.append(entry.getKey());
                } else
                    sbname.append(entry.getKey()).append("&");
            }
            // 扫描到的歌曲的所有歌手id
            PreferencesUtil.addConfigInfo(getActivity(), "scan_artist_ids_string", sb.toString());
            // 扫描到的歌曲的所有歌手名字
            PreferencesUtil.addConfigInfo(getActivity(), "scan_artist_names_string", sbname.toString());
            setDebugInfo("saveOther=结束--scan_artist_ids_string=" + sb);
            setDebugInfo("saveOther=结束--scan_artist_names_string=" + sbname);
        } catch (Exception e) {

        }
        try {
            i = -1;
            deleteSB(sb);
            sb = new StringBuffer();
            // 扫描到的歌曲所在的目录
            for (Map.Entry<String, String> entry : fileMap.entrySet()) {
                i++;
                if (fileMap.size() - 1 == i) {
                    sb.append(entry.getKey());
                } else
                    sb.append(entry.getKey()).append("#<-line->#");
            }
            PreferencesUtil.addConfigInfo(getActivity(), "scan_file_path_string", sb.toString());
            setDebugInfo("saveOther=结束--scan_file_path_string=" + sb);
        } catch (Exception e) {
        }
        setDebugInfo("saveOther=结束");
    }

    /**
     * Empties a non-empty buffer in place; with null the exception is caught, so the call has no
     * effect.
     */
    private static void deleteSB(StringBuffer stringBuilder) {
        try {
            if (stringBuilder.toString().length() > 0)
                stringBuilder.delete(0, stringBuilder.length());
        } catch (Exception e) {
        }
    }

    /**
     * Returns true when storage write permission is held. Otherwise it records writeFlag in
     * AppConfig.showFloatViewType, shows a permission dialog, starts a request with code 101 and
     * returns false at once. A grant only dismisses the dialog, and a denial replaces it with the
     * variant built with true. A rationale request shows AppDialogUtils.rationaleDialog.
     */
    public boolean checkPermission(int writeFlag) {
        if (!AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsWrite())) {
            AppConfig.showFloatViewType = writeFlag;
            alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), writeFlag, false)};
            AndPermission.with(getActivity()).requestCode(101).permission(PermissionParams.getStoragePermissionsWrite()).callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    AppDialogUtils.dismiss(alertDialog);
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    AppDialogUtils.dismiss(alertDialog);
                    alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), writeFlag, true)};
                }
            }).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                    AppDialogUtils.rationaleDialog(getActivity(), rationale, writeFlag);
                }
            }).start();
            return false;
        } else {
            return true;
        }
    }

    // 调试信息记录，当前不做处理
    private void setDebugInfo(String debugInfo) {
    }
}
