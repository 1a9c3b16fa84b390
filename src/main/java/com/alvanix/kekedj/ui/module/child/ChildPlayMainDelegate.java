/*
 * Runs the youth-mode player screen. It fills a song list through the list base class and shows
 * the current song with a rotating round cover, a circular progress ring and a seek bar. Play-all,
 * play/pause, next and logout clicks are forwarded to the PlayManager singleton. A one-second
 * runnable on the delegate handler counts listened seconds while music plays; once the whole
 * minutes reach ParamsConfig.childModelTime, it stops playback, wipes the saved queue and returns
 * to ChildActivity. Playback state and progress arrive through PlayManager callbacks that are
 * registered in onResume and removed in onPause. The last song, list, position, duration and
 * progress are kept in preferences so initDatas, showSong and message 666 can restore them.
 */
package com.alvanix.kekedj.ui.module.child;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kymjs.themvp.manager.AppManager;
import com.alvanix.csdj.R;
import com.alvanix.csdj.databinding.ActivityChildPlayMainBinding;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.manager.ruler.Rulers;
import com.alvanix.kekedj.model.Album;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.NetworkUtil;
import com.alvanix.kekedj.utils.SongAnimUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.log.VLog;
import com.alvanix.model.ParamsConfig;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.HandlerUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the PlayManager callbacks so playback pushes state and progress here, and the
 * animator update listener so the cover angle survives a pause. The drawer listener methods are
 * all empty.
 */
