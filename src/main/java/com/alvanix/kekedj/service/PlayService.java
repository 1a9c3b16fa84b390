/*
 * Runs a background service that plays one audio URL at a time through a MediaPlayer and mirrors
 * its lifecycle in an int state that a listener and EventBus subscribers follow. Clients bind to
 * get the service, then call startPlayer, which readies the player and picks a data source (a
 * local file, a downloaded copy, a caching-proxy URL or the raw URL) before prepareAsync;
 * onPrepared then starts playback. The static ParamsConfig.isMusicPlayIng flag is cleared on
 * pause, stop, release, completion, error and destroy, and set on buffering updates. A receiver
 * registered in onCreate and removed in onDestroy handles screen-off, lock and clock-change
 * intents.
 */
package com.alvanix.kekedj.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.lzy.okgo.db.DownloadManager;
import com.alvanix.http.BaseApi;
import com.alvanix.http.BaseApiImpl;
import com.alvanix.http.Http;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.model.BaseModel;
import com.alvanix.kekedj.ui.module.plaly.LockActivity;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.model.ParamsConfig;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.retrofit.RetryWhenNetworkException;
import com.alvanix.rxjava.CommonSubscriber;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.schedulers.Schedulers;

public class PlayService extends Service implements
		MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnBufferingUpdateListener, CacheListener {

	private static final String TAG = "PlayService";
	/**
	 * Holds one of the STATE_ constants below and changes only through setPlayerState, so the
	 * listener hears of every change.
	 */
	private @State
    int mState = STATE_IDLE;
	private MediaPlayer mPlayer = null;
	private PlayBinder mBinder = null; // 一个方位Service的中间人对象
	private Equalizer mEqualizer;

	public static final String LOCK_SCREEN = "com.alvanix.csdj.lock";
	private static final String SHUTDOWN = "com.alvanix.csdj.shutdown";
	public static final String CMDNAME = "command";
	/**
	 * Last buffering percent from onBufferingUpdate, read through getPercent; it is not reset when
	 * a new song starts.
	 */
	private int mPercent = 0;

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		VLog.i(TAG, "----PlayService onTaskRemoved");
		super.onTaskRemoved(rootIntent);
	}

	/**
	 * 缓存状态的监听
	 *
	 * @param cacheFile
	 * @param url
	 * @param percentsAvailable
	 */
	@Override
	public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
		// At 100 percent the proxy has the whole file, so it is handed to the media scanner; scan
		// failures are ignored so the listener below is still told.
		if (percentsAvailable == 100) {
			try {
				scanFile(getApplicationContext(), cacheFile);
			} catch (Exception e) {

			}
		}
		if (null != onCacheListener) {
			onCacheListener.getCacheProgress(percentsAvailable);
		}
	}

	public interface OnCacheListener {
		/**
		 * 获取当前音乐缓存状态
		 *
		 * @param percent
		 */
		void getCacheProgress(int percent);
	}


	@Override
	public void onPrepared(MediaPlayer mp) {
		// Reached after prepareAsync in handlerUrlAndPlayer, downloadMusic or localFileCache, so
		// playback begins without a separate start call.
		setPlayerState(STATE_PREPARED);

		// Our service uses asynchronous prepare, so we wait until it's ready
		// here before we call start
		// in the UI
		doStartPlayer();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
        ParamsConfig.isMusicPlayIng = false;
		// Releasing the player here leaves mPlayer non-null, so callers should not assume
		// getPlayer returns a usable instance after completion.
		setPlayerState(STATE_COMPLETED);
		mp.release();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
        ParamsConfig.isMusicPlayIng = false;
		try {
			VLog.i(TAG, "PlayService-----what=" + what + "--extra=" + extra);
			showToast("文件格式不支持或已损坏!!!");
		} catch (Exception e) {
		}
		try {
			setPlayerState(STATE_ERROR);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			EventBusType.postStickyEventBus("", "", EventBusType.EVENTBUS_MUSIC_STATE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning false tells MediaPlayer the error was not handled, so it then calls
		// onCompletion, which sets STATE_COMPLETED and releases the player.
		return false;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		mPercent = percent;
		// MediaPlayer reports buffering only while streaming, so this is the one place the playing
		// flag is set to true.
		ParamsConfig.isMusicPlayIng = true;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {

	}

	/**
	 * 音频加载的回调
	 *
	 * @param mp
	 * @param what  what = 701表示开始缓冲,what = 702表示缓冲结束.
	 * @param extra
	 * @return
	 */
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}

    /**
     * 检查数据源的缓存状态
     *
     * @return 是否已缓存
     */
    boolean checkCachedState(Song song) {
        HttpProxyCacheServer proxy = KeKeDJApplication.getProxy(PlayService.this);
        // Asks the proxy by the song's stored path; when it is cached the listener is told 100 at
        // once, since no progress callbacks will follow.
        boolean isCached = proxy.isCached(song.getPath());
        if (isCached) {
            if (null != onCacheListener) {
                onCacheListener.getCacheProgress(100);
            }
        }
        return isCached;
    }

	/** 提供Binder中介 */
	@Override
	public IBinder onBind(Intent intent) {
		// One binder is created lazily and reused for every later bind.
		if (mBinder == null) {
			mBinder = new PlayBinder();
		}
		VLog.v(TAG, "onBind");
		return mBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		VLog.v(TAG, "onCreate");
		IntentFilter commandFilter = new IntentFilter();
		commandFilter.addAction(Intent.ACTION_SCREEN_OFF);
		commandFilter.addAction(Intent.ACTION_TIME_CHANGED);
		commandFilter.addAction(LOCK_SCREEN);
		registerReceiver(mIntentReceiver, commandFilter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		VLog.v(TAG, "onStartCommand flags=" + flags + " startId=" + startId);
		if (null != intent) {
			handleCommandIntent(intent);
		}
		// START_STICKY lets the system recreate the service after it is killed, passing a null
		// intent, which is why the null check above is needed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
        ParamsConfig.isMusicPlayIng = false;
		VLog.v(TAG, "onDestroy");
		// Unregistering balances the registerReceiver in onCreate; the listener is then told of
		// shutdown and the proxy drops this service as a cache listener.
		if (mIntentReceiver != null) {
			unregisterReceiver(mIntentReceiver);
		}
		if (mStateListener != null) {
			mStateListener.onShutdown();
		}
		KeKeDJApplication.getProxy(getApplication()).unregisterCacheListener(this);
		stopForeground(true);
		NotificationManagerCompat.from(this).cancelAll();

		super.onDestroy();
	}

	private void setPlayerState(@State int state) {
		// Setting the same state again is a no-op, so the listener is not called twice; for
		// example, handlerUrlAndPlayer moving IDLE to INITIALIZED to PREPARING gives two
		// callbacks.
		if (mState == state) {
			return;
		}
		mState = state;

		if (mStateListener != null) {
			mStateListener.onStateChanged(state);
		}
	}

	public Equalizer getEqualizer() {
		return mEqualizer;
	}

	public void setEqualizer(Equalizer mEqualizer) {
		this.mEqualizer = mEqualizer;
	}

	/**
	 * Source-only marker that tags ints meant to hold the STATE_ constants; it has no runtime
	 * effect.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface State {
	}

	/**
	 * Values follow the MediaPlayer lifecycle, with ERROR as the only negative value.
	 */
	public static final int STATE_ERROR = -1;
	public static final int STATE_IDLE = 0;
	public static final int STATE_INITIALIZED = 1;
	public static final int STATE_PREPARING = 2;
	public static final int STATE_PREPARED = 3;
	public static final int STATE_STARTED = 4;
	public static final int STATE_PAUSED = 5;
	public static final int STATE_STOPPED = 6;
	public static final int STATE_COMPLETED = 7;
	public static final int STATE_RELEASED = 8;

	private void ensurePlayer(final String play_url) {
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
		}
		// newSettings runs before the Equalizer is built so the Equalizer binds to the audio
		// session of the player that will actually play, including a freshly created one.
		this.newSettings(play_url);

		// Priority 0 with the player's session id; a new Equalizer is made on every start.
		mEqualizer = new Equalizer(0, mPlayer.getAudioSessionId());

		setPlayerState(STATE_IDLE);

		// Listeners are set on each call because newSettings may have swapped in a new MediaPlayer
		// that has none.
		mPlayer.setOnInfoListener(this);
		mPlayer.setOnPreparedListener(this);
		mPlayer.setOnCompletionListener(this);
		mPlayer.setOnErrorListener(this);
		mPlayer.setOnSeekCompleteListener(this);
		mPlayer.setOnBufferingUpdateListener(this);
	}

	private void newSettings(final String play_url) {
		if (this.mPlayer != null) {
			// Only a player that is currently playing is stopped, released and replaced; a paused
			// or idle player is kept as it is.
			if (this.mPlayer.isPlaying()) {
				this.mPlayer.stop();
				this.mPlayer.release();
				setPlayerState(STATE_RELEASED);

				EventBusType.postStickyEventBus("", "", EventBusType.EVENTBUS_MUSIC_STATE);

				mPlayer = null;
				mPlayer = new MediaPlayer();
			}
		}
	}

	public void startPlayer(final String play_url) {
		ensurePlayer(play_url);
		// Order matters: the player must exist and be reset before a data source is chosen and
		// prepared.
		handlerUrlAndPlayer(play_url);
	}

	/**
	 * 音乐播放播放量统计
	 *
	 * @param isRequest
	 */
	private void addCount(boolean isRequest) {
		// Every call in this class passes true, so the play count is sent whenever a data source
		// is set.
		if (!isRequest)
			return;
		try {
			// Only songs with a non-empty sUrl are counted; the request carries that value as the
			// single "sUrl=..." parameter.
			if (!TextUtils.isEmpty(PlayManager.getInstance(PlayService.this).getCurrentSong().getsUrl())) {
				List<String> d = new ArrayList<>(1);
				d.add("sUrl=" + PlayManager.getInstance(PlayService.this).getCurrentSong().getsUrl());
				BaseApi basePar = new BaseApiImpl(new HttpOnNextListener<ResponseBody>() {
					@Override
					public void onNext(ResponseBody o, boolean isGzip) {
						try {
							ToastUtils.show(o.string());
						} catch (IOException e) {
						}
					}
				}, null);
				basePar.setShowProgress(false).setCache(false).setCancel(false).setGzip(false)
						.setAc("music_setMusicCount")
						.setMothed(BaseModel.parseParams("music_setMusicCount", d));
				basePar.setProgressMessage("请稍候...");
				// The POST runs on the io scheduler with network retries, and the reply body is
				// shown as a toast in the onNext callback above.
				Http.getHttpService(basePar).postRequest(basePar.getAc(), Http.getPostHashMap(d))
						.retryWhen(new RetryWhenNetworkException())
						.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).map(basePar)
						.subscribe(new CommonSubscriber<ResponseBody>(basePar) {
						});

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 重新初始化
	 */
	public void retInit() {
		// Only changes the reported state; the MediaPlayer itself is not touched.
		setPlayerState(STATE_INITIALIZED);
	}

	private void doStartPlayer() {
		if (mPlayer != null) {
			mPlayer.start();
		}
		// The state is set and the start event posted even when mPlayer is null.
		setPlayerState(STATE_STARTED);

		EventBusType.postStickyEventBus("", "", EventBusType.EVENTBUS_MUSIC_STATE_START);
	}

	public void resumePlayer() {
		// Resumes only from STATE_PAUSED; in any other state the call does nothing.
		if (isPaused()) {
			doStartPlayer();
		}
	}

	public void pausePlayer() {
        ParamsConfig.isMusicPlayIng = false;
		// Acts only from STATE_STARTED, but the playing flag is cleared in every case.
		if (isStarted()) {
			if (mPlayer != null) {
				mPlayer.pause();
			}
			setPlayerState(STATE_PAUSED);

			EventBusType.postStickyEventBus("", "", EventBusType.EVENTBUS_MUSIC_STATE);
		}
	}

	public void stopPlayer() {
        ParamsConfig.isMusicPlayIng = false;
		// Stopping is allowed from started or paused; after MediaPlayer.stop the player must be
		// prepared again before it can start.
		if (isStarted() || isPaused()) {
			if (mPlayer != null) {
				mPlayer.stop();
			}
			setPlayerState(STATE_STOPPED);

            EventBusType.postStickyEventBus("", "", EventBusType.EVENTBUS_MUSIC_STATE);
		}
	}

	public void releasePlayer() {
        ParamsConfig.isMusicPlayIng = false;
		if (null != mPlayer) {
			try {
				// mPlayer is nulled only if release succeeds; the RELEASED state and the event are
				// posted even when there was no player.
				mPlayer.release();
				mPlayer = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		setPlayerState(STATE_RELEASED);

        EventBusType.postStickyEventBus("", "", EventBusType.EVENTBUS_MUSIC_STATE);
	}

	public MediaPlayer getPlayer() {
		return mPlayer;
	}

	public void setPlayer(MediaPlayer player) {
		this.mPlayer = player;
	}


	public boolean isStarted() {
		return mState == STATE_STARTED;
	}

	public boolean isPaused() {
		return mState == STATE_PAUSED;
	}

	public boolean isReleased() {
		return mState == STATE_RELEASED;
	}

	public
	@State
	int getState() {
		return mState;
	}

	/** 获取音乐的当前播放位置 */
	public int getPosition() {
		// Returns 0 when there is no player or when MediaPlayer throws because it is in a state
		// that cannot report a position.
		if (mPlayer == null) {
			return 0;
		}
		try {
			return mPlayer.getCurrentPosition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/** 获取音乐时长 */
	public int getDuration() {
		if (mPlayer == null) {
			return 0;
		}
		try {
			return mPlayer.getDuration();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public void seekTo(int msec) {
		// Seeks are ignored unless playback is started or paused, which keeps them away from
		// players still preparing or already released.
		if (isStarted() || isPaused()) {
			if (mPlayer != null) {
				mPlayer.seekTo(msec);
			}
		}
	}

	private PlayStateChangeListener mStateListener = null;

	/**
	 * Receives every state change from setPlayerState and a shutdown notice from onDestroy.
	 */
	public interface PlayStateChangeListener {
		void onStateChanged(@State int state);

		void onShutdown();
	}

	private PlayUrlSwitchListener mPlayUrlSwitchListener = null;

	/**
	 * Maps a URL to another URL; this class only stores and returns the listener and never calls
	 * it.
	 */
	public interface PlayUrlSwitchListener {
		String onHandlerVipSwitchUrl(String mUrl);
	}

	/** 音乐播放状态的监听器 */
	public void setPlayStateChangeListener(PlayStateChangeListener listener) {
		this.mStateListener = listener;
	}

	/** 音乐播放输出路线监听器 */
	public void setPlayUrlSwitchListener(PlayUrlSwitchListener listener) {
		this.mPlayUrlSwitchListener = listener;
	}

	private OnCacheListener onCacheListener;

	public PlayStateChangeListener getStateListener() {
		return mStateListener;
	}

	public PlayUrlSwitchListener getPlayUrlSwitchListener() {
		return mPlayUrlSwitchListener;
	}

	public int getPercent() {
		return mPercent;
	}

	public class PlayBinder extends Binder {

		/**
		 * Gives bound clients direct access to this service instance, since it runs in the same
		 * process.
		 */
		public PlayService getService() {
			return PlayService.this;
		}

	}

	/**
	 * targetSdk 24以上需要用fileprovider
	 */
	public void scanFile(Context context, String filePath) {
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = null;
		// From Android N a plain file URI in an intent is rejected, so a FileProvider content URI
		// with a read grant is used instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			//参数二应和manifest中的provider的authorities属性保持一致
			scanIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, "com.alvanix.csdj.fileprovider", new File(filePath));
		} else {
			uri = Uri.fromFile(new File(filePath));
		}
		scanIntent.setData(uri);

		context.sendBroadcast(scanIntent);
	}

	/**
	 * targetSdk 24以上需要用fileprovider
	 */
	public void scanFile(Context context, File filePath) {
		// Same as the String overload, but takes the File directly; onCacheAvailable uses this
		// one.
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			//参数二应和manifest中的provider的authorities属性保持一致
			scanIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(context, "com.alvanix.csdj.fileprovider", filePath);
		} else {
			uri = Uri.fromFile(filePath);
		}
		scanIntent.setData(uri);
		context.sendBroadcast(scanIntent);
	}

	/**
	 * Set by the LOCK_SCREEN broadcast; while true, screen-off does not open the lock activity.
	 */
	boolean isLocked;

	/**
	 * Broadcasts and start commands both go through handleCommandIntent, so they take the same
	 * action.
	 */
	private final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			handleCommandIntent(intent);
		}
	};

	private void handleCommandIntent(Intent intent){
		String action = null;
		try {
			action = intent.getAction();
			if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				// The lock activity is shown only while music is playing and lock mode has not
				// been turned off; NEW_TASK is required when starting an activity from a service.
				if (isStarted() && !isLocked) {
					Intent i = new Intent(PlayService.this, LockActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(i);
				}
			} else if (LOCK_SCREEN.equals(action)) {
				// A missing "islock" extra counts as true.
				isLocked = intent.getBooleanExtra("islock", true);
				VLog.e("lock", "isloced = " + isLocked);
			} else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
				EventBusType.postStickyEventBus("", "", EventBusType.EVENTBUS_SYSTEM_TIME_LOOP);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * 处理路线播放逻辑
	 *
	 * @param song_url
	 */
	private void handlerUrlAndPlayer(String song_url) {
		try {
			// An empty URL posts a path-is-null event instead of touching the player.
			if (StringHelper.isEmpty(song_url)) {
				EventBusType.postEventBus("null", "path=null", EventBusType.EVENTBUS_PATHISNULL);
				return;
			}

			if (mPlayer == null) {
				return;
			}
			//检查是否存在本地缓存 并播放
			if (hasPlayNetMusic(song_url)) return;

			setPlayerState(STATE_INITIALIZED);
			mPlayer.prepareAsync();
			setPlayerState(STATE_PREPARING);
		} catch (Exception e) {
			// Any failure while choosing or preparing a source releases the player and shows a
			// format error toast.
			releasePlayer();
			showToast("文件格式不支持或已损坏！");
		}
	}

    private void showToast(String msg) {
        try {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }


	/**
	 * 是否有网络音乐可以播放
	 *
	 * @param song_url
	 */
	private boolean hasPlayNetMusic(String song_url) throws Exception {
		// Cached playback is tried only for network songs with the is_music_cache preference on;
		// otherwise the URL is set directly.
		if (PlayManager.getInstance(this).getCurrentSong().isNet()) {//网络音乐
			Boolean isCache = (Boolean) PreferencesUtil.getValueByKey(this, "is_music_cache", Boolean.class);
			if (isCache) {//缓存音乐
				// The order is local file first, then a finished download, then the streaming
				// proxy, so the cheapest source wins.
				if (localFileCache(song_url)) return true;//本地存在缓存，则播放缓存文件
				if (downloadMusic(song_url)) return true;//播放下载的文件
				defaultCacheMusic(song_url);//本地不存在缓存，开启边看边缓存
			} else {
				innerPlay(song_url);
			}
		} else {
			innerPlay(song_url);
		}

		return false;
	}

	/**
	 * 开启边看边缓存，并播放
	 *
	 * @param song_url
	 */
	private void defaultCacheMusic(String song_url) throws Exception {
		HttpProxyCacheServer proxy = KeKeDJApplication.getProxy(this);
		boolean isCache = proxy.isCached(song_url);
		// When nothing is cached yet, playback goes through the proxy URL, which fills the cache
		// while the song plays and reports progress to onCacheAvailable.
		if (!isCache) {//不存在底层缓存，注册缓存监听
			proxy.registerCacheListener(this, song_url);
			String mProxyUrl = proxy.getProxyUrl(song_url);
			innerPlay(mProxyUrl);
		} else {//存在底层缓存，不开启边看边缓存，直接播放底层缓存
			try {
				playMusicUrl(1, proxy.getProxyUrl(song_url));
				proxy.registerCacheListener(this, song_url);
				addCount(true);
			} catch (Exception e) {
				// If the cached proxy source fails, the original URL is used instead.
				innerPlay(song_url);
			}
		}
	}

	private void playMusicUrl(int type, String song_url) throws IOException {
		// IOException from setDataSource goes to the caller; callers in hasPlayNetMusic end up in
		// the catch in handlerUrlAndPlayer.
		mPlayer.setDataSource(song_url);
	}

	private boolean downloadMusic(String song_url) throws Exception {
		try {
			// Looks the URL up in the download records; a finished download keeps its Song in
			// extra1, whose path must still exist on disk.
			if (DownloadManager.getInstance().get(song_url) != null &&
					DownloadManager.getInstance().get(song_url).extra1 != null) {
				Song mLocalSong = (Song) DownloadManager.getInstance().get(song_url).extra1;
				if (mLocalSong != null) {
					File mSong = new File(mLocalSong.getPath());
					if (mSong.exists()) {
						playMusicUrl(2, mSong.getAbsolutePath());
						setPlayerState(STATE_INITIALIZED);
						mPlayer.prepareAsync();
						setPlayerState(STATE_PREPARING);
						addCount(true);
						return true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	private boolean localFileCache(String song_url) throws Exception {
		try {
			// Treats the URL itself as a file path; this only succeeds for songs whose URL is
			// already local.
			File mFile = new File(song_url);
			if (mFile.exists()) {
				playMusicUrl(3, mFile.getAbsolutePath());
				setPlayerState(STATE_INITIALIZED);
				mPlayer.prepareAsync();
				setPlayerState(STATE_PREPARING);
				addCount(true);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	private void innerPlay(String song_url) throws Exception {
		// Sets the data source and counts the play but does not prepare; handlerUrlAndPlayer calls
		// prepareAsync afterwards.
		if (mPlayer != null) {
			playMusicUrl(4, song_url);

			addCount(true);
		}
	}

}
