/*
 * Acts as a process-wide singleton between the screens and PlayService. A play request makes the
 * song current and puts it at the front of the queue if it is missing. It then starts the player
 * at once, or, while unbound, parks the song and url and binds so onServiceConnected can start it.
 * The service reports back through onStateChanged, which always runs on the main thread. That
 * method fans out to the listeners, drives the once-a-second progress tick and the notification,
 * and on completion asks the Rule for the next song. Rulers.playPosition is static state written
 * both here and by the rules.
 */
package com.alvanix.kekedj.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.audiofx.Equalizer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.kymjs.themvp.manager.AppManager;
import com.alvanix.kekedj.manager.notification.NotificationAgent;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.manager.ruler.Rulers;
import com.alvanix.kekedj.model.Album;
import com.alvanix.kekedj.model.EqualizerInfo;
import com.alvanix.kekedj.model.MusicConfig;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.service.PlayService;
import com.alvanix.log.VLog;
import com.alvanix.model.ParamsConfig;
import com.alvanix.preference.PreferencesUtil;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Client side of PlayService: binds to it, keeps the play queue and the current song, picks the
 * next song by the play rule, and hands state, progress and notification updates to its
 * listeners. The queue, current song and position are saved under PLAYLIST, PLAYSONG and
 * PLAYPOSITION, the rule under "rule" (0 list loop, 1 single loop, 2 random).
 */
public class PlayManager implements PlayService.PlayStateChangeListener {

    private static final String TAG = "PlayManager";
    /**
     * The same id is used to post and to cancel, so release(true) removes exactly the notification
     * that notifyAgent posted.
     */
    private static final int NOTIFICATION_ID = 1022;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile PlayManager sInstance;

    /**
     * Every loop calls these over a copy of the list, so a listener may unregister itself while it
     * is being called. onPlayStateChanged always arrives on the main thread.
     */
    public interface Callback {
        void onPlayListPrepared(List<Song> songs);

        void onAlbumListPrepared(List<Album> albums);

        void onPlayStateChanged(int state, Song song);

        void onPlayRuleChanged(Rule rule);

        void onShutdown();
    }

    /**
     * Called once per second on the main thread, but only while the service reports it is started.
     */
    public interface ProgressCallback {
        void onProgress(int progress, int duration);
    }

    /** Told once addSong has put the song in the queue. */
    public static abstract class LoadingSong {
        public abstract void onResult();
    }

    private final Context mContext;
    /**
     * The progress tick, the sleep timer and state changes re-posted from other threads all run on
     * the main looper through this handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Callback> mCallbacks = new ArrayList<>();
    private final List<ProgressCallback> mProgressCallbacks = new ArrayList<>();

    /**
     * getCurrentList hands out this list itself. Changes made through that reference skip saveList
     * and the listeners.
     */
    private List<Song> mList = new ArrayList<>();
    private Song mCurrentSong;
    private Rule mRule;
    private PlayService mService;
    /**
     * Set from bindService until the connection answers or quiteAll runs. Repeated play calls
     * before the connection arrives therefore bind only once.
     */
    private boolean mBinding;
    /**
     * Only the newest request made while unbound is kept, and a later play overwrites an earlier
     * one.
     */
    private Song mPendingSong;
    private String mPendingUrl;
    private ServiceConnection mUserConnection;
    private NotificationAgent mNotificationAgent;
    /**
     * The previous state reported, so a completion that follows an error can be told apart.
     */
    private int mLastState = PlayService.STATE_IDLE;
    /**
     * Counts startSong calls so onServiceConnected can see whether the extra connection started a
     * song itself.
     */
    private int mStartCount;

    private boolean mUserTouchSeek;
    /**
     * -1 means no seek is waiting.
     */
    private int mPendingSeek = -1;

    private boolean mUserEq;
    /**
     * -1 until initEq finds a preset marked in use, or setEqId sets one.
     */
    private long mEqId = -1;
    private EqualizerInfo mEqInfo;

