/*
 * Drives the song playback detail screen: it shows the current song's title, artist and blurred
 * cover, keeps the play/pause button and seek bar in step with the player, and turns button
 * presses into player commands, favorite requests, sharing, downloads and dialogs. Player updates
 * arrive through the state and progress callbacks. handleMessage switches on the view ids
 * registered for clicks and on message codes this class posts with a delay. Player callbacks are
 * registered in onResume and dropped in onPause, so no state or progress updates reach the screen
 * while it is paused. The isInit, isSeeking and isNeedSeekto fields carry state between those
 * callbacks. Static ParamsConfig flags share the open-screen and audio-quality choice with other
 * code.
 */
package com.alvanix.kekedj.ui.module.plaly;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kymjs.themvp.manager.AppManager;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.manager.ruler.Rulers;
import com.alvanix.kekedj.model.Album;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.MediaUtils;
import com.alvanix.kekedj.utils.NavigationUtils;
import com.alvanix.kekedj.utils.ShareUtils;
import com.alvanix.kekedj.views.RunHourseDialog;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.ParamsConfig;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.DialogUtils;
import com.alvanix.utils.JsonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放详情页面
 */
public class MusicPlayDelegate extends KeKeAppDelegate implements PlayManager.Callback, PlayManager.ProgressCallback {

    /**
     * Play-mode icons indexed by the same 0, 1, 2 that onPlayRuleChanged saves under the rule key:
     * list loop, single loop and random, in that order.
     */
    private static final int[] MODE_DRAWABLE_ID = new int[]
            {R.mipmap.icon_play_list_loop, R.mipmap.icon_play_random_single,
                    R.mipmap.icon_play_randrom_play};

    /**
     * Song shown on open, taken from the launch intent or the player. It is replaced by the
     * player's current song on every progress update; analytics, comments and the
     * service-connected dispatch read it.
     */
    private Song mSong;
    /**
     * True while the user drags the seek bar; onProgress then leaves the bar and time text alone,
     * so the thumb does not jump back under the finger.
     */
    private boolean isSeeking = false;
    /**
     * Set when the play button had to wait for the player service to connect; the next state 4
     * consumes it once and seeks to the saved position.
     */
    private boolean isNeedSeekto;
    //当前歌曲id
    private String mSongId;
    /**
     * Gates doCollect. States 1, 4 and 5 and every onProgress call set it true, and states -1, 6,
     * 7 and 8 set it false, so favorite clicks are ignored until playback has started or reported
     * progress.
     */
    private boolean isInit;
    //播放列表小窗口
    PlayqueueDialog bottomDialogFragment;

    //歌曲收藏
    public static final int tag_play_collect = 5;

    /**
     * Media key code from the launch intent, -1 when absent; message 666 replays a previous,
     * play/pause or next key as a click on the matching button.
     */
    private int notifyEventType;


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * Chooses the song from the Song extra and falls back to the player's current song;
     * notifyEventType is read with -1 as its default.
     */
    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        mSong = (Song) intent.getSerializableExtra("Song");
        if (mSong == null) {
            mSong = PlayManager.getInstance(KeKeDJApplication.getContext()).getCurrentSong();
        }

        if (intent != null) {
            int defValue = -1;
            notifyEventType = intent.getIntExtra("notifyEventType", defValue);
        }