public class ChildPlayMainDelegate extends ListDelegate<Song> implements PlayManager.Callback,
        PlayManager.ProgressCallback,
        ValueAnimator.AnimatorUpdateListener, DrawerLayout.DrawerListener {

    /**
     * mTmepList holds the page most recently parsed by parseJsonToList, and mSongList is the list
     * the adapter shows and getDataList returns; the capacity of 300 only presizes them.
     */
    List<Song> mTmepList = new ArrayList<>(300);
    List<Song> mSongList = new ArrayList<>(300);

    /**
     * Media key code passed in the intent, -1 when the extra is absent; message 666 replays it as
     * a click on the matching button.
     */
    private int notifyEventType;

    /**
     * True while the cover animator runs; start and pause check it so a second animator is not
     * started on top of a running one.
     */
    private boolean isStart;
    ObjectAnimator objectAnimator;
    /**
     * Last rotation angle reported by onAnimationUpdate, used by startAnimation to continue from
     * the same orientation; stopAnimation resets it to 0.
     */
    private float currentValue;

    private Song mSong;
    private String mSongId;
    /**
     * Set while the user drags the seek bar so onProgress does not move the thumb under the
     * finger.
     */
    private boolean isSeeking = false;
    private boolean isInit;
    /**
     * Set when the play service connects after a play click made with no service bound; the next
     * state 4 callback seeks once to the saved progress and clears it.
     */
    private boolean isNeedSeekto;
    /**
     * While false, each network-change event also runs the connectivity check.
     */
    private boolean isUpDateDevice;
    /**
     * Lets the very first page-1 load run without the progress dialog; later page-1 loads show it.
     */
    private boolean isFirstLoad = true;
    /**
     * Counts seconds only on ticks where ParamsConfig.isMusicPlayIng is true, so paused time is
     * not charged against the limit.
     */
    private int playTime = 0; //播放时长，单位秒
    /**
     * Text computed on the previous tick, compared each second to detect when the whole-minute
     * count changes.
     */
    private String playTimeStr = "已经播放0分钟";
    /**
     * Started from initViews one second after the views are built, then repeats every second until
     * the limit branch or logout removes it.
     */
    Runnable myPlayTime = new Runnable() {
        @Override
        public void run() {
            // Reposting first keeps the one-second tick going on every path; the limit branch
            // removes it again right after.
            getMyHandler().postDelayed(this, 1000);

            if (ParamsConfig.isMusicPlayIng){
                // Integer division counts only whole minutes. For example, with childModelTime 40
                // the branch fires when playTime reaches 2400, because 2400 / 60 = 40; at 2399 the
                // result is still 39.
                if ((playTime / 60) >= ParamsConfig.childModelTime) {
                    getMyHandler().removeCallbacks(myPlayTime);
                    // Clearing with null also drops every other message and runnable queued on
                    // this handler, such as the delayed 10101 message from checkPlayStatus.
                    getMyHandler().removeCallbacksAndMessages(null);

                    AppManager.getAppManager().getStacks().clear();
                    PreferencesUtil.setPlayTime(getActivity(), ParamsConfig.childModelTime);

                    if (PlayManager.getInstance(getActivity()).isPlaying()) {
                        PlayManager.getInstance(getActivity()).quiteAll(false);
                    }

                    // Empties the persisted list, song, duration, progress and position, and the
                    // PlayManager queue, so the next initDatas restores nothing; failures are
                    // ignored so navigation still happens.
                    try {
                        PreferencesUtil.addConfigInfo(getActivity(), "PLAYLIST", "[]");
                        PreferencesUtil.addConfigInfo(getActivity(), "PLAYSONG", "{}");
                        PreferencesUtil.addConfigInfo(getActivity(), "PLAYPDURATION", 0);
                        PreferencesUtil.addConfigInfo(getActivity(), "PLAYPPROGRESS", 0);
                        PreferencesUtil.addConfigInfo(getActivity(), "PLAYPOSITION", 0);
                        PlayManager.getInstance(getActivity()).setSong(null);
                        PlayManager.getInstance(getActivity()).setCurrentList(0, Collections.<Song>emptyList());
                    } catch (Exception e) {
                    }

                    // Returning here skips the label update below, since the activity is
                    // finishing.
                    startActivity(ChildActivity.class);
                    getActivity().finish();
                    return;
                } else {
                    playTime += 1;
                }
            }

            // The label and the stored minutes are written only when the minute count changes. For
            // example, going from 59 to 60 seconds turns the formatted text from 0 to 1 minute, so
            // the writes happen once per minute, not every second.
            if (!playTimeStr.equals(String.format("已经播放%s分钟", playTime / 60))) {
                setText(R.id.tvPlayTime, playTimeStr);
                PreferencesUtil.setPlayTime(getActivity(), playTime / 60);
            }
            // Refreshed after the comparison so the next tick compares against this minute.
            playTimeStr = String.format("已经播放%s分钟", playTime / 60);
        }
    };

    /**
     * Typed binding kept from create so the cover, progress ring and seek bar can be reached
     * directly.
     */
    private ActivityChildPlayMainBinding mViewBinding;

    /**
     * Restores the last session from preferences. The song in "PLAYSONG" is given to PlayManager
     * and shown with isCircle true, so the seek bar also gets the saved progress. The list in
     * "PLAYLIST" is restored at the position in "PLAYPOSITION", which is also copied into
     * Rulers.playPosition. Parse errors are swallowed so the screen still opens.
     */
    @Override
    public void initDatas() {
        super.initDatas();

        try {
            String playSong = PreferencesUtil.getValueByKey(getActivity(), "PLAYSONG", String.class);
            if (!StringHelper.isEmpty(playSong)) {
                mSong = JsonUtils.parseJson2Obj(playSong, Song.class);
                if (mSong != null) {
                    PlayManager.getInstance(getActivity()).setSong(mSong);
                    VLog.i("KekeDjDelegate", "song=" + mSong.toString());
                    showSong(mSong, true);
                }
            }
            mSongId = mSong.getCustomId();
        } catch (Exception e) {
        }

        String playList = PreferencesUtil.getValueByKey(getActivity(), "PLAYLIST", String.class);
        try {
            if (!StringHelper.isEmpty(playList)) {
                List<Song> songList = JsonUtils.parseJson2List(playList, Song.class);
                if (songList != null && songList.size() > 0) {
                    int position = PreferencesUtil.getValueByKey(getActivity(), "PLAYPOSITION", Integer.class);
                    Rulers.playPosition = position;
                    PlayManager.getInstance(getActivity()).setCurrentList(position, songList);
                }
            }
        } catch (Exception e) {

        }

        // The play button's selected state mirrors whether PlayManager is playing.
        getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
    }

    /**
     * Takes the song from the "Song" extra, falling back to PlayManager's current song. It also
     * reads the media key code from "notifyEventType", defaulting to -1.
     */
    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        this.mSong = (Song) intent.getSerializableExtra("Song");
        if (intent != null) {
            notifyEventType = intent.getIntExtra("notifyEventType", -1);
        }
        if (mSong == null) {
            mSong = PlayManager.getInstance(KeKeDJApplication.getContext()).getCurrentSong();
        }

        mSongId = mSong.getCustomId();
    }

    @Override
    public ViewDataBinding create(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // The base class inflates the layout; the result is cast to the typed binding this screen
        // needs.
        mViewBinding = (ActivityChildPlayMainBinding)super.create(inflater, container, savedInstanceState);
        return mViewBinding;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
        // Turns off the base adapter's item backgrounds before the adapter is attached.
        getBaseRecyclerAdapter().setSetBackground(false);
    }

    @Override
    public List getTempList() {
        return mTmepList;
    }

    @Override
    public List getDataList() {
        return mSongList;
    }

    @Override
    public void clearTempList() {
        mTmepList.clear();
    }

    /**
     * Assigns a new list to mTmepList instead of filling the existing one, so clearTempList later
     * clears whichever list was parsed last.
     */
    @Override
    public void parseJsonToList(String json) throws Exception {
        mTmepList = JsonUtils.parseJsonData2List(json, Song.class);
    }

    @Override
    public String getProgressMsg() {
        return "加载中......";
    }

    @Override
    public void updateData() {
        // After the base refresh, the header shows the size of mSongList; for example, 12 songs
        // give "播放全部(12)首".
        super.updateData();
        setText(R.id.tv_music_num, String.format("播放全部(%s)首", mSongList.size()));
    }

    @Override
    public String initToolbarTitleText() {
        return "青少年模式";
    }

    @Override
    public String addAc() {
        return "music_youngsters";
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_child_play_main;
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.listview_jinrituijian_item;
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {

    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        super.onListItemClick(l, v, position);
    }

    /**
     * Binds one song row: cover, title with VIP tag, duration, size, add date and class type. The
     * row whose customId equals the current song's shows the state drawable instead of the play
     * icon. Tapping the cover forwards to the row click, which runs the play animation for
     * mSongList at this position.
     */
    @Override
    public void setItemData(final BaseRecyclerHolder holder,
                            final Song item, final int position, boolean isLoadImg) {

        if (item != null) {
            try {
                ImageLoaderUtils.setNormal(getActivity(), item.getPhoto(), holder.getImageView(R.id.iv_gequ),
                        R.drawable.ic_default4item, 12);
                holder.setText(R.id.tv_gequ, item.getTitle());//设置音乐的名称-歌曲
                VipUtils.setTextVipTag("青少年模式-首页",
                        holder.getTextView(R.id.tv_gequ), item.getTitle(), item.getIs_vip() == 1);

                // The inner try lets a failure in these three text fields leave the rest of the
                // row bound.
                try {
                    holder.setText(R.id.tv_name, item.getDuration()); //歌曲时长
                    holder.setText(R.id.tv_songSize, item.getSize()); //歌曲大小
                    holder.setText(R.id.tv_songTime, item.getAddtime()); //添加日期
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.setText(R.id.tv_class_type, item.getClassType());
                // The popup menu is hidden, though its click listener is still set.
                holder.getView(R.id.popup_menu).setVisibility(View.GONE);
                holder.getView(R.id.popup_menu).setOnClickListener(v -> {
                    showMusicDialog(item.getCustomId(), item, mSongList);
                });

                // Rows are matched to the playing song by customId, not by object identity, so a
                // reparsed list still marks the right row.
                if (PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(item.getCustomId())) {
                    holder.getView(R.id.iv_play).setVisibility(View.GONE);
                    holder.getView(R.id.play_state).setVisibility(View.VISIBLE);
                    Drawable drawable = getDrawableByState();
                    if (drawable != null) {
                        holder.getImageView(R.id.play_state).setImageDrawable(drawable);
                    }
                } else {
                    holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    holder.getView(R.id.play_state).setVisibility(View.GONE);
                }

                holder.getView(R.id.iv_gequ).setOnClickListener(v -> {
                    holder.getView(R.id.ll_item_jinrituijian).performClick();
                });

                holder.getView(R.id.ll_item_jinrituijian).setOnClickListener(v -> {
                    SongAnimUtils.doPlayAnim(getActivity(), v, mSongList, position);
                    // Refreshes the list 2500 ms later so the playing marker moves to the newly
                    // started row.
                    HandlerUtils.postRunnable(() -> updateData(), 2500);

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<String> getReqParams() {
        // No extra request parameters are added.
        List<String> reqParams = new ArrayList<>(1);

        return reqParams;
    }

    @Override
    public boolean backEnable() {
        return false;
    }


    @Override
    public void initHttpSettings() {
        isCache = true;
        isCancel = true;
    }

    @Override
    public void initViews() {
        super.initViews();

        // First tick one second after the views exist; each tick then schedules the next.
        getMyHandler().postDelayed(myPlayTime, 1000);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each click is sent through onRxClickTime with its view id; these ids are the click cases
        // in handleMessage.
        onRxClickTime(get(R.id.rl_controls), 1, R.id.rl_controls);
        onRxClickTime(get(R.id.stvLogout), 1, R.id.stvLogout);
        onRxClickTime(get(R.id.ivPlayOrPause), 1, R.id.ivPlayOrPause);
        onRxClickTime(get(R.id.ivNext), 1, R.id.ivNext);
        ((SeekBar) get(R.id.musicSeekBar)).setOnSeekBarChangeListener(mSeekListener);
        // Pull-to-refresh and the reload click both go to onRefresh.
        getHLYRecyclerView().setRefreshListener(this);
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

    }

    /**
     * States 1 to 4 show the button as selected. Any other state clears it and dismisses
     * mRunHourseDialog if it is showing. Nothing happens while no play service exists.
     */
    private void changeNetStatus() {
        if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
            int state = PlayManager.getInstance(getActivity()).getPlayService().getState();
            if (state == 1 || state == 2 || state == 3 || state == 4) {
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
     * Message 27 refreshes the button from the service state, and 666 restores saved progress and
     * replays a pending media key. The view-id cases are the click actions registered in
     * initListeners.
     */
    @Override
    public void handleMessage(Message msg, BaseAppDelegate baseAppDelegate) {
        switch (msg.what) {
            case 27:
                changeNetStatus();
                break;
            case 666:
                try {
                    int duration = PreferencesUtil.getValueByKey(getActivity(), "PLAYPDURATION", Integer.class);
                    int progress = PreferencesUtil.getValueByKey(getActivity(), "PLAYPPROGRESS", Integer.class);
                    // Saved progress is pushed into the views only when both values are positive
                    // and nothing is playing; for example, a saved duration of 0 skips it.
                    if (duration > 0 && progress > 0) {
                        if (!PlayManager.getInstance(getActivity()).isPlaying()) {
                            onProgress(progress, duration);
                        }
                    }

                    // Only the play/pause and next key codes trigger a click; the default -1 and
                    // other codes do nothing.
                    if (notifyEventType > 0) {
                        if (notifyEventType == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                            getImageView(R.id.ivPlayOrPause).performClick();
                        } else if (notifyEventType == KeyEvent.KEYCODE_MEDIA_NEXT) {
                            get(R.id.ivNext).performClick();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rl_controls:
                if (mSongList != null && mSongList.size() > 0) {
                    // Play all: the queue is reset to the whole list starting at index 0, and the
                    // first song is dispatched with the youth-mode tag.
                    PlayManager.getInstance(getActivity()).setCurrentList(0, mSongList);
                    PlayManager.getInstance(getActivity()).dispatch(mSongList.get(0), "青少年模式");
                }

                break;
            case R.id.ivNext:
                PlayManager.getInstance(getActivity()).next();
                break;
            case R.id.ivPlayOrPause:
                try {
                    // With no bound service, a one-shot connection listener is installed before
                    // dispatch(). On connect it removes itself, sets isNeedSeekto and dispatches
                    // mSong. With a service already bound, dispatch() is called directly.
                    if (PlayManager.getInstance(getActivity()).getPlayService() == null) {
                        PlayManager.getInstance(getActivity()).setServiceConnection(new ServiceConnection() {
                            @Override
                            public void onServiceConnected(ComponentName name, IBinder service) {
                                isNeedSeekto = true;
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
            case R.id.stvLogout:
                // Logout stops the timer, quits playback, clears the activity stack and returns to
                // ChildActivity. Unlike the time-limit path, it leaves the saved queue in
                // preferences.
                getMyHandler().removeCallbacks(myPlayTime);
                getMyHandler().removeCallbacksAndMessages(null);

                PlayManager.getInstance(getActivity()).quiteAll(false);

                AppManager.getAppManager().getStacks().clear();
                startActivity(ChildActivity.class);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onReload(View v) {
        onRefresh();
    }

    /**
     * The progress dialog stays hidden for pages after the first and for the first page-1 load,
     * and is shown on later page-1 reloads.
     */
    @Override
    public void loadData() {
        if (mPage == 1) {
            if (isFirstLoad) {
                isShowProgress = false;
                isFirstLoad = false;
            } else {
                isShowProgress = true;
            }
        } else {
            isShowProgress = false;
        }

        super.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        doResume();
        EventBusType.register(this);
    }

    /**
     * Registers the same soft wrapper that onPause unregisters and syncs the cover rotation. It
     * resets the cover when the queue is empty, shows the current song and sets the button from
     * states 1 to 4. The title is rewritten when the song's nickname differs from both a fixed
     * string and the artist text on screen.
     */
    private void doResume() {
        PlayManager.getInstance(getActivity()).registerCallback(getBaseAppDelegateSoft(this));
        PlayManager.getInstance(getActivity()).registerProgressCallback(getBaseAppDelegateSoft(this));
        checkPlayStatus();
        if (PlayManager.getInstance(getActivity()).getCurrentList() == null || PlayManager.getInstance(getActivity()).getCurrentList().size() <= 0) {
            reSetSong();
        }
        showSong(PlayManager.getInstance(getActivity()).getCurrentSong(), false);

        try {
            if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
                int state = PlayManager.getInstance(getActivity()).getPlayService().getState();
                if (state == 1 || state == 2 || state == 3 || state == 4) {
                    getImageView(R.id.ivPlayOrPause).setSelected(true);
                } else {
                    getImageView(R.id.ivPlayOrPause).setSelected(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!PlayManager.getInstance(getActivity()).getCurrentSong().getNickname().equals("小城") &&
                    !getTextView(R.id.tv_top_artist).getText().toString().equals(
                            PlayManager.getInstance(getActivity()).getCurrentSong().getNickname())) {
                setText(R.id.tvSongName, PlayManager.getInstance(getActivity()).getCurrentSong().getTitle());
                getTextView(R.id.tvSongName).setFocusable(true);
            }
        } catch (Exception e1) {

        }
    }

    /**
     * Removes the timer and all messages from both the delegate handler and HandlerUtils, which
     * also drops pending delayed list refreshes. It then cancels the cover animator before the
     * base teardown.
     */
    @Override
    public void onDestroy() {
        EventBusType.unregister(this);
        getMyHandler().removeCallbacks(myPlayTime);
        getMyHandler().removeCallbacksAndMessages(null);
        HandlerUtils.removeCallbacksAndMessages(null);

        try {
            if (objectAnimator != null) {
                objectAnimator.cancel();
                mViewBinding.togglePlayingBtn.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * SeekBar的事件处理监听器
     **/
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        /** 当拖动条的滑块位置发生改变时触发该方法 */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

        }

        /** 当拖动条开始拖动时触发该方法 */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;
        }

        /** 当拖动条停止拖动时触发该方法 */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //跳转到拖动后的进度
            isSeeking = false;
            // The seek bar's maximum is set from the song duration in onProgress, so its progress
            // is passed to seekTo in the same units.
            PlayManager.getInstance(seekBar.getContext()).seekTo(seekBar.getProgress());

        }
    };

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation != null) {
            // Stores the current angle so pauseAnimation followed by startAnimation resumes from
            // it.
            currentValue = (Float) animation.getAnimatedValue();
        }
    }

    /**
     * Maps each playback state to the view. States -1 and 8 clear progress and the rotation and
     * reshow the current song. State 1 shows the loading GIF, or tears playback down when the
     * queue is empty. State 5 pauses the rotation, and 6 and 7 stop it. State 4 does the pending
     * one-shot seek, starts the rotation and saves duration and position.
     */
    @Override
    public void onPlayStateChanged(int playState, Song song) {
        switch (playState) {
            case -1:
                isInit = false;
                getLoadingMusic().setVisibility(View.GONE);
                getLoadingMusic().setImageResource(0);
                setCircleProgress(0, 0);
                ((SeekBar) get(R.id.musicSeekBar)).setProgress(0);
                stopAnimation();
                showSong(PlayManager.getInstance(getActivity()).getCurrentSong(), false);
                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                break;

            case 1:
                isInit = true;
                if (PlayManager.getInstance(getActivity()).getCurrentList() == null || PlayManager.getInstance(getActivity()).getCurrentList().size() <= 0) {
                    try {
                        PlayManager.getInstance(getActivity()).stop();
                    } catch (Exception e) {

                    }
                    try {
                        PlayManager.getInstance(getActivity()).release(true);
                    } catch (Exception e) {

                    }
                    try {
                        // Cancels the notification with id 1022 along with stopping and releasing
                        // playback.
                        NotificationManagerCompat.from(getActivity()).cancel(1022);
                    } catch (Exception e) {

                    }

                    getLoadingMusic().setVisibility(View.GONE);
                    getLoadingMusic().setImageResource(0);
                    reSetSong();
                } else {
                    // The loading GIF size scales with screen density; for example, 480 dpi gives
                    // 480 * 0.17 = 81.6, truncated to 81 px.
                    int size = (int) (getActivity().getResources().getDisplayMetrics().densityDpi * 0.17);
                    getLoadingMusic().setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(R.drawable.xubox_loading3).asGif().override(size, size).diskCacheStrategy(DiskCacheStrategy.RESULT).into(getLoadingMusic());
                    showSong(song, false);
                }
                break;

            case 5:
                isInit = true;
                pauseAnimation();
                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                break;

            case 6:
                isInit = false;
                getLoadingMusic().setVisibility(View.GONE);
                getLoadingMusic().setImageResource(0);
                stopAnimation();
                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                break;

            case 7:
                isInit = false;
                stopAnimation();
                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                break;

            case 8:
                isInit = false;
                getLoadingMusic().setVisibility(View.GONE);
                getLoadingMusic().setImageResource(0);
                setCircleProgress(0, 0);
                ((SeekBar) get(R.id.musicSeekBar)).setProgress(0);
                stopAnimation();
                showSong(PlayManager.getInstance(getActivity()).getCurrentSong(), false);
                break;

            case 4:
                isInit = true;
                if (isNeedSeekto) {
                    isNeedSeekto = false;
                    try {
                        int progress = PreferencesUtil.getValueByKey(getActivity(), "PLAYPPROGRESS", Integer.class);
                        // Seeks to the saved progress unless the seek bar reads 0, in which case
                        // it seeks to 0.
                        PlayManager.getInstance(getActivity()).seekTo(((SeekBar) get(R.id.musicSeekBar)).getProgress() == 0 ? 0 : progress);
                    } catch (Exception e) {
                    }
                }

                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                showSong(song, false);
                getLoadingMusic().setVisibility(View.GONE);
                getLoadingMusic().setImageResource(0);
                // Starts only when no rotation is running, so repeated state 4 callbacks do not
                // restart it.
                if (!isStart) {
                    startAnimation();
                }

                try {
                    if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
                        // Duration and position are saved when state 4 arrives, and they are read
                        // back by the 666 message and by showSong.
                        PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPDURATION", PlayManager.getInstance(getActivity()).getPlayService().getDuration());
                        PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPPROGRESS", PlayManager.getInstance(getActivity()).getPlayService().getPosition());
                    }
                } catch (Exception e) {

                }

                break;
        }
    }

    @Override
    public void onShutdown() {
        stopAnimation();
    }

    /**
     * Hides the loading GIF on the first progress tick. While the user drags, it returns before
     * touching the views. Otherwise it updates the ring and the seek bar, changing the bar's
     * maximum only when the duration differs, and refreshes mSongId.
     */
    @Override
    public void onProgress(int curPosition, int duration) {
        isInit = true;
        if (getLoadingMusic().getVisibility() == View.VISIBLE) {
            getLoadingMusic().setVisibility(View.GONE);
            getLoadingMusic().setImageResource(0);
        }

        if (isSeeking) {
            return;
        }

        setCircleProgress(curPosition, duration);

        if (((SeekBar) get(R.id.musicSeekBar)).getMax() != duration) {
            ((SeekBar) get(R.id.musicSeekBar)).setMax(duration);
        }
        ((SeekBar) get(R.id.musicSeekBar)).setProgress(curPosition);

        getSongId();
    }

    /**
     * A duration of 0 becomes a maximum of 100, so setCircleProgress(0, 0) leaves an empty ring
     * with maximum 100 instead of a zero maximum.
     */
    private void setCircleProgress(int curPosition, int duration) {
        try {
            // 设置最大值
            if (mViewBinding.circleProgressBar.getMaxValue() != duration) {
                int max = duration == 0 ? 100 : duration;
                mViewBinding.circleProgressBar.setMaxValue(max);
            }

            mViewBinding.circleProgressBar.setProgress(curPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The loading indicator shown between state 1 and the first progress or state 4.
     */
    public ImageView getLoadingMusic() {
        return (ImageView) get(R.id.iv_loding);
    }

    /**
     * 开始转动
     */
    public synchronized void startAnimation() {
        try {
            // 清除动画
            mViewBinding.togglePlayingBtn.clearAnimation();
            mViewBinding.togglePlayingBtn.clearFocus();
        } catch (Exception e) {
        }
        isStart = true;
        objectAnimator = ObjectAnimator.ofFloat(mViewBinding.togglePlayingBtn, "Rotation", currentValue - 360, currentValue);
        objectAnimator.setDuration(5000);
        objectAnimator.setRepeatCount(-1); //无限重复
        objectAnimator.setInterpolator(new LinearInterpolator());//匀速
        objectAnimator.addUpdateListener(getBaseAppDelegateSoft(this));
        objectAnimator.start();
    }

    /**
     * 结束转动
     */
    public synchronized void stopAnimation() {
        if (objectAnimator != null) {
            isStart = false;
            objectAnimator.end();
            mViewBinding.togglePlayingBtn.clearAnimation();
            currentValue = 0;
            mViewBinding.circleProgressBar.setProgress(0);
        }
    }

    /**
     * Unlike stop, cancel keeps currentValue, so the next startAnimation continues from the paused
     * angle.
     */
    public synchronized void pauseAnimation() {
        if (objectAnimator != null && isStart) {
            isStart = false;
            objectAnimator.cancel();
            mViewBinding.togglePlayingBtn.clearAnimation();
            mViewBinding.circleProgressBar.setProgress(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(final UserEvent event) {
        if (event.type == EventBusType.EVENTBUS_NETWORK_CHANGE) {
            if (getActivity().isFinishing()) {
                return;
            }
            checkPlayStatus();
            if (!isUpDateDevice) {
                NetworkUtil.isNetworkConnected(getRxAppCompatActivity());
            }
        }
    }

    /**
     * Starts or pauses the rotation to match isPlaying. If that query throws, it is treated as not
     * playing, and the rotation is paused.
     */
    private void checkPlayStatus() {
        try {
            if (PlayManager.getInstance(getActivity()).isPlaying()) {
                if (!isStart) {
                    startAnimation();
                }
            } else {
                if (isStart) {
                    pauseAnimation();
                }
            }
        } catch (Exception e) {
            if (isStart) {
                pauseAnimation();
            }
        }

        getMyHandler().sendEmptyMessageDelayed(10101, 1000);
    }

    /**
     * Puts back the default cover, stops the rotation and empties the progress ring.
     */
    private synchronized void reSetSong() {
        setYuanJiaoPhoto(R.drawable.tab_playing_selector);
        stopAnimation();
        setCircleProgress(0, 0);
    }

    /**
     * Shows the song's photo, or the default drawable for a null song, together with the title and
     * the saved progress on the ring. When isCircle is true it also sets the seek bar, using 100
     * as the maximum when the saved duration is 0.
     */
    private synchronized void showSong(Song song, boolean isCircle) {
        try {
            if (song == null) {
                setYuanJiaoPhoto(R.drawable.tab_playing_selector);
            } else {
                setYuanJiaoPhoto(song.getPhoto());
            }

            int duration = PreferencesUtil.getValueByKey(getActivity(), "PLAYPDURATION", Integer.class);
            int progress = PreferencesUtil.getValueByKey(getActivity(), "PLAYPPROGRESS", Integer.class);
            setCircleProgress(progress, duration);
            setText(R.id.tvSongName, song.getTitle());
            getTextView(R.id.tvSongName).setFocusable(true);

            if (isCircle) {
                if (mViewBinding.musicSeekBar.getMax() != duration) {
                    int max = duration == 0 ? 100 : duration;
                    mViewBinding.musicSeekBar.setMax(max);
                }
                mViewBinding.musicSeekBar.setProgress(progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes either a drawable id or a photo URL. The image is cropped to a circle, and the default
     * drawable is shown both while loading and on error.
     */
    private void setYuanJiaoPhoto(Object url) {
        if (mViewBinding.togglePlayingBtn != null) {
            Glide.with(getActivity()).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).error(R.drawable.tab_playing_selector)
                    .placeholder(R.drawable.tab_playing_selector)
                    .transform(new ImageLoaderUtils.GlideCircleTransform(getActivity()))
                    .into(mViewBinding.togglePlayingBtn);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayManager.getInstance(getActivity()).unregisterCallback(getBaseAppDelegateSoft(this));
        PlayManager.getInstance(getActivity()).unregisterProgressCallback(getBaseAppDelegateSoft(this));
        if (PlayManager.getInstance(getActivity()).isPlaying() && !isStart) {
            startAnimation();
        }
    }

    @Override
    public void onPlayListPrepared(List<Song> playList) {

    }

    @Override
    public void onAlbumListPrepared(List<Album> albumList) {

    }

    @Override
    public void onPlayRuleChanged(Rule playRule) {

    }

    /**
     * Errors while reading the current song's id leave mSongId unchanged.
     */
    private void getSongId() {
        try {
            mSongId = PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The drawer callbacks are required by DrawerLayout.DrawerListener and do nothing here.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }


}