    /**
     * Re-posts itself every 1000 ms and ends on its own once the service is gone or no longer
     * started. State changes other than STARTED remove it.
     */
    private final Runnable mProgressTick = new Runnable() {
        @Override
        public void run() {
            if (mService == null || !mService.isStarted()) {
                return;
            }
            int position = mService.getPosition();
            int duration = mService.getDuration();
            for (ProgressCallback callback : new ArrayList<>(mProgressCallbacks)) {
                callback.onProgress(position, duration);
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * The sleep timer's action. It quits playback and the service but leaves the activities open.
     */
    private final Runnable mQuitTask = new Runnable() {
        @Override
        public void run() {
            quiteAll(false);
        }
    };

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Cleared first, so a later bindService can bind again even when the binder is of the
            // wrong type.
            mBinding = false;
            if (!(binder instanceof PlayService.PlayBinder)) {
                return;
            }
            mService = ((PlayService.PlayBinder) binder).getService();
            mService.setPlayStateChangeListener(PlayManager.this);
            Song pending = mPendingSong;
            String url = mPendingUrl;
            mPendingSong = null;
            mPendingUrl = null;
            // Example: if mStartCount is 3 here and the extra connection plays a song, it becomes
            // 4 and the parked song is dropped.
            int starts = mStartCount;
            ServiceConnection user = mUserConnection;
            if (user != null) {
                user.onServiceConnected(name, binder);
            }
            // The extra connection may have started a song already.
            if (pending != null && mService != null && starts == mStartCount) {
                startSong(pending, url);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The parked song is not restored here. The next play sees mService null and binds
            // again.
            mService = null;
            mBinding = false;
            ServiceConnection user = mUserConnection;
            if (user != null) {
                user.onServiceDisconnected(name);
            }
        }
    };

    private PlayManager(Context context) {
        // The application context is kept, so the singleton does not hold on to an activity. The
        // given context is used only when none is available.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Integer rule = PreferencesUtil.getValueByKey(mContext, "rule", Integer.class);
        // A missing stored value, or any value other than 1 or 2, gives list loop.
        if (rule != null && rule == 1) {
            mRule = Rulers.RULER_SINGLE_LOOP;
        } else if (rule != null && rule == 2) {
            mRule = Rulers.RULER_RANDOM;
        } else {
            mRule = Rulers.RULER_LIST_LOOP;
        }
    }

    /**
     * Only the context from the first call is used, and later contexts are ignored.
     */
    public static PlayManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PlayManager.class) {
                if (sInstance == null) {
                    sInstance = new PlayManager(context);
                }
            }
        }
        return sInstance;
    }

    public PlayService getPlayService() {
        return mService;
    }

    /** An extra connection that hears when the service is bound. */
    public void setServiceConnection(ServiceConnection connection) {
        mUserConnection = connection;
    }

    private void bindService() {
        if (mBinding) {
            return;
        }
        mBinding = true;
        // BIND_AUTO_CREATE creates the service if it is not running yet.
        mContext.bindService(new Intent(mContext, PlayService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    public List<Song> getCurrentList() {
        return mList;
    }

    /** Replaces the queue with a copy of songs; index is the position of the song to play. */
    public void setCurrentList(int index, List<Song> songs) {
        // Copying keeps later changes to the caller's list out of the queue, and null becomes an
        // empty queue. index is stored unchecked; currentOrQueuedSong falls back to 0 when it is
        // out of range.
        mList = songs == null ? new ArrayList<Song>() : new ArrayList<>(songs);
        Rulers.playPosition = index;
        saveList();
        // Listeners get the manager's copy, not the list that was passed in.
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onPlayListPrepared(mList);
        }
    }

    public void addSong(int index, Song song) {
        if (song == null) {
            return;
        }
        // The index is clamped. With 3 songs, index 10 appends at 3 and -2 inserts at 0.
        // Duplicates are not checked here.
        mList.add(Math.max(0, Math.min(index, mList.size())), song);
        saveList();
    }

    public void addSong(int index, Song song, LoadingSong loadingSong) {
        addSong(index, song);
        if (loadingSong != null) {
            loadingSong.onResult();
        }
    }

    /** Puts the song in the queue at index unless it is there already, then plays it. */
    public void addSongAndPlay(int index, Song song) {
        if (song == null) {
            return;
        }
        // A song already queued, matched by customId, keeps its place and is just played.
        if (indexOf(song) < 0) {
            addSong(index, song);
        }
        play(song, null);
    }

    /** Moves the song at from so that it lands at to, counted in the list before the move. */
    public void moveSong(int from, int to) {
        // to is not checked up front but clamped on insert. Example: [A,B,C,D] with moveSong(0,2)
        // removes A to give [B,C,D], to drops to 1, and the result is [B,A,C,D].
        if (from < 0 || from >= mList.size() || from == to) {
            return;
        }
        Song song = mList.remove(from);
        if (from < to) {
            to--;
        }
        mList.add(Math.max(0, Math.min(to, mList.size())), song);
        saveList();
    }

    /** Empties the queue, forgets the current song and releases the player. */
    public void clearQueue() {
        mList.clear();
        mCurrentSong = null;
        Rulers.playPosition = 0;
        // Drops the random rule's history, so previous cannot return to songs that left with the
        // queue.
        mRule.clear();
        release(true);
        saveList();
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onPlayListPrepared(mList);
        }
    }

    /** The song last started, else the queued song at the play position, else an empty song. */
    public Song getCurrentSong() {
        Song song = currentOrQueuedSong();
        return song != null ? song : new Song();
    }

    private Song currentOrQueuedSong() {
        if (mCurrentSong == null && !mList.isEmpty()) {
            // An out-of-range playPosition falls back to the first queued song.
            return mList.get(Rulers.playPosition >= 0 && Rulers.playPosition < mList.size() ? Rulers.playPosition : 0);
        }
        return mCurrentSong;
    }

    /** Makes song current without playing it. */
    public void setSong(Song song) {
        // The song is not checked against the queue. When it is missing, playPosition stays where
        // it was.
        mCurrentSong = song;
        int index = indexOf(song);
        if (index >= 0) {
            Rulers.playPosition = index;
        }
    }

    public boolean isNotSong() {
        return mCurrentSong == null || mList.isEmpty();
    }

    private int indexOf(Song song) {
        if (song != null) {
            for (int i = 0; i < mList.size(); i++) {
                // Songs match by customId, not by object identity, so two Song objects with the
                // same customId count as one.
                if (mList.get(i) != null && song.getCustomId().equals(mList.get(i).getCustomId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private boolean isSameSong(Song a, Song b) {
        return a != null && b != null && a.getCustomId().equals(b.getCustomId());
    }

    public Rule getRule() {
        return mRule;
    }

    public void setRule(Rule rule) {
        if (rule == null) {
            return;
        }
        mRule = rule;
        mRule.clear();
        // Uses the same 0/1/2 mapping the constructor reads back. Setting any rule empties the new
        // rule's history.
        int index = rule == Rulers.RULER_SINGLE_LOOP ? 1 : rule == Rulers.RULER_RANDOM ? 2 : 0;
        PreferencesUtil.addConfigInfoAsync(mContext, "rule", index);
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onPlayRuleChanged(rule);
        }
    }

    /** Plays, pauses or resumes the current song, or the song at the saved position. */
    public void dispatch() {
        dispatch(currentOrQueuedSong(), "dispatch");
    }

    /**
     * The current song pauses when playing and resumes when paused; any other song starts. from
     * names the caller for the log.
     */
    public void dispatch(Song song, String from) {
        VLog.i(TAG, "dispatch from " + from);
        if (song == null) {
            return;
        }
        // The toggle applies only while bound and for the same customId. Example: tapping the
        // current song while it is preparing does nothing, while in an idle, stopped, completed,
        // error or released state it starts again.
        if (mService != null && isSameSong(song, mCurrentSong)) {
            int state = mService.getState();
            if (state == PlayService.STATE_STARTED) {
                pause();
                return;
            } else if (state == PlayService.STATE_PAUSED) {
                resume();
                return;
            } else if (state == PlayService.STATE_INITIALIZED || state == PlayService.STATE_PREPARING
                    || state == PlayService.STATE_PREPARED) {
                return;
            }
        }
        play(song, null);
    }

    /** Plays song from url, for a switch between the VIP and the basic source. */
    public void dispatchSwitch(Song song, String url, String from) {
        VLog.i(TAG, "dispatchSwitch from " + from);
        if (song == null) {
            return;
        }
        play(song, url);
    }

    /** Basic quality for users who are not VIP, the VIP source for those who are. */
    public void checkVipSwitchUrlState() {
        // This static flag is read by startSong whenever no explicit url is given.
        ParamsConfig.isLowMusicPlay = PreferencesUtil.getUser(mContext).isNotLogin()
                || !PreferencesUtil.getUser(mContext).isAllVip();
    }

    private void play(Song song, String url) {
        mCurrentSong = song;
        if (indexOf(song) < 0) {
            // A song not in the queue goes to the front and the queue is saved before anything
            // plays.
            mList.add(0, song);
            saveList();
        }
        if (mService == null) {
            mPendingSong = song;
            mPendingUrl = url;
            bindService();
            return;
        }
        startSong(song, url);
    }

    /**
     * Needs mService to be set, which play and onServiceConnected check first. The old player is
     * stopped and released before the new url starts, and the progress tick is cleared until
     * STARTED arrives again.
     */
    private void startSong(Song song, String url) {
        mStartCount++;
        mCurrentSong = song;
        int index = indexOf(song);
        if (index >= 0) {
            Rulers.playPosition = index;
        }
        if (url == null) {
            // With no explicit url the source follows isLowMusicPlay: the low or no-login url for
            // basic play, else the full url.
            url = ParamsConfig.isLowMusicPlay ? song.getLowOrNoLoginPlayUrl() : song.getPlayUrl();
        }
        saveSong();
        mHandler.removeCallbacks(mProgressTick);
        if (mService.getPlayer() != null) {
            mService.stopPlayer();
            mService.releasePlayer();
        }
        mService.startPlayer(url);
    }

    public void pause() {
        if (mService != null) {
            mService.pausePlayer();
        }
    }

    public void resume() {
        if (mService != null) {
            mService.resumePlayer();
        }
    }

    public void stop() {
        if (mService != null) {
            mService.stopPlayer();
        }
    }

    public void next() {
        // fromAuto is false, so even the single-loop rule moves through the list on a button
        // press.
        Song song = mRule.next(mCurrentSong, mList, false);
        if (song != null) {
            play(song, null);
        }
    }

    public void previous() {
        Song song = mRule.previous(mCurrentSong, mList, false);
        if (song != null) {
            play(song, null);
        }
    }

    /** Stops and releases the player, keeping the current song, before a switch of source. */
    public void clearSongAndStop() {
        mHandler.removeCallbacks(mProgressTick);
        if (mService != null) {
            mService.stopPlayer();
            mService.releasePlayer();
        }
    }

    /** Releases the player; with cancelNotification the play notification goes too. */
    public void release(boolean cancelNotification) {
        mHandler.removeCallbacks(mProgressTick);
        if (mService != null) {
            mService.releasePlayer();
        }
        if (cancelNotification) {
            NotificationManagerCompat.from(mContext).cancel(NOTIFICATION_ID);
        }
    }

    /** Stops playback and the service; with exitApp every activity is finished as well. */
    public void quiteAll(boolean exitApp) {
        // The sleep timer is cancelled so it cannot fire after this call.
        mHandler.removeCallbacks(mQuitTask);
        release(true);
        // Unbinding happens only when bound or binding, because unbindService throws for a
        // connection that is not registered.
        if (mService != null || mBinding) {
            mContext.unbindService(mConnection);
            mContext.stopService(new Intent(mContext, PlayService.class));
        }
        mService = null;
        mBinding = false;
        if (exitApp) {
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /** Sleep timer: playback stops after millis; 0 or less cancels the timer. */
    public void startQuitTimer(long millis) {
        mHandler.removeCallbacks(mQuitTask);
        // A new timer replaces the old one. The action calls quiteAll(false), so activities stay
        // open.
        if (millis > 0) {
            mHandler.postDelayed(mQuitTask, millis);
        }
    }

    public boolean isPlaying() {
        return mService != null && mService.isStarted();
    }

    public boolean isPaused() {
        return mService != null && mService.isPaused();
    }

    public void seekTo(int msec) {
        if (mService != null) {
            mService.seekTo(msec);
        }
    }

    /** A seek by the user before the song is ready is kept and made once it starts. */
    public void seekTo(int msec, boolean isUserTouch) {
        mUserTouchSeek = isUserTouch;
        // A seek while started or paused goes straight through. Otherwise only a user seek is
        // kept, and any other seek before the song is ready is dropped.
        if (mService != null && (mService.isStarted() || mService.isPaused())) {
            mService.seekTo(msec);
        } else if (isUserTouch) {
            mPendingSeek = msec;
        }
    }

    public void setUserTouchSeek(boolean userTouchSeek) {
        mUserTouchSeek = userTouchSeek;
        // Turning the flag off also drops any seek still waiting.
        if (!userTouchSeek) {
            mPendingSeek = -1;
        }
    }

    public void registerCallback(Callback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    public void registerProgressCallback(ProgressCallback callback) {
        if (callback != null && !mProgressCallbacks.contains(callback)) {
            mProgressCallbacks.add(callback);
        }
    }

    public void unregisterProgressCallback(ProgressCallback callback) {
        mProgressCallbacks.remove(callback);
    }

    @Override
    public void onStateChanged(final int state) {
        // Calls from another thread are re-posted to the main looper, so listeners, the handler
        // and the notification always run there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onStateChanged(state);
                }
            });
            return;
        }
        int lastState = mLastState;
        // Saved before the listeners run, so the completion check below compares against the state
        // before this one.
        mLastState = state;
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onPlayStateChanged(state, mCurrentSong);
        }
        switch (state) {
            case PlayService.STATE_STARTED:
                // The equalizer settings are read again from the database and applied on every
                // start.
                initEq();
                // A waiting seek runs only if the user-touch flag is still set, and it is cleared
                // either way.
                if (mPendingSeek >= 0 && mUserTouchSeek) {
                    mService.seekTo(mPendingSeek);
                }
                mPendingSeek = -1;
                mHandler.removeCallbacks(mProgressTick);
                // Removing first keeps a single tick chain running.
                mHandler.post(mProgressTick);
                notifyAgent(android.R.drawable.ic_media_pause);
                break;
            case PlayService.STATE_PAUSED:
                mHandler.removeCallbacks(mProgressTick);
                notifyAgent(android.R.drawable.ic_media_play);
                break;
            case PlayService.STATE_COMPLETED:
                mHandler.removeCallbacks(mProgressTick);
                // After an error the player completes too; the queue does not move on then.
                if (lastState != PlayService.STATE_ERROR) {
                    // fromAuto is true, so the single-loop rule returns the same song and it plays
                    // again.
                    Song song = mRule.next(mCurrentSong, mList, true);
                    if (song != null) {
                        play(song, null);
                    }
                }
                break;
            case PlayService.STATE_STOPPED:
            case PlayService.STATE_RELEASED:
            case PlayService.STATE_ERROR:
                mHandler.removeCallbacks(mProgressTick);
                break;
        }
    }

    @Override
    public void onShutdown() {
        // The service is forgotten but not unbound here, and mBinding is left as it is.
        mHandler.removeCallbacks(mProgressTick);
        mService = null;
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onShutdown();
        }
    }

    public NotificationAgent getNotificationAgent() {
        return mNotificationAgent;
    }

    public void setNotificationAgent(NotificationAgent agent) {
        mNotificationAgent = agent;
    }

    private void notifyAgent(int stateIcon) {
        // Nothing is posted without an agent or a current song. The icon passed is pause while
        // playing and play while paused.
        if (mNotificationAgent == null || mCurrentSong == null) {
            return;
        }
        NotificationManagerCompat.from(mContext).notify(NOTIFICATION_ID,
                mNotificationAgent.getBuilder(mContext, this, stateIcon, mCurrentSong).build());
        mNotificationAgent.afterNotify();
    }

    public Equalizer getEqualizer() {
        return mService != null ? mService.getEqualizer() : null;
    }

    /** Applies the saved switch (last MusicConfig) and the preset in use to the equalizer. */
    public void initEq() {
        // The newest MusicConfig row decides the switch. With no row, mUserEq keeps its previous
        // value.
        MusicConfig config = DataSupport.findLast(MusicConfig.class);
        if (config != null) {
            mUserEq = config.isEnable();
        }
        // The first row with isuse = 1 is taken. With none, the previous preset and id stay.
        List<EqualizerInfo> used = DataSupport.where("isuse = ?", "1").find(EqualizerInfo.class);
        if (used != null && !used.isEmpty()) {
            mEqInfo = used.get(0);
            mEqId = mEqInfo.getId();
        }
        Equalizer equalizer = getEqualizer();
        if (equalizer != null) {
            equalizer.setEnabled(mUserEq);
            if (mUserEq && mEqInfo != null) {
                applyBands(equalizer, mEqInfo);
            }
        }
    }

    private void applyBands(Equalizer equalizer, EqualizerInfo info) {
        // Each of the five stored bands gets its own stored level, one pair per call.
        equalizer.setBandLevel(info.getBand1(), info.getLevel1());
        equalizer.setBandLevel(info.getBand2(), info.getLevel2());
        equalizer.setBandLevel(info.getBand3(), info.getLevel3());
        equalizer.setBandLevel(info.getBand4(), info.getLevel4());
        equalizer.setBandLevel(info.getBand5(), info.getLevel5());
    }

    public boolean isUserEq() {
        return mUserEq;
    }

    public void setUserEq(boolean userEq) {
        mUserEq = userEq;
        Equalizer equalizer = getEqualizer();
        if (equalizer != null) {
            equalizer.setEnabled(userEq);
        }
    }

    public long getEqId() {
        return mEqId;
    }

    public void setEqId(long eqId) {
        mEqId = eqId;
    }

    public void setEqInfo(EqualizerInfo info) {
        // Bands are applied even when the user switch is off, without enabling the equalizer.
        mEqInfo = info;
        Equalizer equalizer = getEqualizer();
        if (equalizer != null && info != null) {
            applyBands(equalizer, info);
        }
    }

    private void saveList() {
        // The whole queue is written as JSON on every change, asynchronously.
        PreferencesUtil.addConfigInfoAsync(mContext, "PLAYLIST", new Gson().toJson(mList));
    }

    private void saveSong() {
        if (mCurrentSong != null) {
            // PLAYPOSITION holds the index as it is when this song starts.
            PreferencesUtil.addConfigInfoAsync(mContext, "PLAYSONG", new Gson().toJson(mCurrentSong));
            PreferencesUtil.addConfigInfoAsync(mContext, "PLAYPOSITION", Rulers.playPosition);
        }
    }
}