        // mSongId comes from whichever source supplied the song, so one of the two must be
        // non-null here.
        mSongId = mSong.getCustomId();
    }

    /**
     * Wraps the first model in an insertion-ordered map under the MusicPlay key, the key
     * checkCollect uses to fetch it back.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> modelMap = new LinkedHashMap<>();
        modelMap.put("MusicPlay", iModels[0]);
        return modelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a fresh MainModel on every call, so each checkCollect request goes through a new
        // model instance.
        return loadModelMap(new MainModel());
    }

    /**
     * Registers for events and marks the detail screen as open before base setup. It then sets up
     * views before listeners and data, so the loading dialog and toolbar styling exist before
     * anything reads them.
     */
    @Override
    public void initWidget() {
        EventBusType.register(this);//注册事件
        ParamsConfig.isAtThePlayMusicDetail = true;
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Loading dialog shown on state 1. It is dismissed on states -1, 4, 6 and 8, on progress,
        // and by changeNetStatus for states outside 1 to 4.
        mRunHourseDialog = new RunHourseDialog(getActivity(), "", 0);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setTextColor(Color.WHITE);
        getTextView(R.id.tv_toolbar_title).setText("");

        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        ((ImageButton) get(R.id.ibtn_toolbar_back)).setImageResource(R.mipmap.icon_toolbar_back_white2);
        get(com.alvanix.R.id.toolbar).setBackgroundResource(0);
        get(R.id.status_bar).setBackgroundResource(0);
        // checkShiTing also shows or hides the preview banner; only its VIP result is used for the
        // quality label below.
        boolean isAllVip = checkShiTing();

        // The quality label defaults to basic. It becomes HD only for a logged-in all-VIP user who
        // has not chosen basic quality, a choice kept in the static ParamsConfig.isLowMusicPlay.
        setText(R.id.tvSwitchMusicUrl, "基础音质");
        // Preview banner text: a plain notice followed by an upgrade prompt coloured with the VIP
        // colour.
        getTextView(R.id.tvShortMusicTitle).setText(SpanUtils.with(getTextView(R.id.tvShortMusicTitle))
                .append("正在试听，").append("升级VIP畅听全曲 >").setForegroundColor(ColorUtils.getColor(R.color.me_vip_color_1))
                .create());
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            setText(R.id.tvSwitchMusicUrl, "基础音质");
        } else {
            if (ParamsConfig.isLowMusicPlay) {
                setText(R.id.tvSwitchMusicUrl, "基础音质");
            } else {
                if (isAllVip) {
                    setText(R.id.tvSwitchMusicUrl, "高清音质");
                }
            }
        }
    }

    /**
     * Decides whether the song plays as a limited preview: true when the user is not all-VIP and
     * the song has is_vip 1, but false again when the user's uid equals the song's uid. The
     * preview result only toggles flShortMusic; the method returns the VIP flag. Example: a
     * non-VIP user with uid 3 and a VIP song with uid 7 gives a visible banner, while a user with
     * uid 7 hides it.
     */
    private boolean checkShiTing() {
        boolean isAllVip = PreferencesUtil.getUser(getActivity()).isAllVip();
        boolean shiting = false;
        if (mSong != null) {
            if (!isAllVip && mSong.getIs_vip() == 1) {
                shiting = true;
            }
        }
        if (mSong != null) {
            if (PreferencesUtil.getUser(getActivity()).getUid().equals(String.valueOf(mSong.getUid()))) {
                shiting = false;
            }
        }
        if (shiting) {
            get(R.id.flShortMusic).setVisibility(View.VISIBLE);
        } else {
            get(R.id.flShortMusic).setVisibility(View.GONE);
        }
        return isAllVip;
    }

    /**
     * Each clickable view is registered with its own id, and handleMessage has a case for each of
     * those ids; only the play/pause button uses the millisecond variant, with 200.
     */
    @Override
    public void initListeners() {
        super.initListeners();

        onRxClickTime(get(R.id.tvSwitchMusicUrl), 1, R.id.tvSwitchMusicUrl);
        onRxClickTime(get(R.id.flShortMusic), 1, R.id.flShortMusic);


        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.ivNext), 1, R.id.ivNext);
        onRxClickTime(get(R.id.iv_list), 1, R.id.iv_list);
        onRxClickTime(get(R.id.ivLast), 1, R.id.ivLast);
        onRxClickTimeMillis(get(R.id.ivPlayOrPause), 200, R.id.ivPlayOrPause);
        onRxClickTime(get(R.id.iv_play_mode), 1, R.id.iv_play_mode);
        onRxClickTime(get(R.id.iv_collect), 1, R.id.iv_collect);
        onRxClickTime(get(R.id.iv_shared), 1, R.id.iv_shared);
        onRxClickTime(get(R.id.iv_music_download), 1, R.id.iv_music_download);

        onRxClickTime(get(R.id.iv_music_comment), 1, R.id.iv_music_comment);
        onRxClickTime(get(R.id.iv_music_card), 1, R.id.iv_music_card);

        ((SeekBar) get(R.id.musicSeekBar)).setOnSeekBarChangeListener(mSeekListener);

        // Sets share, favorite and download visibility for the intent's song before any player
        // callback arrives.
        changeButtonStatus(mSong);

        // After 500 ms, message 666 restores saved progress and replays any media key passed in
        // the intent.
        getMyHandler().sendEmptyMessageDelayed(666, 500);
        get(com.alvanix.R.id.toolbar).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (get(com.alvanix.R.id.toolbar) != null) {
                    AppConfig.showFloatViewTop = get(com.alvanix.R.id.toolbar).getBottom();
                }
            }
        }, 1000);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initDatas() {
        // Syncs the play button, mode icon and song header from the player; favorite state is
        // requested only for a logged-in user.
        Song song = PlayManager.getInstance(getActivity()).getCurrentSong();
        getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
        onPlayRuleChanged(PlayManager.getInstance(getActivity()).getRule());
        showSong(song);
        if (PreferencesUtil.isLogin(getActivity(), false, null)) {
            checkCollect();
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_play_detail;
    }

    /**
     * Clears the player's user-touch seek flag and the ParamsConfig screen flags, frees Glide's
     * memory cache, and closes the playlist dialog if it is resumed or visible. It then drops the
     * dialog reference and unregisters before base cleanup.
     */
    @Override
    public void onDestroy() {

        PlayManager.getInstance(getActivity()).setUserTouchSeek(false);
        ParamsConfig.isAtThePlayMusicDetail = false;
        ParamsConfig.isMusicDialog = false;
        Glide.get(getActivity()).clearMemory();
        if (bottomDialogFragment != null && (bottomDialogFragment.isResumed() ||
                bottomDialogFragment.isVisible())) {
            bottomDialogFragment.dismiss();
        }

        bottomDialogFragment = null;
        //取消注册事件
        EventBusType.unregister(this);
        super.onDestroy();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate delegate) {
        // Besides click ids, three delayed codes arrive here: 10085 rechecks the buttons, 666
        // restores progress, and 27 resyncs the play button with the service state.
        super.handleMessage(msg, delegate);

        switch (msg.what) {
            case 10085:
                try {
                    changeButtonStatus(PlayManager.getInstance(getActivity()).getCurrentSong());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 666:
                try {
                    // Values saved by state 4. They are shown only when both are positive and
                    // nothing is playing, so a stopped player still displays where it left off.
                    int total = PreferencesUtil.getValueByKey(getActivity(), "PLAYPDURATION", Integer.class);
                    int progress = PreferencesUtil.getValueByKey(getActivity(), "PLAYPPROGRESS", Integer.class);
                    if (total > 0 && progress > 0) {
                        if (!PlayManager.getInstance(getActivity()).isPlaying()) {
                            onProgress(progress, total);
                        }
                    }
                    // A value of -1 means no key. The previous, play/pause and next key codes
                    // click ivLast, ivPlayOrPause and ivNext, so the normal click handling runs.
                    if (notifyEventType > 0) {
                        if (notifyEventType == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                            getImageView(R.id.ivLast).performClick();
                        } else if (notifyEventType == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                            getImageView(R.id.ivPlayOrPause).performClick();
                        } else if (notifyEventType == KeyEvent.KEYCODE_MEDIA_NEXT) {
                            get(R.id.ivNext).performClick();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 27:
                changeNetStatus();
                break;
            case R.id.ivLast:
                // Resets the favorite icon to white before switching tracks; states 1 and 4 fetch
                // the new song's favorite state again through checkCollect.
                EventPointUtils.Companion.postEvent("song_details_previous_click");
                ((ImageView) get(R.id.iv_collect)).setImageResource(R.mipmap.icon_play_detail_collect_white);
                get(R.id.iv_zhuanji).setVisibility(View.GONE);
                PlayManager.getInstance(getActivity()).previous();
                break;
            case R.id.ibtn_toolbar_back:
                // When the main activity is not in the app stack, this opens it and finishes the
                // current one; otherwise it goes back normally.
                if (!AppManager.getAppManager().isContainsActivity(KeKeDJActivity2.class)) {
                    getActivity().startActivity(new Intent(getActivity(), KeKeDJActivity2.class));
                    getActivity().finish();
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.album_art_blurred1:
                get(R.id.album_art_blurred1).getVisibility();
                break;
            case R.id.album_art_blurred2:
                get(R.id.album_art_blurred2).getVisibility();
                break;
            case R.id.ivNext:
                // Same reset as previous, then asks the player for the next song.
                EventPointUtils.Companion.postEvent("song_details_next_click");
                get(R.id.iv_zhuanji).setVisibility(View.GONE);
                ((ImageView) get(R.id.iv_collect)).setImageResource(R.mipmap.icon_play_detail_collect_white);
                PlayManager.getInstance(getActivity()).next();
                break;
            case R.id.ivPlayOrPause:
                try {
                    EventPointUtils.Companion.postEvent("song_details_play_click");
                    // Without a bound service, a one-shot connection is installed first. When it
                    // connects, it removes itself, sets isNeedSeekto and dispatches mSong, and the
                    // following state 4 seeks to the saved position.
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
                        // Both branches call dispatch(); the connection above only adds the
                        // follow-up dispatch of mSong.
                        PlayManager.getInstance(getActivity()).dispatch();
                    } else {
                        PlayManager.getInstance(getActivity()).dispatch();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_play_mode:
                EventPointUtils.Companion.postEvent("song_details_loop_mode_click");
                // Cycles list loop, single loop, random, then back to list loop, and leaves any
                // other rule unchanged. Only the rule and a toast change here; onPlayRuleChanged
                // sets the icon and the saved index.
                PlayManager cp = PlayManager.getInstance(getActivity());
                Rule rule = cp.getRule();
                if (rule == Rulers.RULER_LIST_LOOP) {
                    cp.setRule(Rulers.RULER_SINGLE_LOOP);
                    showToast("单曲播放");
                } else if (rule == Rulers.RULER_SINGLE_LOOP) {
                    cp.setRule(Rulers.RULER_RANDOM);
                    showToast("随机播放");
                } else if (rule == Rulers.RULER_RANDOM) {
                    cp.setRule(Rulers.RULER_LIST_LOOP);
                    showToast("列表循环");
                }
                break;
            case R.id.iv_collect:
                doCollect();
                break;
            case R.id.iv_shared:
                doShared();
                break;
            case R.id.flShortMusic:
                // Map.of rejects null values, so a null title or sUrl is sent as an empty string.
                EventPointUtils.Companion.postEvent("playlist_details_open_vip_click", Map.of("song_name", mSong.getTitle() == null ? "" : mSong.getTitle(),
                        "song_sUrl", mSong.getsUrl() == null ? "" : mSong.getsUrl()));
                startActivity(OpenVipActivityV3.class);
                break;
            case R.id.iv_music_download:
                // Stops at the first failed check: permission, missing user, not logged in, or a
                // current song without a custom id. Only after all four pass is the event posted
                // and the download checked.
                if (!checkPermission(1)) {
                    return;
                }
                UserInfo userInfo = PreferencesUtil.getUser(getActivity());
                if (userInfo == null) {
                    return;
                }
                if (userInfo.isNotLogin()) {
                    showToast("亲，要登录才能下载哦~~~");
                    return;
                }

                if (TextUtils.isEmpty(PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId())) {
                    showToast("当前没有可下载的歌曲！");
                    return;
                }
                EventPointUtils.Companion.postEvent("song_details_download_click", Map.of("song_name", mSong.getTitle() == null ? "" : mSong.getTitle(),
                        "song_sUrl", mSong.getsUrl() == null ? "" : mSong.getsUrl()));
                // Downloads the player's current song, which can differ from mSong until the next
                // progress update refreshes it.
                Song song = PlayManager.getInstance(getActivity()).getCurrentSong();
                checkdownMusic(song);
                break;
            case R.id.iv_list:
                EventPointUtils.Companion.postEvent("current_song_list_popup_exposure");
                showQuickList();
                break;
            case R.id.tvSwitchMusicUrl:
                showSwitchMusicDialog();
                break;
            case R.id.iv_music_comment:
                doComment();
                break;
            case R.id.iv_music_card:
                EventPointUtils.Companion.postEvent("song_details_drive_mode_click");
                startActivity(PlayDetailCardActivity.class);
                break;
        }
    }

    /**
     * Builds a bottom sheet for choosing basic or HD audio, closing any sheet still open first.
     * The VIP row shows for users who are not all-VIP.
     */
    private void showSwitchMusicDialog() {
        if (null != mBottomSheetDialog && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        mBottomSheetDialog = NavigationUtils.showBottomDialog(getActivity(), new Object[]{}, new NavigationUtils.onBottomDialogListener() {
            @Override
            public View onInit(Context context, Object[] data) {
                View inflate = getActivity().getLayoutInflater().inflate(R.layout.dialog_music_vip_switch, null, false);

                View ivClose = inflate.findViewById(R.id.ivClose);
                View btnGoToVip = inflate.findViewById(R.id.btnGoToVip);
                View ivHeightMusic = inflate.findViewById(R.id.ivHeightMusic);
                View llGoToVip = inflate.findViewById(R.id.llGoToVip);
                View ivLowMusic = inflate.findViewById(R.id.ivLowMusic);
                View llShowDialog = inflate.findViewById(R.id.llShowDialog);
                View rlLowMusic = inflate.findViewById(R.id.rlLowMusic);
                if (!PreferencesUtil.getUser(getActivity()).isAllVip()) {
                    llGoToVip.setVisibility(View.VISIBLE);
                }
                // The label text is the only record of the current choice inside this dialog, so
                // the HD checkmark shows exactly when tvSwitchMusicUrl reads HD.
                if (getTextView(R.id.tvSwitchMusicUrl).getText().toString().equals("高清音质")) {
                    ivHeightMusic.setVisibility(View.VISIBLE);
                } else {
                    ivLowMusic.setVisibility(View.VISIBLE);
                }
                btnGoToVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                        EventPointUtils.Companion.postEvent("playlist_details_open_vip_click", Map.of("song_name", mSong.getTitle() == null ? "" : mSong.getTitle(),
                                "song_sUrl", mSong.getsUrl() == null ? "" : mSong.getsUrl()));
                        startActivity(OpenVipActivityV3.class);
                    }
                });
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                    }
                });
                llShowDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                        // HD needs a logged-in all-VIP user; anyone else gets the VIP prompt, and
                        // playback is left untouched.
                        if (PreferencesUtil.getUser(getActivity()).isNotLogin() || !PreferencesUtil.getUser(getActivity()).isAllVip()) {
                            showGoToVipDialog();
                            return;
                        }
                        Song song = PlayManager.getInstance(getActivity()).getCurrentSong();
                        // Returns only when there is no song and the player is neither playing nor
                        // paused.
                        if (song == null &&
                                !PlayManager.getInstance(getActivity()).isPlaying() &&
                                !PlayManager.getInstance(getActivity()).isPaused()) {
                            return;
                        }
                        // The song is read before clearSongAndStop, so dispatchSwitch gets the
                        // track that was playing, now with its VIP URL. The label and
                        // isLowMusicPlay are then set so that later initViews and onProgress calls
                        // show HD.
                        PlayManager.getInstance(getActivity()).clearSongAndStop();
                        PlayManager.getInstance(getActivity()).dispatchSwitch(song, song.getVipPlayUrl(), "切换音源");
                        setText(R.id.tvSwitchMusicUrl, "高清音质");
                        ParamsConfig.isLowMusicPlay = false;

                    }
                });
                rlLowMusic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                        Song song = PlayManager.getInstance(getActivity()).getCurrentSong();
                        if (song == null &&
                                !PlayManager.getInstance(getActivity()).isPlaying() &&
                                !PlayManager.getInstance(getActivity()).isPaused()) {
                            return;
                        }
                        PlayManager.getInstance(getActivity()).clearSongAndStop();
                        // Basic quality needs no VIP check. It restarts the same song from its low
                        // or no-login URL and sets isLowMusicPlay, so later label updates keep
                        // basic.
                        PlayManager.getInstance(getActivity()).dispatchSwitch(song, song.getLowOrNoLoginPlayUrl(), "切换音源");
                        setText(R.id.tvSwitchMusicUrl, "基础音质");
                        ParamsConfig.isLowMusicPlay = true;
                    }
                });
                return inflate;
            }

            @Override
            public boolean onCallback(BottomSheetDialog currentDialog) {
                return false;
            }

            @Override
            public boolean onFinish(BottomSheetDialog currentDialog) {
                return false;
            }
        });
        mBottomSheetDialog.show();
    }

    /**
     * Shows the VIP prompt from a fixed layout. onInit returns null, so the buttons are wired in
     * onFinish on the dialog's own views: close dismisses it, and the VIP button posts the event
     * and opens the purchase screen.
     */
    private void showGoToVipDialog() {
        if (null != mVipDialog && mVipDialog.isShowing()) {
            mVipDialog.dismiss();
        }
        mVipDialog = DialogUtils.showGoToVipDialog(getActivity(), new Object[]{}, R.layout.dialog_music_vip_switch_second, new DialogUtils.onBottomDialogListener() {
            @Override
            public View onInit(Context context, Object[] data) {
                return null;
            }

            @Override
            public boolean onFinish(Dialog currentDialog) {
                currentDialog.findViewById(R.id.ivClose).setOnClickListener(v -> mVipDialog.dismiss());
                currentDialog.findViewById(R.id.btnGoToVip).setOnClickListener(v -> {
                    mVipDialog.dismiss();
                    EventPointUtils.Companion.postEvent("playlist_details_open_vip_click", Map.of("song_name", mSong.getTitle() == null ? "" : mSong.getTitle(),
                            "song_sUrl", mSong.getsUrl() == null ? "" : mSong.getsUrl()));
                    startActivity(OpenVipActivityV3.class);
                });
                return false;
            }

            @Override
            public boolean onCallback(View currentDialog) {
                return false;
            }
        });
        mVipDialog.show();
    }

    /**
     * 评论
     */
    private void doComment() {
        // Fills a missing mSongId from mSong before opening comments and passes the whole song as
        // a fastjson string; with no song, only a slow-network toast appears.
        if (mSong != null) {
            if (TextUtils.isEmpty(mSongId)) {
                mSongId = mSong.getCustomId();
            }
            CommentActivity.launch(getActivity(), mSongId, mSong.getUid(), mSong.getPhoto(), mSong.getTitle(), JSON.toJSONString(mSong));
        } else {
            Toast.makeText(getActivity(), "当前网络缓慢，请检查连接!", 0).show();
        }
    }

    /**
     * Uses the same state mapping as onResume: states 1 to 4 select the play button, and any other
     * state also closes the loading dialog. It runs from message 27, one second after a
     * connectivity event.
     */
    private void changeNetStatus() {
        if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
            int state = PlayManager.getInstance(getActivity()).getPlayService().getState();
            switch (state) {
                case 1:
                case 2:
                case 3:
                case 4:
                    getImageView(R.id.ivPlayOrPause).setSelected(true);
                    break;
                default:
                    getImageView(R.id.ivPlayOrPause).setSelected(false);
                    if (mRunHourseDialog != null && mRunHourseDialog.isShowing()) {
                        mRunHourseDialog.dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * 分享
     */
    private void doShared() {
        Song song = PlayManager.getInstance(getActivity()).getCurrentSong();
        // Shares only songs with a custom id; ShareUtils returns a string array whose entries 0, 1
        // and 2 feed the share ticket call.
        if (!TextUtils.isEmpty(song.getCustomId())) {
            EventPointUtils.Companion.postEvent("song_details_share_click", Map.of("song_name", song.getTitle() == null ? "" : song.getTitle(),
                    "song_sUrl", song.getsUrl() == null ? "" : song.getsUrl()));
            String[] url = ShareUtils.share(getActivity(), 1, song.getAuthor(), song.getTitle(), song.getCustomId());
            AuthUtil.getInstance().showShareTicket
                    (getActivity(),
                            false,
                            null, false, null,
                            song.getBigphoto(), url[2],
                            url[2], url[2], url[1],
                            url[0], 5);
        }
    }

    /**
     * 收藏操作
     */
    private void doCollect() {
        // Returns when isLogin reports no login; isInit then ignores clicks that come before
        // playback is set up.
        if (!PreferencesUtil.isLogin(getActivity(), true, null)) {
            return;
        }
        if (isInit) {
            if (PlayManager.getInstance(getActivity()).getCurrentSong() == null) {
                return;
            }
            EventPointUtils.Companion.postEvent("song_details_favorite_click", Map.of("song_name", PlayManager.getInstance(getActivity()).getCurrentSong().getTitle() == null ? "" : PlayManager.getInstance(getActivity()).getCurrentSong().getTitle(),
                    "song_sUrl", PlayManager.getInstance(getActivity()).getCurrentSong().getsUrl() == null ? "" : PlayManager.getInstance(getActivity()).getCurrentSong().getsUrl()));
            // Tags the icon white and hands it, with the current isCollect, to setIv_music_collect
            // and setCollect. The favorite dialog then gets the song id and tag_play_collect.
            ImageView ivCollect = getImageView(R.id.iv_collect);
            ivCollect.setTag("white");
            setIv_music_collect(ivCollect);
            setCollect(isCollect);
            String songId = PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId();
            dialogCollect(new Object[]{songId, tag_play_collect});
        }
    }


    @Override
    public void onPause() {
        // Drops event and player callbacks while paused; onResume registers them again, so
        // progress and state updates stop until the screen returns.
        super.onPause();
        EventBusType.unregister(this);
        PlayManager.getInstance(getActivity()).unregisterCallback(this);
        PlayManager.getInstance(getActivity()).unregisterProgressCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ParamsConfig.isAtThePlayMusicDetail = true;
        EventBusType.register(this);
        PlayManager.getInstance(getActivity()).registerCallback(this);
        PlayManager.getInstance(getActivity()).registerProgressCallback(this);

        try {
            // States 1 to 4 select the play/pause button and any other state clears it; exceptions
            // from the service are caught and printed.
            if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
                int state = PlayManager.getInstance(getActivity()).getPlayService().getState();
                switch (state) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        getImageView(R.id.ivPlayOrPause).setSelected(true);
                        break;
                    default:
                        getImageView(R.id.ivPlayOrPause).setSelected(false);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Refreshes the header, title and blurred cover only when the artist label differs
            // from the current song's nickname and that nickname is not the fixed excluded value.
            // A null song or nickname throws, and the exception is swallowed.
            if (!PlayManager.getInstance(getActivity()).getCurrentSong().getNickname().equals("小城")) {
                if (!getTextView(R.id.tv_top_artist).getText().toString().equals(PlayManager.getInstance(getActivity()).getCurrentSong().getNickname())) {
                    getTextView(R.id.tv_top_artist).setText(PlayManager.getInstance(getActivity()).getCurrentSong().getNickname());
                    getTextView(R.id.tv_toolbar_title).setText(PlayManager.getInstance(getActivity()).getCurrentSong().getTitle());
                    updateTrack(PlayManager.getInstance(getActivity()).getCurrentSong());
                    Glide.with(getActivity()).load(PlayManager.getInstance(getActivity()).getCurrentSong().getBigphoto())
                            .error(R.mipmap.bg_login)
                            .placeholder(R.mipmap.bg_login)
                            .bitmapTransform(new BlurTransformation(getActivity(), 5))
                            .into(getImageView(R.id.album_art_blurred1));
                }
            }
        } catch (Exception e) {

        }


        // One second later, message 10085 re-evaluates share, favorite and download visibility for
        // the current song.
        getMyHandler().sendEmptyMessageDelayed(10085, 1000);
    }

    @Override
    public void onPlayStateChanged(int state, Song song) {
        // -1 and 8 reset the progress display. 1 shows loading and fetches collect state. 4 ends
        // loading, applies a pending seek and saves duration and position.
        switch (state) {

            case -1:
                mRunHourseDialog.dismiss();
                isInit = false;
                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                ((SeekBar) get(R.id.musicSeekBar)).setProgress(0);
                getImageView(R.id.iv_collect).setImageResource(R.mipmap.icon_play_detail_collect_white);
                getTextView(R.id.tv_CurrentTime).setText("00:00");
                showSong(PlayManager.getInstance(getActivity()).getCurrentSong());
                break;
            case 1:
                mRunHourseDialog.show();
                // A missing or empty play list posts a sticky clear-list event and closes the
                // screen, returning before isInit is set.
                if (PlayManager.getInstance(getActivity()).getCurrentList() == null || PlayManager.getInstance(getActivity()).getCurrentList().size() <= 0) {
                    EventBusType.postStickyEventBus("清空播放列表", song, EventBusType.EVENTBUS_MUSIC_PLAY_CLEAR_LIST_ALL);
                    getActivity().finish();
                    return;
                }
                isInit = true;
                showSong(song);
                checkCollect();
                changeButtonStatus(song);
                break;
            // States 2 and 3 only refresh mSongId.
            case 2:
                getSongId();
                break;
            case 3:
                getSongId();
                break;
            case 4:
                getSongId();
                if (isNeedSeekto) {
                    isNeedSeekto = false;
                    try {
                        int progress = PreferencesUtil.getValueByKey(getActivity(), "PLAYPPROGRESS", Integer.class);
                        // Uses the saved progress while the bar shows restored progress; a bar at
                        // 0 seeks to 0.
                        PlayManager.getInstance(getActivity()).seekTo(((SeekBar) get(R.id.musicSeekBar)).getProgress() == 0 ? 0 : progress);
                    } catch (Exception e) {
                    }
                }

                // Loading ends, favorite state is fetched again, and the play button follows
                // isPlaying.
                mRunHourseDialog.dismiss();
                isInit = true;
                checkCollect();
                getImageView(R.id.ivPlayOrPause).setSelected(PlayManager.getInstance(getActivity()).isPlaying());
                changeButtonStatus(song);


                try {
                    if (AppManager.getAppManager().getStacks().size() > 0) {
                        if (AppManager.getAppManager().getStacks().get(0) instanceof KeKeDJActivity2) {
                            KeKeDJActivity2 keKeDJActivity = (KeKeDJActivity2) AppManager.getAppManager().getStacks().get(0);
                        }
                    }
                    if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
                        // Saved for message 666 on the next open. The progress key holds the
                        // position, which is read back as progress against this duration.
                        PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPDURATION", PlayManager.getInstance(getActivity()).getPlayService().getDuration());
                        PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPPROGRESS", PlayManager.getInstance(getActivity()).getPlayService().getPosition());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // State 5 marks playback ready without touching the loading dialog; state 6 dismisses
            // it, state 7 does not, and both clear isInit.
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
                ((SeekBar) get(R.id.musicSeekBar)).setProgress(0);
                getImageView(R.id.iv_collect).setImageResource(R.mipmap.icon_play_detail_collect_white);
                getTextView(R.id.tv_CurrentTime).setText("00:00");
                showSong(PlayManager.getInstance(getActivity()).getCurrentSong());
                break;
        }
    }

    /**
     * Shows the song again, sets the mode icon and saves the index under the rule key. A rule
     * matching none of the three leaves the icon unchanged and still saves 0, the starting index.
     */
    @Override
    public void onPlayRuleChanged(Rule rule) {
        Song song = PlayManager.getInstance(getActivity()).getCurrentSong();
        showSong(song);
        int index = 0;
        if (rule == Rulers.RULER_LIST_LOOP) {
            getImageView(R.id.iv_play_mode).setImageResource(MODE_DRAWABLE_ID[0]);
            index = 0; // 列表循环 0
        } else if (rule == Rulers.RULER_SINGLE_LOOP) {
            getImageView(R.id.iv_play_mode).setImageResource(MODE_DRAWABLE_ID[1]);
            index = 1; // 单曲循环 1
        } else if (rule == Rulers.RULER_RANDOM) {
            getImageView(R.id.iv_play_mode).setImageResource(MODE_DRAWABLE_ID[2]);
            index = 2; // 随机播放 2
        }
        PreferencesUtil.addConfigInfoAsync(getActivity(), "rule", index);
    }

    @Override
    public void onAlbumListPrepared(List<Album> albumList) {

    }

    @Override
    public void onPlayListPrepared(List<Song> list) {

    }

    @Override
    public void onShutdown() {

    }

    /**
     * Sets isInit and closes the loading dialog even while the user is seeking; the bar, times,
     * label and banner update only when not seeking. setMax runs only when the duration changes: a
     * max of 0 with a duration of 240000 sets both the max and the total-time text, and a later
     * call with the same duration skips them.
     */
    @Override
    public void onProgress(int progress, int duration) {
        try {
            isInit = true;
            try {
                if (mRunHourseDialog != null) {
                    if (mRunHourseDialog.isShowing()) {
                        mRunHourseDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isSeeking) return;
            if (((SeekBar) get(R.id.musicSeekBar)).getMax() != duration) {
                ((SeekBar) get(R.id.musicSeekBar)).setMax(duration);
                getTextView(R.id.tv_TotalTime).setText(MediaUtils.formatTime(duration));
            }
            ((SeekBar) get(R.id.musicSeekBar)).setProgress(progress);
            getTextView(R.id.tv_CurrentTime).setText(MediaUtils.formatTime(progress));
            getSongId();
            // Label rule: a user who is not logged in or not all-VIP gets basic; an all-VIP user
            // gets HD unless isLowMusicPlay is set.
            if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
                setText(R.id.tvSwitchMusicUrl, "基础音质");
                tvVIPText("");
            } else {
                if (PreferencesUtil.getUser(getActivity()).isAllVip()) {
                    if (ParamsConfig.isLowMusicPlay) {
                        setText(R.id.tvSwitchMusicUrl, "基础音质");
                    } else {
                        setText(R.id.tvSwitchMusicUrl, "高清音质");
                    }
                } else {
                    setText(R.id.tvSwitchMusicUrl, "基础音质");
                }
            }
            // mSong follows the player, so comments, analytics and checkShiTing see the song that
            // is now playing.
            mSong = PlayManager.getInstance(getActivity()).getCurrentSong();
            if (mSong.getIs_vip() == 1) {
                tvVIPText("歌曲是VIP，作者uid:" + mSong.getUid() + "\n你的uid：" + PreferencesUtil.getUser(getActivity()).getUid());
            } else {
                tvVIPText("歌曲不是VIP，作者uid:" + mSong.getUid() + "\n你的uid：" + PreferencesUtil.getUser(getActivity()).getUid());
            }
            checkShiTing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void tvVIPText(String txt) {
        setText(R.id.tvVIPText, "");
    }

    /**
     * 获取id
     */
    private void getSongId() {
        // A missing current song throws here; the exception is printed and mSongId keeps its last
        // value.
        try {
            mSongId = PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores null. Otherwise it updates the buttons, title and artist, and loads the cover with a
     * radius-5 blur, using the bg_login image while loading and on error.
     */
    private void showSong(Song song) {
        if (song != null) {
            changeButtonStatus(song);
            getTextView(R.id.tv_toolbar_title).setText(song.getTitle());//标题
            getTextView(R.id.tv_top_artist).setText(song.getNickname());//作者昵称
            updateTrack(song);
            Glide.with(getActivity()).load(song.getBigphoto())
                    .error(R.mipmap.bg_login)
                    .placeholder(R.mipmap.bg_login)
                    .bitmapTransform(new BlurTransformation(getActivity(), 5))
                    .into(getImageView(R.id.album_art_blurred1));
        }
    }

    /**
     * Network songs show share, favorite and download, and null hides them. For local songs, an
     * existing file hides them and a missing file shows them; an empty path or any exception also
     * hides them.
     */
    private void changeButtonStatus(Song song) {
        if (song == null) {
            hideFunction();
            return;
        }
        if (song.isNet()) {
            showFunction();
        } else {
            try {
                if (!TextUtils.isEmpty(song.getPath())) {
                    new File(song.getPath());
                    if (new File(song.getPath()).exists()) {
                        hideFunction();
                    } else {
                        showFunction();
                    }
                } else {
                    hideFunction();
                }
            } catch (Exception e) {
                hideFunction();
            }
        }
    }

    private void hideFunction() {
        get(R.id.iv_shared).setVisibility(View.GONE);
        get(R.id.iv_collect).setVisibility(View.GONE);
        get(R.id.iv_music_download).setVisibility(View.GONE);
    }

    private void showFunction() {
        get(R.id.iv_shared).setVisibility(View.VISIBLE);
        get(R.id.iv_collect).setVisibility(View.VISIBLE);
        get(R.id.iv_music_download).setVisibility(View.VISIBLE);
    }

    /**
     * 判断收藏
     */
    private void checkCollect() {
        // Requests favorite state with the custom id sent as the sUrl parameter, and the reply
        // goes to collectListeners. A current song is needed, or the id lookup throws.
        List<String> mList = new ArrayList<>();
        mList.add("sUrl=" + PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId());
        addSubscription(((MainModel) getiModelMap().get("MusicPlay")).music_detail(mList, getRxAppCompatActivity(), collectListeners));
    }

    /**
     * Both the network body and the cached string go to onIsCollect. Any read or parse failure
     * becomes onError, which shows the error and hides the favorite button.
     */
    HttpOnNextListener<ResponseBody> collectListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody jsonStr, boolean isGzip) {
            try {
                String jsonData = jsonStr.string();
                onIsCollect(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String jsonStr, boolean isGzip) {
            super.onCacheNext(jsonStr, isGzip);
            try {
                onIsCollect(jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            get(R.id.iv_collect).setVisibility(View.GONE);
        }
    };

    /**
     * 是否收藏
     */
    private void onIsCollect(String jsonData) throws Exception {
        // The song counts as a favorite when the is_fav value equals is_fav ignoring case or
        // contains true. For example, true gives the red icon and false or 0 gives the white one;
        // isCollect is set to match.
        String isSave = JsonUtils.getByKeyInData(jsonData, "is_fav");
        if (isSave.equalsIgnoreCase("is_fav") || isSave.contains("true")) {
            isCollect = true;
            getImageView(R.id.iv_collect).setImageResource(R.mipmap.icon_play_detail_collect_red);
        } else {
            isCollect = false;
            getImageView(R.id.iv_collect).setImageResource(R.mipmap.icon_play_detail_collect_white);
        }
    }

    /**
     * Dragging updates only the time text; the player is told to seek once, on release, to the
     * bar's final progress.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            getTextView(R.id.tv_CurrentTime).setText(MediaUtils.formatTime(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeeking = false;
            PlayManager.getInstance(seekBar.getContext()).seekTo(seekBar.getProgress(), true);
        }
    };

    /**
     * Removes any fragment still under the dialog tag, then shows the kept instance or a new one;
     * failures are printed and shown in a debug toast.
     */
    private void showQuickList() {
        try {
            FragmentManager fm = getSupportActivity().getSupportFragmentManager();
            if (fm.findFragmentByTag("fragment_bottom_dialog") != null) {
                fm.beginTransaction().remove(fm.findFragmentByTag("fragment_bottom_dialog")).commitAllowingStateLoss();
            }
            if (bottomDialogFragment == null) {
                bottomDialogFragment = new PlayqueueDialog();
                bottomDialogFragment.show(fm, "fragment_bottom_dialog");
            } else {
                bottomDialogFragment.show(fm, "fragment_bottom_dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToastDebug("e=" + e.getMessage());
        }
    }

    public void updateTrack(final Song song) {
        getAlbumDrawable(song);
    }

    /**
     * Ignores null. With an existing image it cross-fades from that image to the new drawable over
     * 370 ms; otherwise it sets the drawable directly.
     */
    private void setDrawable(Drawable albumArt) {
        if (albumArt == null) return;
        try {
            if (getImageView(R.id.album_art_blurred1).getDrawable() != null) {
                TransitionDrawable td = new TransitionDrawable(new Drawable[]{getImageView(R.id.album_art_blurred1).getDrawable(), albumArt});
                getImageView(R.id.album_art_blurred1).setImageDrawable(td);
                td.setCrossFadeEnabled(true);
                td.startTransition(370);
            } else
                getImageView(R.id.album_art_blurred1).setImageDrawable(albumArt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Drawable getAlbumDrawable(Song song) {
        Drawable albumArt = null;
        try {
            boolean isFindInAlbum = song.isNet();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return albumArt;
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 and decodes it with inSampleSize; for example,
     * 4 turns 1000 by 800 into 250 by 200. It then blurs with radius 8 through the RenderScript
     * intrinsic and copies the result back into the decoded bitmap. Any exception yields null.
     */
    public static Drawable createBlurredImageFromBitmap(Bitmap bitmap, Context c, int inSampleSize) {
        Drawable blurImage = null;
        try {
            RenderScript rs = RenderScript.create(c);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] b = baos.toByteArray();
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(b), null, options);

            final Allocation input = Allocation.createFromBitmap(rs, bitmap);
            final Allocation output = Allocation.createTyped(rs, input.getType());
            final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            float blurRadius = 8.f;
            script.setRadius(blurRadius);
            script.setInput(input);
            script.forEach(output);

            output.copyTo(bitmap);
            blurImage = new BitmapDrawable(c.getResources(), bitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return blurImage;
    }

    /**
     * A favorite event carries a boxed Long type and the song id. For this song, type 1 paints the
     * icon red and any other type white; another id refreshes the header and fetches favorite
     * state again. A connectivity event schedules message 27 after one second, and cast errors are
     * printed and ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSongCollect(UserEvent event) {

        if (event == null) {
            return;
        }
        try {
            if ("播放界面收藏".equals(event.title)) {
                Object[] objects = (Object[]) event.data;
                long type = (long) objects[0];
                String id = (String) objects[1];
                if (mSongId.equals(id)) {
                    if (1 == type) {
                        isCollect = true;
                        getImageView(R.id.iv_collect).setImageResource(R.mipmap.icon_play_detail_collect_red);
                    } else {
                        isCollect = false;
                        getImageView(R.id.iv_collect).setImageResource(R.mipmap.icon_play_detail_collect_white);
                    }
                } else {
                    showSong(PlayManager.getInstance(getActivity()).getCurrentSong());
                    checkCollect();
                }
            } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(event.title)) {
                getMyHandler().sendEmptyMessageDelayed(27, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Floating-view permission events carry a title, a show flag, a number and a Context. Only an
     * Activity whose simple class name matches this screen's activity acts on them, either showing
     * the view with the number and title or hiding it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {
        if (event.type == EventBusType.EVENTBUS_FLOATING_VIEW) {
            if ("权限通知".equals(event.title)) {
                if (event.data instanceof Object[]) {
                    Object[] objects = (Object[]) event.data;
                    String title = (String) objects[0];
                    boolean isShow = (boolean) objects[1];
                    int number = (int) objects[2];
                    Context context = (Context) objects[3];
                    String activityName = context.getClass().getSimpleName();
                    String delegateName = MusicPlayDelegate.this.getActivity().getClass().getSimpleName();
                    if (context instanceof Activity && activityName.equals(delegateName)) {//同一个ActivityName
                        if (isShow) {
                            showPermissionFloatView();
                            updateFloatingViewText(number, title);
                        } else {
                            hidePermissionFloatView();
                        }
                    }
                }
            }
        }
    }

}
