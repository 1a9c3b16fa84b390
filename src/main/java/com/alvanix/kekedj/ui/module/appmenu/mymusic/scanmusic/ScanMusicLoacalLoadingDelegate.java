/*
 * Runs the local song scan screen. Pressing the scan button clears the stored Song table and
 * queries the device's audio media through SongLoader. On an io thread, each cursor row becomes a
 * saved Song, and a progress message goes to the delegate's handler after each one. handleMessage
 * turns what 0 into a percentage and current path, and what 1 into the final count before stopping
 * the looping icon animations. The counters mCount and mLastIndex and the isStop flag are shared
 * between the scanning thread and the UI; cancel, back, finish and destroy set isStop, and the row
 * loop breaks when it next checks that flag.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic.scanmusic;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.github.promeg.pinyinhelper.Pinyin;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.loader.SongLoader;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.DataServiceUtils;
import com.alvanix.log.VLog;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.SuperButton;
import com.alvanix.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 歌曲扫描
 */

public class ScanMusicLoacalLoadingDelegate extends BaseAppDelegate {

    /**
     * Animators started by floatAnim2 (the wiggle of the search icon); stopAnim cancels each one,
     * which matters because each repeats forever.
     */
    List<Animator> animators2 = new ArrayList<>();
    /**
     * Animators started by floatAnim (the vertical sweep of the loading image), kept so stopAnim
     * can cancel them.
     */
    List<Animator> animators = new ArrayList<>();
    /**
     * Both sets are created afresh in every startScan and cancelled in stopAnim.
     */
    AnimatorSet btnSexAnimatorSet;
    AnimatorSet btnSexAnimatorSet2;

    /**
     * Registers the single model passed in under the key "ZhiMingDJ"; at least one model must be
     * passed, or iModels[0] throws, and the LinkedHashMap keeps insertion order.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> mHashMap = new LinkedHashMap<>();
        mHashMap.put("ZhiMingDJ", iModels[0]);
        return mHashMap;
    }

    /**
     * Supplies a new MainModel on each call as the only model.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }


    @Override
    public void initWidget() {
        super.initWidget();
        // The holder must exist before any scan, because doScanner clears and unsubscribes it
        // before adding the new subscription.
        mCompositeSubscription = new CompositeSubscription();
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void finish() {
        // Setting isStop lets a running scan loop exit when it next checks the flag; the "扫描本地歌曲"
        // event (null data, -1) goes out only if a scan was started here, as marked by isChange.
        isStop = true;
        if (isChange) {
            EventBusType.postEventBus("扫描本地歌曲", null, -1);
        }
        super.finish();

    }

    @Override
    public boolean onBackPressed() {
        // Same stop flag and event as finish, for the back path that ScanMusicLocalLoadingActivity
        // forwards here.
        isStop = true;
        if (isChange) {
            EventBusType.postEventBus("扫描本地歌曲", null, -1);
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the scan loop, drops the Rx subscription and clears view animations; the animator
        // lists and sets are then nulled, and stopAnim iterates and cancels them, so it cannot run
        // after this.
        isStop = true;
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        if (getImageView(R.id.iv_search) != null)
            getImageView(R.id.iv_search).clearAnimation();
        if (getImageView(R.id.iv_loading) != null)
            getImageView(R.id.iv_loading).clearAnimation();
        animators2 = null;
        animators = null;
        btnSexAnimatorSet = null;
        btnSexAnimatorSet2 = null;
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // Sets the idle state: button labelled 全盘扫描, loading and search icons tinted with the
        // theme color.
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        ((SuperButton) get(R.id.tv_scanall)).setText("全盘扫描");
        getImageView(R.id.iv_loading).setVisibility(View.VISIBLE);
        getImageView(R.id.iv_loading).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.drawable.a0p));
        getImageView(R.id.iv_search).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.drawable.a0v));
        getImageView(R.id.iv_photo).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_main_color), PorterDuff.Mode.SRC_IN);
        getImageView(R.id.iv_search).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_main_color), PorterDuff.Mode.SRC_IN);
        getImageView(R.id.iv_loading).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_main_color), PorterDuff.Mode.SRC_IN);
    }

    private void startScan() {
        // Resets flags and counters so a second scan starts from 0% instead of carrying over the
        // previous totals.
        isStop = false;
        isChange = true;
        mCount = 0;
        mLastIndex = 0;
        // Every stored Song is removed first, so the table ends up holding only the rows this scan
        // saves; a cancelled scan leaves only what was saved before the cancel.
        DataSupport.deleteAll(Song.class);
        ((SuperButton) get(R.id.tv_scanall)).setText("取消扫描");
        // Cleared so the path line starts empty until the first row is read.
        scanfilePath = "";
        getImageView(R.id.iv_loading).setVisibility(View.VISIBLE);
        getImageView(R.id.iv_loading).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.drawable.a0p));
        getImageView(R.id.iv_search).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.drawable.a0v));
        getImageView(R.id.iv_photo).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_main_color), PorterDuff.Mode.SRC_IN);
        getImageView(R.id.iv_search).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_main_color), PorterDuff.Mode.SRC_IN);
        getImageView(R.id.iv_loading).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_main_color), PorterDuff.Mode.SRC_IN);
        doScanner();
        //开启loading动画
        btnSexAnimatorSet = new AnimatorSet();
        btnSexAnimatorSet2 = new AnimatorSet();
        // Screens at least 1920 px tall get a 5000 ms start delay for the search icon set, others
        // 3500 ms.
        if (CommonUtils.getScreenHeight(getActivity()) >= 1920) {
            floatAnim2(getImageView(R.id.iv_search), 5000);
        } else {
            floatAnim2(getImageView(R.id.iv_search), 3500);
        }
        floatAnim(getImageView(R.id.iv_loading), 3500);
    }

    /**
     * Moves the view from 0 down to 849 px (425 px on screens under 1920 px) and back to 0 in each
     * pass of time ms, repeating forever. The animator is started directly, then added to
     * animators and also played through btnSexAnimatorSet with time as its start delay.
     */
    private void floatAnim(View v, int time) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", -0.0f,
                CommonUtils.getScreenHeight(getActivity()) >= 1920 ? 849 : 425, -0.0f);
        animator.setDuration(time);
        animator.setRepeatCount(ValueAnimator.INFINITE);//无限循环
        animator.setRepeatMode(ValueAnimator.REVERSE);// 动画结束的重复模式
        animator.start();
        animators.add(animator);//记住所有的动画
        btnSexAnimatorSet.playTogether(animators);
        btnSexAnimatorSet.setStartDelay(time);
        btnSexAnimatorSet.start();
    }

    private void floatAnim2(final View v, int time) {
        // Two animators move the view 24 px right and 24 px down and back in 1500 ms passes, both
        // repeating forever; the time parameter only sets the start delay of btnSexAnimatorSet2.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", -0.0f, 24, -0.0f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);// 无限循环
        animator.setRepeatMode(ValueAnimator.REVERSE);// 动画结束的重复模式
        animator.start();
        animators2.add(animator);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(v, "translationY", -0.0f, 24, -0.0f);
        animator2.setDuration(1500);
        animator2.setRepeatCount(ValueAnimator.INFINITE);// 无限循环
        animator2.setRepeatMode(ValueAnimator.REVERSE);// 动画结束的重复模式
        animator2.start();
        animators2.add(animator2);
        btnSexAnimatorSet2.playTogether(animators);
        btnSexAnimatorSet2.setStartDelay(time);
        btnSexAnimatorSet2.start();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Back and scan-button clicks are registered with throttle values 1 and 10; handleMessage
        // has cases for these same view ids.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTimeMillis(get(R.id.tv_scanall), 10, R.id.tv_scanall);
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        // what 0 is a per-row progress update and what 1 the end of a scan, both posted by
        // scanSong; the remaining cases are the two clicked view ids.
        switch (msg.what) {
            case 0:
                try {
                    // Float division: mLastIndex 3 of mCount 12 gives 0.25, shown as 25%. With
                    // mCount 0, 0/0 gives NaN and the int cast turns it into 0, so the division
                    // itself throws nothing.
                    setText(R.id.tv_scan_title, "正在扫描..." + (int) (((float) mLastIndex / (float) mCount) * 100) + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                    setText(R.id.tv_scan_title, "正在扫描...0%");
                }

                // scanfilePath is written by the scanning thread, so this shows the path of the
                // row read most recently.
                setText(R.id.tv_scan_loading, scanfilePath);
                ((SuperButton) get(R.id.tv_scanall)).setText("取消扫描");
                break;
            case 1:
                try {
                    // msg.obj holds mLastIndex, the number of rows processed before the loop
                    // finished or was stopped.
                    int scanNum = (int) msg.obj;
                    if (scanNum == 0) {
                        getTextView(R.id.tv_scan_title).setText(Html.fromHtml("<font color='#696969'>" + "共扫描到" + "</font><font color='#519524'>" + 0 + "首</font><font color='#696969'>歌曲</font>"));

                    } else {
                        getTextView(R.id.tv_scan_title).setText(Html.fromHtml("<font color='#696969'>" + "共扫描到" + "</font><font color='#519524'>" + scanNum + "首</font><font color='#696969'>歌曲</font>"));

                    }
                    // Also resets both counters to 0.
                    stopAnim();
                    getTextView(R.id.tv_scan_loading).setVisibility(View.INVISIBLE);
                    ((SuperButton) get(R.id.tv_scanall)).setText("全盘扫描");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ibtn_toolbar_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_scanall:
                // The button label doubles as the scan state: while it reads 取消扫描 a scan is
                // running and the click cancels it; any other label starts a new scan.
                if ("取消扫描".equals(((SuperButton) get(R.id.tv_scanall)).getText().toString())) {
                    ((SuperButton) get(R.id.tv_scanall)).setText("立即扫描");
                    getTextView(R.id.tv_scan_title).setVisibility(View.INVISIBLE);
                    getTextView(R.id.tv_scan_loading).setVisibility(View.INVISIBLE);
                    // Only flags the loop, which exits when it next checks isStop; scanSong still
                    // posts its what 1 message, and handling it relabels the button 全盘扫描.
                    isStop = true;
                    stopAnim();
                } else {
                    isStop = false;
                    isChange = true;
                    ((SuperButton) get(R.id.tv_scanall)).setText("取消扫描");
                    getTextView(R.id.tv_scan_title).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_scan_loading).setVisibility(View.VISIBLE);
                    startScan();
                }
                break;
        }
    }

    /**
     * Resets the progress counters, cancels every looping animator, swaps the search icon to its
     * idle drawable and hides the loading image. A cancelled scan reaches this twice (the button,
     * then the final what 1 message); cancelling an animator that is not running does nothing.
     */
    private void stopAnim() {
        mLastIndex = 0;
        mCount = 0;
        for (Animator animator : animators2) {
            animator.cancel();
        }
        for (Animator animator : animators) {
            animator.cancel();
        }
        btnSexAnimatorSet.cancel();//收回
        btnSexAnimatorSet2.cancel();//收回
        if (getImageView(R.id.iv_search) != null) {
            getImageView(R.id.iv_search).clearAnimation();
            getImageView(R.id.iv_search).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.drawable.a0u));
            getImageView(R.id.iv_search).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_main_color), PorterDuff.Mode.SRC_IN);
        }
        if (getImageView(R.id.iv_loading) != null) {
            getImageView(R.id.iv_loading).clearAnimation();
            getImageView(R.id.iv_loading).setVisibility(View.INVISIBLE);
        }
    }

    private CompositeSubscription mCompositeSubscription;
    /**
     * Cursor row count and rows processed so far; written on the io thread by scanSong and read by
     * handleMessage for the percentage.
     */
    private int mCount, mLastIndex;
    private String scanfilePath;//扫描中的路径
    /**
     * isChange marks that a scan was started in this screen, so leaving it posts the scan event;
     * isStop is checked at the top of each row in scanSong.
     */
    private boolean isChange, isStop;

    private void doScanner() {
        // Registers finished .mp4 downloads with DownloadManager before the song query starts.
        getLocalDownloadVideo();
        // clear and unsubscribe end any earlier scan; a new holder is needed because an
        // unsubscribed CompositeSubscription unsubscribes anything added to it later.
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
        mCompositeSubscription = new CompositeSubscription();
        // The stored Boolean is unboxed into a primitive here.
        boolean open_second_filter = PreferencesUtil.getValueByKey(getActivity(), "second_filter", Boolean.class);
        PreferencesUtil.getValueByKey(getActivity(), "kb_filter", Boolean.class).booleanValue();
        String selection = null;
        String[] selectionArgs = null;
        // With second_filter on, the query gets the condition DURATION < 60000, that is, under one
        // minute in milliseconds.
        if (open_second_filter) {
            selection = MediaStore.Audio.AudioColumns.DURATION + " < ?";
            selectionArgs = new String[]{String.valueOf("60000")};
        }
        // Observable.just receives the cursor already built, so makeSongCursor runs on the calling
        // thread; subscribeOn moves the emission, so scanSong runs on an io thread.
        Subscription subscription = Observable.just(SongLoader.makeSongCursor(getActivity(), selection, selectionArgs))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Cursor>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the activity; exceptions from finish itself are only
                        // printed.
                        try {
                            getActivity().finish();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(Cursor data) {
                        scanSong(data);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Walks the cursor from its first row, saving one Song per row and posting a what 0 message
     * after each save. The cursor is closed afterwards, and a what 1 message carries the final
     * mLastIndex, after a stop as well. A null or empty cursor skips the loop and reports 0.
     */
    private void scanSong(Cursor data) {
        if (data != null) {
            mCount = data.getCount();
        }

        if (data != null && data.moveToFirst()) {
            do {
                if (isStop) break;
                // Column indexes are looked up by name on every row.
                long SongId = data.getLong(data.getColumnIndex(MediaStore.Audio.Media._ID));
                String SongName = data.getString(data.getColumnIndex(MediaStore.Audio.Media.TITLE));
                String singer = data.getString(data.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                String album = data.getString(data.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                int duration = data.getInt(data.getColumnIndex(MediaStore.Audio.Media.DURATION));
                int track = data.getInt(data.getColumnIndex(MediaStore.Audio.Media.TRACK));
                long artistId = data.getLong(data.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
                long albumId = data.getLong(data.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                // Stored in the shared field so the next what 0 message shows this row's path.
                scanfilePath = data.getString(data.getColumnIndex(MediaStore.Audio.Media.DATA));
                // The artist value is passed in two argument positions and the fixed string "单曲"
                // in another.
                Song Song = new Song(SongId, albumId, artistId, singer, "单曲", SongName, singer, album, duration, track, scanfilePath, false);
                // Sort key is the first letter of the pinyin of the title's first character,
                // upper-cased: a title starting with 周 gives "ZHOU", then "Z".
                Song.setSort(Pinyin.toPinyin(SongName.charAt(0)).substring(0, 1).toUpperCase());
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = Song;
                Song.save();//保存
                mLastIndex++;
                VLog.e("info", "lastindex=" + mLastIndex);
                // Caps the count so the percentage cannot go past 100%.
                if (mLastIndex > mCount)
                    mLastIndex = mCount;
                getMyHandler().sendMessage(msg);
            } while (data.moveToNext());
        }
        if (data != null) {
            data.close();
        }
        VLog.e("info", "mCount=" + mCount);

        // Also sent after a stop, carrying the number of rows saved up to then.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = mLastIndex;
        getMyHandler().sendMessage(msg);//通知扫描数目
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_scan_music_local_loading;
    }


    /**
     * 获取本地下载的视频
     */
    public void getLocalDownloadVideo() {
        // Looks only at direct children of the download folder. Each .mp4 becomes a Progress with
        // status FINISH, tag and url set to its path and getMP4's VideoInfo in extra1, and all are
        // added to DownloadManager in one call. Nothing is added if the path is null or listFiles
        // returns null (not a directory, or an I/O error).
        List<Progress> progressList = new ArrayList<>();
        String videoDownloadPath = DataServiceUtils.videoDownloadPath;
        Log.d("jyh", "getLocalDownloadVideo: " + videoDownloadPath);
        if (videoDownloadPath == null)
            return;
        File file = new File(videoDownloadPath);
        File[] files = file.listFiles();
        if (files == null)
            return;
        for (int i = 0; i < files.length; i++) {
            // The suffix check is case-sensitive, so a file named CLIP.MP4 is skipped.
            if (files[i].isFile()&&files[i].getName().endsWith(".mp4")) {
                VideoInfo videoInfo = getMP4(getRxAppCompatActivity(), files[i].getPath());
                Progress progress = new Progress();
                progress.tag =files[i].getPath();
                progress.url = files[i].getPath();
                progress.status = Progress.FINISH;
                progress.extra1 = videoInfo;
                progressList.add(progress);
            }
        }
        DownloadManager.getInstance().add(progressList);
    }
    /**
     * On API 24 and up the retriever opens the file through a FileProvider content URI with the
     * app's authority, below that through a file URI. If setDataSource throws
     * IllegalArgumentException, the setters are skipped and an empty VideoInfo is returned. The
     * retriever is released in every case, with release errors ignored.
     */
    public static VideoInfo getMP4(Context context, String path) {
        VideoInfo videoInfo = new VideoInfo();
        File file = new File(path);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, "com.alvanix.csdj.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);//对文件处理
            }
            mmr.setDataSource(context,uri);
            // Only spaces are escaped: "/v/my clip.mp4" becomes "/v/my%20clip.mp4", and the same
            // string goes into both URL fields.
            String downloadPath = file.getPath().replace(" ","%20");
            videoInfo
                    .setTitle(new File(path).getName());
            videoInfo
                    .setM3u8Url(downloadPath);
            videoInfo
                    .setDownloadUrl(downloadPath);
            Log.d("videoo", videoInfo.toString());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
            mmr.release();
            } catch (Exception ignored) {
            }
        }
        return videoInfo;
    }
}
