/*
 * Shared base delegate for screens that act on songs. It builds the song options bottom sheet and
 * sends the collect, collect-check, share, download-check and download requests. It also edits the
 * player's current list to play a song now or queue it next. Requests go through onRequest, which
 * posts form parameters and passes each reply on the main thread to a listener object kept in a
 * field. Those listeners update the shared collect views and the isCollect flag, or open the VIP
 * download dialog. Many public methods are hooks called after an action and do nothing unless
 * overridden.
 */
package com.alvanix.kekedj.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jude.DisplayUtils;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.Listeners;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.ProgressListener;
import com.lzy.okserver.download.DownloadTask;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.http.BaseApi;
import com.alvanix.http.BaseApiImpl;
import com.alvanix.http.Http;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.download.LogDownloadListener;
import com.alvanix.kekedj.listeners.BottomDialogListener;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.CheckMusic;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.BaseModel;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.appmenu.web.Html5Activity;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.video.detail.VideoDetailDelegete;
import com.alvanix.kekedj.ui.module.plaly.CommentActivity;
import com.alvanix.kekedj.utils.AppDialogUtils;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.DataServiceUtils;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.NavigationUtils;
import com.alvanix.kekedj.utils.ShareUtils;
import com.alvanix.kekedj.views.RunHourseDialog;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.rxjava.CommonSubscriber;
import com.alvanix.ui.DialogUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.PermissionParams;
import com.alvanix.utils.StringHelper;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the bottom-sheet callback (onInit, onCallback, onFinish and the dialog* actions) and
 * as an OkDownload progress listener.
 */
public class KeKeAppDelegate extends BaseAppDelegate implements BottomDialogListener, NavigationUtils.onBottomDialogListener, ProgressListener<File> {

    /**
     * Listener for the latest collect-check request; it is replaced on each dialogIsCollect call
     * and cleared in onDestroy and onDestroyView.
     */
    public CollectCheckHttpOnNextList collectCheckHttpOnNextList;
    /**
     * Listener for the latest favs_doJob request from dialogCollect; it is cleared on teardown
     * like the other listener fields.
     */
    public CollectHttpOnNextList collectHttpOnNextList;
    /**
     * Listener for the latest download_downloadAction request sent by downLoadMP3.
     */
    public DownLoadHttpOnNextList mDownLoadHttpOnNextList;
    public BottomSheetDialog mBottomSheetDialog;
    /**
     * Dismissed when a collect or collect-check request completes, and by dismiss(), if it is set.
     */
    public RunHourseDialog mRunHourseDialog;
    /**
     * The download options dialog. Any open one is dismissed before a new one is shown, so only
     * the latest stays on screen; teardown dismisses and clears it.
     */
    public Dialog mVipDialog;

    /**
     * Listener for the latest download_readyDownload check; it keeps the song whose options the
     * dialog will show.
     */
    public CheckMusicHttpOnNextList mCheckMusiHttpOnNextList;
    /**
     * Task returned by the last doSingleFileService2 call; the reference is dropped on teardown.
     */
    DownloadTask mDownloadTask;
    /**
     * Created lazily by showProgressDialog and reused for every later message.
     */
    private ProgressDialog pd;
    /**
     * Removed from the activity's content FrameLayout during teardown when set.
     */
    private View floatingView;

    /**
     * Tint for the equalizer icons. It is static, so it is built once from the first activity that
     * asks and then shared by every delegate instance.
     */
    private static ColorStateList sColorStatePlaying;

    /**
     * Maps only the key "main" to the first model, and any further models are ignored. An empty
     * argument list throws ArrayIndexOutOfBoundsException. The LinkedHashMap keeps insertion
     * order.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        iModelMap.put("main", iModels[0]);
        return iModelMap;
    }

    /**
     * Builds a new map with a fresh MainModel on every call, so no model state carries over
     * between calls.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    /**
     * Fetches user details through the model stored under tag. Only "main" is mapped, so any other
     * tag yields null and the call throws NullPointerException. The subscription is tracked
     * through addSubscription.
     */
    public void saveUserDetail(String tag, boolean isCache, boolean showProgress, HttpOnNextListener<ResponseBody> listeners) {
        addSubscription(((MainModel) getiModelMap().get(tag)).user_detail(isCache, showProgress, getRxAppCompatActivity(), listeners));
    }

    /**
     * Whether the current song is collected, as last reported by a check or collect reply.
     * dialogCollect reads it to pick its progress text.
     */
    public boolean isCollect;
    /**
     * Collect icon and label of the sheet built by onInit; the collect reply handlers draw into
     * them and assume they are non-null.
     */
    public ImageView iv_music_collect;
    public TextView tv_music_collect;

    public boolean isCollected() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public ImageView getIv_music_collect() {
        return iv_music_collect;
    }

    public void setIv_music_collect(ImageView iv_music_collect) {
        this.iv_music_collect = iv_music_collect;
    }

    public TextView getTv_music_collect() {
        return tv_music_collect;
    }

    public void setTv_music_collect(TextView tv_music_collect) {
        this.tv_music_collect = tv_music_collect;
    }

    // 检测收藏
    @Override
    public void dialogIsCollect(Object[] objects) {
        // Empty input does nothing. Otherwise objects[1] must be an Integer, which is sent as mid,
        // so an array of length one throws.
        if (objects.length <= 0) {
            return;
        }
        List<String> parsms = new ArrayList<>();
        int nextIndex = 0;
        // When objects[0] is a Song, only network songs can be checked, and the song's custom id
        // is sent as sUrl before mid. Otherwise the string form of objects[0] is sent as sUrl
        // after mid. For showMusicDialog's array the first entry is a String, which gives mid=5
        // and then sUrl=<that string>.
        if (objects[0] instanceof Song) {
            if (!((Song) objects[0]).isNet()) {
                showToast("本地歌曲不能操作！");
                return;
            }
            String sUrl = ((Song) objects[0]).getCustomId();
            parsms.add("sUrl=" + sUrl);
            // nextIndex only records that sUrl was already added, so the later branch does not add
            // it a second time.
            nextIndex = 1;
        }

        int mid = (int) objects[1];
        parsms.add("mid=" + mid);

        if (nextIndex == 0) {
            parsms.add("sUrl=" + objects[0]);
        }

        // Tagging the icon with the Integer mid means later checks for a "white" String tag fall
        // through to the grey icon.
        if (iv_music_collect != null) {
            iv_music_collect.setTag(mid);
        }
        collectCheckHttpOnNextList = new CollectCheckHttpOnNextList(objects);

        // Sent with the progress view off and cancel on, so the check runs without a visible wait
        // dialog.
        addSubscription(onRequest(parsms, "favs_apiCheckFavs", "请稍候...", false, true, false, collectCheckHttpOnNextList));
    }

    /**
     * @param objects sUrl = objects[0];
     *                int mid = (int) objects[1];
     */
    @Override
    public void dialogCollect(Object[] objects) {
        // A logged-in user is required before anything else. A null array is checked only after
        // that, and objects[1] must be an Integer.
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        if (userInfo == null || !userInfo.isLogin()) {
            showToast("您尚未登陆，请先登陆!");
            return;
        }
        if (objects == null) {
            return;
        }
        Object sUrl = objects[0];
        int mid = (int) objects[1];
        List<String> parsms = new ArrayList<>();
        parsms.add("sUrl=" + sUrl);
        parsms.add("mid=" + mid);
        collectHttpOnNextList = new CollectHttpOnNextList(objects);
        // The progress text depends on isCollect: an already collected song is shown as being
        // cancelled, any other as being collected. The same favs_doJob action serves both cases,
        // and the reply message decides which one happened.
        addSubscription(onRequest(parsms, "favs_doJob", isCollect ? "正在取消..." : "正在收藏...", false, true, true, collectHttpOnNextList));
    }

    /**
     * Shares only when objects[2] is a network Song with a non-empty custom id; other input is
     * ignored silently. Any exception from building or showing the share sheet is printed and
     * swallowed.
     */
    @Override
    public void dialogShared(Object[] objects) {
        if (objects[2] instanceof Song) {
            Song mSong = (Song) objects[2];
            if (mSong.isNet() && !TextUtils.isEmpty(mSong.getCustomId())) {
                try {
                    // args comes from ShareUtils.share, and entries 2, 1 and 0 are passed on in
                    // the order shown, so it must hold at least three items.
                    String[] args = ShareUtils.share(getActivity(), 1, mSong.getAuthor(), mSong.getTitle(), mSong.getCustomId());
                    AuthUtil.getInstance().showShareTicket(getActivity(), false, null, false, null, mSong.getPhoto(),
                            args[2], args[2], args[2], args[1], args[0], 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onCallback(BottomSheetDialog bottomSheetDialog) {
        return false;
    }

    /**
     * Inflates the song options sheet from object, which needs a Song at index 2 for the title and
     * item actions. It first wires the collect icon and label into the shared fields and starts a
     * collect check, so the icon updates when that reply arrives. Each item handler dismisses the
     * sheet, posts an analytics event and calls the matching action, then its hook.
     */
    @Override
    public View onInit(Context context, Object[] object) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_music_more2, null);
        TextView tv_song = (TextView) view.findViewById(R.id.tv_song);
        TextView tv_vip_tip = (TextView) view.findViewById(R.id.tv_vip_tip);
        TextView tv_open_vip = (TextView) view.findViewById(R.id.tv_open_vip);
        TextView tv_artist = (TextView) view.findViewById(R.id.tv_artist);
        LinearLayout ll_next = (LinearLayout) view.findViewById(R.id.ll_next);
        LinearLayout ll_collect = (LinearLayout) view.findViewById(R.id.ll_collect);
        LinearLayout ll_download = (LinearLayout) view.findViewById(R.id.ll_download);
        LinearLayout ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
        LinearLayout ll_share = (LinearLayout) view.findViewById(R.id.ll_share);
        LinearLayout ll_artist = (LinearLayout) view.findViewById(R.id.ll_artist);

        ImageView iv_music_collect = (ImageView) view.findViewById(R.id.iv_music_collect);
        TextView tv_music_collect = (TextView) view.findViewById(R.id.tv_music_collect);
        // The fields must be set before dialogIsCollect, since that call tags the icon and its
        // reply draws into these views.
        this.setIv_music_collect(iv_music_collect);
        this.setTv_music_collect(tv_music_collect);

        dialogIsCollect(object);

        Object[] data = object;
        if (data[2] instanceof Song) {
            tv_song.setText(((Song) data[2]).getTitle());
            tv_artist.setText(((Song) data[2]).getSinger());
        }
        // Assumes a stored user exists, since isAllVip is called directly on getUser's result.
        if (PreferencesUtil.getUser(getActivity()).isAllVip()) {
            tv_vip_tip.setText("您已开通VIP，请畅享高音质歌曲");
            tv_open_vip.setText("已开通VIP");
        } else {
            tv_vip_tip.setText("该歌曲开通VIP即可畅享高音质");
            tv_open_vip.setText("立即充值");
        }

        // Recharge button: login is checked, with a prompt, on each tap, and VIP status is read
        // again at tap time rather than when the sheet was built.
        tv_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    return;
                }
                if (PreferencesUtil.getUser(getActivity()).isAllVip()) {
                    showToast("您已开通VIP");
                } else {
                    EventPointUtils.Companion.postEvent("song_list_more_recharge_click");
                    startActivity(OpenVipActivityV3.class);
                }
            }
        });

        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the sheet is showing. The dismiss and the add are wrapped, so an
                // exception is printed instead of crashing the click.
                if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                    try {
                        mBottomSheetDialog.dismiss();
                        EventPointUtils.Companion.postEvent("song_list_more_next_click");
                        Object[] data = object;
                        if (data[2] instanceof Song) {
                            Song mSong = (Song) data[2];
                        }
                        dialogAddNext(object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collect request goes to the server only for network songs, but the
                // musicCollect hook runs for any item once the sheet was showing.
                if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                    EventPointUtils.Companion.postEvent("song_list_more_favorite_click");
                    Object[] data = object;
                    if (data[2] instanceof Song) {
                        if (((Song) data[2]).isNet()) {
                            dialogCollect(object);
                        }
                    }
                    musicCollect();
                }
            }
        });

        // The sheet is dismissed before the permission check, so when permission is missing the
        // user must tap download again after granting it. object[2] is cast straight to Song here,
        // and checkdownMusic checks the permission once more on its own.
        ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                }

                if (!checkPermission(1)) {
                    return;
                }
                EventPointUtils.Companion.postEvent("song_list_more_download_click");
                Song song = (Song) object[2];
                checkdownMusic(song);
                musicDownload();
            }
        });

        // Opens comments with the song's custom id, uid, photo, title and its fastjson
        // serialization. A non-Song entry gets a slow-network toast instead.
        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                    if (object[2] instanceof Song) {
                        Song mSong = (Song) object[2];
                        CommentActivity.launch(getActivity(), mSong.getCustomId(), mSong.getUid(), mSong.getPhoto(), mSong.getTitle(), JSON.toJSONString(mSong));
                    } else {
                        showToast("当前网络缓慢，请检查连接!");
                    }
                }
            }
        });

        // Dismiss errors are ignored so sharing still proceeds. Unlike the other items, this one
        // acts even when the sheet is not showing.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                        mBottomSheetDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                EventPointUtils.Companion.postEvent("song_list_more_shared_click");
                Object[] data = object;
                if (data[2] instanceof Song) {
                    if (((Song) data[2]).isNet()) {
                        dialogShared(object);
                    }
                }
                musicShared();
            }
        });

        ll_artist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return view;
    }

    /**
     * Queues the Song at object[2] to play right after the current song. Membership in the current
     * list is checked on the io scheduler, and then the list is edited on the main thread. An
     * error in the check only calls the musicPlayer hook.
     */
    public void dialogAddNext(Object[] object) {

        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean isContained = isContainsSong(object);
                subscriber.onNext(isContained);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                musicPlayer();
            }

            @Override
            public void onNext(Boolean isContained) {
                Song song = (Song) object[2];
                Song mCurrentSong;
                List<Song> songs;
                // The current song is read once here; the later index scans match against its
                // custom id.
                mCurrentSong = PlayManager.getInstance(getActivity()).getCurrentSong();

                // With a null song, or nothing loaded in the player, the song is started at index
                // 0. It is also inserted at the head of the current list, which is then set back
                // with index 0.
                if (song == null || PlayManager.getInstance(getActivity()).isNotSong()) {
                    PlayManager.getInstance(getActivity()).setSong(song);
                    PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                    PlayManager.getInstance(getActivity()).getCurrentList().add(0, song);
                    PlayManager.getInstance(getActivity()).setCurrentList(0, PlayManager.getInstance(getActivity()).getCurrentList());
                } else {
                    // Moving a song that is already listed neither saves the list nor calls
                    // musicPlayer; only the new-song path below does.
                    if (isContained) {
                        songs = PlayManager.getInstance(getActivity()).getCurrentList();
                        int addItem = 0;
                        int tempIndex = 0;
                        if (songs != null) {
                            // Both scans keep the last match, so duplicate ids resolve to their
                            // final position. A null list leaves both indices at 0, which falls
                            // into the now-playing branch.
                            for (int i = 0; i < songs.size(); i++) {
                                if (song.getCustomId().equals(songs.get(i).getCustomId())) {
                                    addItem = i;
                                }
                                if (mCurrentSong.getCustomId().equals(songs.get(i).getCustomId())) {
                                    tempIndex = i;
                                }
                            }
                        }

                        // Removing first shifts later items, hence two different insert positions.
                        // Example: in [A,B,C,D] with B playing (1) and D chosen (3), removing 3
                        // gives [A,B,C] and inserting at 2 gives [A,B,D,C]. With C playing (2) and
                        // A chosen (0), removing 0 gives [B,C,D] with C now at 1, so inserting at
                        // 2 gives [B,C,A,D].
                        if (addItem > tempIndex) {
                            songs.remove(addItem);
                            PlayManager.getInstance(getActivity()).addSong(tempIndex + 1, song);
                            showToast("已添加到播放列表下一首");
                        } else if (addItem < tempIndex) {
                            songs.remove(addItem);
                            PlayManager.getInstance(getActivity()).addSong(tempIndex, song);
                            showToast("已添加到播放列表下一首");
                        } else {
                            showToast("当前正在播放");
                        }

                    } else {
                        songs = PlayManager.getInstance(getActivity()).getCurrentList();
                        int tempIndex = 0;
                        if (songs != null) {
                            for (int i = 0; i < songs.size(); i++) {
                                if (mCurrentSong.getCustomId().equals(songs.get(i).getCustomId())) {
                                    tempIndex = i;
                                }
                            }
                        }
                        // The list is capped, so at 1000 or more entries one is dropped before
                        // inserting. If the current song is last the head is removed; otherwise
                        // the tail goes, which keeps the current song's index valid. Example: with
                        // 1000 songs and the current one at 10, index 999 is dropped and the new
                        // song goes in at 11.
                        int max = PlayManager.getInstance(getActivity()).getCurrentList().size();
                        if (max >= 1000) {
                            if (max - 1 == tempIndex) {
                                PlayManager.getInstance(getActivity()).getCurrentList().remove(0);
                            } else {
                                PlayManager.getInstance(getActivity()).getCurrentList().remove(max - 1);
                            }
                        }

                        PlayManager.getInstance(getActivity()).addSong(tempIndex + 1, song);

                        showToast("已添加到播放列表下一首");
                        // Persists the edited list, then calls the musicPlayer hook.
                        addJsonToObject();
                        musicPlayer();
                    }
                }
            }
        });
    }

    /**
     * Plays the Song at object[2] now. The containment check runs on the io scheduler. On the main
     * thread, a song already in the list is dispatched to the player by event name; any other is
     * put at index 0 and played.
     */
    public void dialogPlayMusic(Object[] object) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean isContained = isContainsSong(object);
                subscriber.onNext(isContained);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                musicPlayer();
            }

            @Override
            public void onNext(Boolean isContained) {
                Song song = (Song) object[2];
                if (song == null) {
                    return;
                }

                if (isContained) {
                    PlayManager.getInstance(getActivity()).dispatch(song, "EventBusType.EVENTBUS_MAIN_LISTENER_SONG");
                } else {
                    // Both branches insert at 0 and play; a list at the cap only loses its last
                    // entry first, so its size stays at 1000.
                    if (PlayManager.getInstance(getActivity()).getCurrentList().size() >= 1000) {
                        PlayManager.getInstance(getActivity()).getCurrentList().remove(PlayManager.getInstance(getActivity()).getCurrentList().size() - 1);
                        PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                    } else {
                        PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                    }

                    // Only new songs are saved and passed to the musicPlayer hook; a dispatched
                    // song is not.
                    addJsonToObject();
                    musicPlayer();
                }
            }
        });
    }

    /**
     * First step of a download. It needs storage permission (a missing one starts a request and
     * returns), a stored user and a login. It then asks the server what the song can be downloaded
     * as, sending uid, token, the song's custom id and mid=5. CheckMusicHttpOnNextList turns the
     * reply into the options dialog.
     */
    public void checkdownMusic(Song tempSong) {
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
        List<String> parsms = new ArrayList<>();
        parsms.add("uid=" + userInfo.getUid());
        parsms.add("token=" + userInfo.getToken());
        parsms.add("sUrl=" + tempSong.getCustomId());
        parsms.add("mid=5");

        mCheckMusiHttpOnNextList = new CheckMusicHttpOnNextList(tempSong);
        // Sent with the progress view on, using the text given here.
        addSubscription(onRequest(parsms, "download_readyDownload", "正在操作...", false, true, true, mCheckMusiHttpOnNextList));
    }

    /**
     * Handles the download-check reply for one song. On success it builds and shows the VIP
     * download dialog, whose buttons and checkboxes choose between the low and high quality
     * downloads and the membership page.
     */
    class CheckMusicHttpOnNextList extends HttpOnNextListener<ResponseBody> {
        private Song mSong;

        public CheckMusicHttpOnNextList(Song mSong) {
            this.mSong = mSong;
        }

        @Override
        public void onNext(ResponseBody s, boolean isGzip) {
            try {
                String jsonStr = s.string();
                VLog.i(this, jsonStr);
                // Any code other than HostConstants.SUCCESS shows the server's message. A success
                // whose body does not parse shows a failure toast.
                String mCode = JsonUtils.getCode(jsonStr);
                if (HostConstants.SUCCESS.equals(mCode)) {
                    CheckMusic checkMusic = (CheckMusic) JsonUtils.parseJsonData2Obj(jsonStr, CheckMusic.class);
                    String centerButton = "";
                    String cancelButton = null;
                    String okButton = null;
                    if (checkMusic != null) {
                        // Labels depend on downMp3. A value of 1 gives an immediate-download
                        // button with the cancel text in the centre slot and no separate cancel.
                        // Any other value gives a membership button, a cancel button and an empty
                        // centre text.
                        if (checkMusic.getDownMp3() == 1) {
                            okButton = "立即下载";
                            centerButton = "取消";
                        } else {
                            okButton = "开通会员继续下载";
                            cancelButton = "取消";
                        }
                        // Only one options dialog is kept: the previous one is dismissed before
                        // the reference is replaced.
                        if (mVipDialog != null) {
                            mVipDialog.dismiss();
                        }
                        mVipDialog = DialogUtils.showDialogVip(getActivity(), true, com.alvanix.R.layout.dialog_vip, checkMusic.getTitle(), checkMusic.getFileType(), checkMusic.getLength(), checkMusic.getSize(), checkMusic.getBitrate(), checkMusic.getJfmsg(), checkMusic.getCzmsg(), okButton, centerButton, cancelButton, checkMusic.getLow_size(), true, new DialogUtils.DialogOnClickListener() {

                            @Override
                            public boolean onSure(View v) {
                                // The handler reads its flags from checkMusic and the chosen
                                // quality from the clicked view's R.id.tag Boolean, which the
                                // dialog must have set or the cast fails. It returns false after
                                // every branch.
                                switch (v.getId()) {
                                    case com.alvanix.R.id.tv_center:
                                        mVipDialog.dismiss();
                                        // tv_center: with downMp3 at 1 it only closes the dialog.
                                        // With downMp3 not 1 and low_act at 1, it downloads using
                                        // the view's tag as the low flag. With neither flag set,
                                        // it logs the membership event and opens the VIP page.
                                        if (checkMusic.getDownMp3() == 1 || checkMusic.getLow_act() == 1) {
                                            if (checkMusic.getDownMp3() != 1) {
                                                if (checkMusic.getLow_act() == 1) {
                                                    downLoadMP3(mSong, (boolean) v.getTag(com.alvanix.R.id.tag));
                                                }
                                            }
                                        } else {
                                            // Map.of throws on null values, so a missing title or
                                            // sUrl is sent as an empty string.
                                            EventPointUtils.Companion.postEvent("download_popup_membership_continue_click", Map.of("song_name", mSong.getTitle() == null ? "" : mSong.getTitle(), "song_sUrl", mSong.getsUrl() == null ? "" : mSong.getsUrl()));
                                            startActivity(OpenVipActivityV3.class);
                                        }
                                        break;
                                    case com.alvanix.R.id.tv_left:
                                        mVipDialog.dismiss();
                                        // tv_left: with neither flag set it opens the VIP page.
                                        // Otherwise low quality downloads only if low_act is 1 and
                                        // high quality only if downMp3 is 1; each case opens the
                                        // VIP page instead. Example: downMp3 0, low_act 1 and
                                        // isLow false means a flag is set, but downMp3 is not 1,
                                        // so the VIP page opens.
                                        boolean isLow = (boolean) v.getTag(com.alvanix.R.id.tag);
                                        if (checkMusic.getDownMp3() == 1 || checkMusic.getLow_act() == 1) {
                                            if (isLow) {
                                                if (checkMusic.getLow_act() == 1) {
                                                    downLoadMP3(mSong, isLow);
                                                } else {
                                                    EventPointUtils.Companion.postEvent("download_popup_membership_continue_click", Map.of("song_name", mSong.getTitle() == null ? "" : mSong.getTitle(), "song_sUrl", mSong.getsUrl() == null ? "" : mSong.getsUrl()));
                                                    startActivity(OpenVipActivityV3.class);
                                                }
                                            } else {
                                                if (checkMusic.getDownMp3() == 1) {
                                                    downLoadMP3(mSong, isLow);
                                                } else {
                                                    EventPointUtils.Companion.postEvent("download_popup_membership_continue_click", Map.of("song_name", mSong.getTitle() == null ? "" : mSong.getTitle(), "song_sUrl", mSong.getsUrl() == null ? "" : mSong.getsUrl()));
                                                    startActivity(OpenVipActivityV3.class);
                                                }
                                            }
                                        } else {
                                            EventPointUtils.Companion.postEvent("download_popup_membership_continue_click", Map.of("song_name", mSong.getTitle() == null ? "" : mSong.getTitle(), "song_sUrl", mSong.getsUrl() == null ? "" : mSong.getsUrl()));
                                            startActivity(OpenVipActivityV3.class);
                                        }
                                        break;
                                    // tv_right only closes the dialog.
                                    case com.alvanix.R.id.tv_right:
                                        mVipDialog.dismiss();
                                        break;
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
                                // Keeps the tv_left label in line with the checkboxes. With both
                                // unchecked it asks for membership. Otherwise the label follows
                                // the box that fired, judged by low_act for cbLow and by downMp3
                                // for any other box. Example: unchecking cbLow while cbHeight
                                // stays checked still judges by low_act.
                                boolean lowState = ((CheckBox) mVipDialog.findViewById(com.alvanix.R.id.cbLow)).isChecked();
                                boolean heightState = ((CheckBox) mVipDialog.findViewById(com.alvanix.R.id.cbHeight)).isChecked();
                                if (!lowState && !heightState) {
                                    ((TextView) mVipDialog.findViewById(com.alvanix.R.id.tv_left)).setText("开通会员继续下载");
                                } else if (buttonView.getId() == com.alvanix.R.id.cbLow) {
                                    if (checkMusic.getLow_act() == 1) {
                                        ((TextView) mVipDialog.findViewById(com.alvanix.R.id.tv_left)).setText("立即下载");
                                    } else {
                                        ((TextView) mVipDialog.findViewById(com.alvanix.R.id.tv_left)).setText("开通会员继续下载");
                                    }
                                } else {
                                    if (checkMusic.getDownMp3() == 1) {
                                        ((TextView) mVipDialog.findViewById(com.alvanix.R.id.tv_left)).setText("立即下载");
                                    } else {
                                        ((TextView) mVipDialog.findViewById(com.alvanix.R.id.tv_left)).setText("开通会员继续下载");
                                    }
                                }
                            }
                        });
                        // The exposure event is posted when the dialog is actually shown, not when
                        // it is built.
                        mVipDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog) {
                                EventPointUtils.Companion.postEvent("music_download_popup_exposure");
                            }
                        });
                        mVipDialog.show();
                    } else {
                        showToast("获取信息失败！");
                    }
                } else {
                    String msg = JsonUtils.getMsg(jsonStr);
                    showToast(msg);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Reading or parsing failures go through onError, so the user gets a mapped error
                // toast.
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // ExceptionEngine maps the throwable to a message, which is shown as a toast after the
            // base handling.
            String errorMsg = ExceptionEngine.handleException(e, "").message;
            showToast(errorMsg);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

    // 检查权限
    public boolean checkPermission(int type) {
        if (!AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsWrite())) {
            AppConfig.showFloatViewType = type;
            // A one-element array lets the callbacks swap the dialog, since a captured local must
            // be effectively final.
            AlertDialog[] alertDialog = new AlertDialog[1];

            alertDialog[0] = AppDialogUtils.showQXDialog(getActivity(), type, false);
            AndPermission.with(getActivity())
                    .requestCode(101)
                    .permission(PermissionParams.getStoragePermissionsWrite())
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantedPermissions) {
                            AppDialogUtils.dismiss(alertDialog);
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            // On denial the first dialog is closed and a second one is shown with
                            // the flag set to true; on success the dialog is just closed.
                            AppDialogUtils.dismiss(alertDialog);
                            alertDialog[0] = AppDialogUtils.showQXDialog(getActivity(), type, true);
                        }
                    }).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                    AppDialogUtils.rationaleDialog(getActivity(), rationale, type);
                }
            }).start();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Requests the real download URL. It returns false only for a local song; a null song, a
     * missing user, a logged-out user and a sent request all return true. low is sent as 1 or 0
     * together with the song's custom id and mid=5, and the reply goes to DownLoadHttpOnNextList.
     */
    private boolean downLoadMP3(Song tempSong, boolean isLow) {
        String songSurl = "";
        if (tempSong == null) {
            return true;
        } else {
            if (tempSong.isNet()) {
                songSurl = tempSong.getCustomId();
            } else {
                return false;
            }
        }
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        if (userInfo == null) {
            return true;
        }
        if (userInfo.isNotLogin()) {
            showToast("亲，要登录才能下载哦~~~");
            return true;
        }
        List<String> parsms = new ArrayList<>();
        parsms.add("low=" + (isLow == true ? 1 : 0));
        parsms.add("sUrl=" + songSurl);
        parsms.add("mid=5");
        mDownLoadHttpOnNextList = new DownLoadHttpOnNextList(tempSong);
        // Unlike the check request, this one runs without the progress view.
        addSubscription(onRequest(parsms, "download_downloadAction", "正在操作...", false, true, false, mDownLoadHttpOnNextList));
        return true;
    }

    /**
     * Feeds both network and cached replies into setDownLoadData; any failure is printed and shown
     * through onError.
     */
    public class DownLoadHttpOnNextList extends HttpOnNextListener<ResponseBody> {
        private Song mSong;

        public DownLoadHttpOnNextList(Song mSong) {
            this.mSong = mSong;
        }

        @Override
        public void onNext(ResponseBody s, boolean isGzip) {
            try {
                String jsonStr = s.string();
                setDownLoadData(jsonStr, mSong);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String json, boolean isGzip) {
            // The base handling runs first, and then the cached JSON is used exactly like a live
            // body.
            super.onCacheNext(json, isGzip);
            try {
                setDownLoadData(json, mSong);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            String errorMsg = ExceptionEngine.handleException(e, "").message;
            showToast(errorMsg);
        }
    }

    /**
     * Starts the file download from the downUrl inside a success reply. It returns true when it
     * stops early (a non-success code or an empty downUrl, each with a toast). It returns false
     * when a download was started or a re-download prompt was shown.
     */
    private boolean setDownLoadData(String jsonStr, Song mSong) throws JSONException {
        String mCode = JsonUtils.getCode(jsonStr);
        if (HostConstants.SUCCESS.equals(mCode)) {

            String downUrl = JsonUtils.getByKeyInData(jsonStr, "downUrl");
            if (StringHelper.isEmpty(downUrl)) {
                showToast("无法下载,请检查链接！");
                return true;
            }
            // This toast appears before the duplicate check, so it also shows when the user is
            // about to be asked whether to download again.
            showToast("后台下载中，请耐心等待下载完成！");
            // Earlier downloads are looked up in OkGo's DownloadManager by mSong.getTingUrl(), not
            // by downUrl. The Song stored in extra1 gives the local file path.
            Progress progress = DownloadManager.getInstance().get(mSong.getTingUrl());
            if (progress != null && progress.extra1 != null) {
                Song itemTemp = (Song) progress.extra1;
                if (itemTemp != null) {
                    File file = new File(itemTemp.getPath());
                    if (file.exists()) {
                        // Only an existing file triggers the prompt. Confirming starts the same
                        // download as the direct path, and cancelling does nothing.
                        showDialogOnSure("已经下载过了，是否重新下载？", true, new DialogUtils.DialogOnClickListener() {
                            @Override
                            public boolean onSure(View v) {
                                // doSingleFileService2 gets two log listeners that forward to the
                                // taskLog and downLog hooks.
                                mDownloadTask = DataServiceUtils.doSingleFileService2(getActivity(), true, mSong, downUrl, new com.lzy.okgo.utils.Listeners() {
                                    @Override
                                    public void log(String tag, Object extra2) {
                                        taskLog(tag, extra2);
                                    }
                                }, new com.lzy.okgo.utils.Listeners() {
                                    @Override
                                    public void log(String tag, Object extra2) {
                                        downLog(tag, extra2);
                                    }
                                });
                                return false;
                            }

                            @Override
                            public boolean onCancel(View v) {
                                return false;
                            }
                        });

                    } else {
                        // The earlier record's file is gone, so the download starts directly.
                        mDownloadTask = DataServiceUtils.doSingleFileService2(getActivity(), true, mSong, downUrl, new com.lzy.okgo.utils.Listeners() {
                            @Override
                            public void log(String tag, Object extra2) {
                                taskLog(tag, extra2);
                            }
                        }, new com.lzy.okgo.utils.Listeners() {
                            @Override
                            public void log(String tag, Object extra2) {
                                downLog(tag, extra2);
                            }
                        });
                    }
                } else {
                    mDownloadTask = DataServiceUtils.doSingleFileService2(getActivity(), true, mSong, downUrl, new com.lzy.okgo.utils.Listeners() {
                        @Override
                        public void log(String tag, Object extra2) {
                            taskLog(tag, extra2);
                        }
                    }, new com.lzy.okgo.utils.Listeners() {
                        @Override
                        public void log(String tag, Object extra2) {
                            downLog(tag, extra2);
                        }
                    });
                }

            } else {
                // No earlier record exists for this song, so the download starts directly.
                mDownloadTask = DataServiceUtils.doSingleFileService2(getActivity(), true, mSong, downUrl, new com.lzy.okgo.utils.Listeners() {
                    @Override
                    public void log(String tag, Object extra2) {
                        taskLog(tag, extra2);
                    }
                }, new com.lzy.okgo.utils.Listeners() {
                    @Override
                    public void log(String tag, Object extra2) {
                        downLog(tag, extra2);
                    }
                });
            }
        } else {
            // A non-success code shows the server's message and starts nothing.
            String msg = JsonUtils.getMsg(jsonStr);
            showToast(msg);
            return true;
        }
        return false;
    }

    /**
     * Receives log events from the second download listener; empty unless overridden.
     */
    public void downLog(String tag, Object extra2) {

    }

    /**
     * Receives log events from the first download listener; empty unless overridden.
     */
    public void taskLog(String tag, Object extra2) {

    }

    /**
     * Hook run after the share item is tapped, whether or not a share was made; empty here.
     */
    public void musicShared() {

    }

    /**
     * The download, play and next-play dialog actions have no behaviour in this class.
     */
    @Override
    public void dialogDownLoad(Object[] object) {

    }

    /**
     * Hook run after the download item passes the permission check; empty here.
     */
    public void musicDownload() {

    }

    @Override
    public void dialogPlay(Object[] object) {

    }

    @Override
    public void dialogNextPaly(Object[] object) {
    }

    /**
     * Hook run after the collect item, even for local songs; empty here.
     */
    public void musicCollect() {

    }

    /**
     * Hook run after a new song is queued or started, and when the containment check fails; empty
     * here.
     */
    public void musicPlayer() {

    }

    /**
     * Handles the favs_doJob reply by setting isCollect, calling doFavStatus and redrawing the
     * collect icon. Arrays longer than three, as built by showMusicDialog, get the sheet style
     * with a label and a toast. Shorter ones get the icon-only style, chosen by the icon's tag and
     * the delegate type.
     */
    class CollectHttpOnNextList extends HttpOnNextListener<ResponseBody> {

        private Object[] data;

        public CollectHttpOnNextList(Object[] data) {
            this.data = data;
        }

        @Override
        public void onNext(ResponseBody s, boolean isGzip) {
            try {
                VLog.e("imageView", iv_music_collect.toString());
                // Clearing the filter first means only the collected sheet style ends up tinted. A
                // null icon throws here, and the catch prints it.
                iv_music_collect.clearColorFilter();
                String jsonStr = s.string();
                String mCode = JsonUtils.getCode(jsonStr);
                if (HostConstants.SUCCESS.equals(mCode)) {
                    String returnMsg = JsonUtils.getMsg(jsonStr);
                    // Success alone does not say which way it went. A message containing "取消"
                    // marks the song uncollected; any other success message marks it collected.
                    if (returnMsg.contains("取消")) {
                        isCollect = false;
                        doFavStatus(1);
                        if (data.length > 3) {
                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_dialog_more_collect));
                            tv_music_collect.setText("收藏到歌单");
                            showToast("取消收藏成功");
                        } else {
                            // Icon-only style: no tag gives grey, and a String tag of "white" in
                            // any case gives the white icon. Any other tag, including the Integer
                            // mid set by dialogIsCollect, gives grey.
                            if (iv_music_collect.getTag() == null) {
                                iv_music_collect.setImageResource(R.mipmap.icon_collect_gary);
                            } else if (iv_music_collect.getTag() != null) {
                                if (iv_music_collect.getTag() instanceof String) {
                                    if ("white".equalsIgnoreCase((String) iv_music_collect.getTag())) {
                                        iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white));
                                    } else {

                                        iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                                    }
                                } else {
                                    iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                                }

                            } else {
                                iv_music_collect.setImageResource(R.mipmap.icon_collect_gary);
                            }
                        }
                    } else {
                        isCollect = true;
                        // doFavStatus gets 2 after a collect and 1 after an uncollect.
                        doFavStatus(2);
                        if (data.length > 3) {
                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_dialog_more_collect));
                            iv_music_collect.setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_accent), PorterDuff.Mode.SRC_IN);
                            tv_music_collect.setText("已收藏");
                            showToast("收藏成功");
                        } else {
                            // Video detail screens use a white selected icon; other screens use
                            // red.
                            if (KeKeAppDelegate.this instanceof VideoDetailDelegete) {
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main_select));
                            } else {
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_red));
                            }
                        }
                    }
                } else {
                    // A non-success reply is treated like a cancel: the state, the hook call, the
                    // icon and the toast all follow the uncollected path.
                    isCollect = false;
                    doFavStatus(1);
                    if (data.length > 3) {
                        iv_music_collect.setImageResource(R.mipmap.icon_dialog_more_collect);
                        tv_music_collect.setText("收藏到歌单");
                        showToast("取消收藏成功");
                    } else {
                        if (iv_music_collect.getTag() == null) {
                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                        } else if (iv_music_collect.getTag() != null) {
                            if (iv_music_collect.getTag() instanceof String) {
                                if ("white".equalsIgnoreCase((String) iv_music_collect.getTag())) {
                                    iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white));
                                } else {

                                    iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                                }
                            } else {
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                            }
                        } else {
                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions are only printed and onError is not called, so no error toast
                // appears.
                e.printStackTrace();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Completion dismisses the running dialog when one is set.
            if (mRunHourseDialog != null) {
                mRunHourseDialog.dismiss();
            }
        }
    }

    /**
     * Hook told 1 after an uncollect and 2 after a collect; empty here.
     */
    public void doFavStatus(int i) {

    }

    /**
     * Passes the check reply body to checkCollectSuccess; failures are printed and dropped.
     */
    class CollectCheckHttpOnNextList extends HttpOnNextListener<ResponseBody> {

        private Object[] data;

        public CollectCheckHttpOnNextList(Object[] data) {
            this.data = data;
        }

        @Override
        public void onNext(ResponseBody s, boolean isGzip) {
            try {
                String jsonStr = s.string();
                checkCollectSuccess(data, jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            if (mRunHourseDialog != null) {
                mRunHourseDialog.dismiss();
            }
        }
    }

    /**
     * Decides the collected state from the raw check reply and redraws the icon the same way the
     * collect reply does, including the video detail variants. Example: a body whose code is
     * "true" passes the case-insensitive code test. A body holding "TRUE" anywhere, even in
     * another field, passes the first, case-sensitive test.
     */
    public void checkCollectSuccess(Object[] objects, String jsonStr) throws JSONException {
        if (jsonStr.contains("TRUE") || "TRUE".equalsIgnoreCase(JsonUtils.getCode(jsonStr))) {
            isCollect = true;
            if (objects.length > 3) {
                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_dialog_more_collect));
                iv_music_collect.setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_accent), PorterDuff.Mode.SRC_IN);
                tv_music_collect.setText("已收藏");
            } else {
                if (KeKeAppDelegate.this instanceof VideoDetailDelegete) {
                    iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main_select));
                } else {
                    iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_red));
                }
            }
        } else {
            isCollect = false;
            if (objects.length > 3) {
                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_dialog_more_collect));
                tv_music_collect.setText("收藏到歌单");
            } else {
                // Icon-only uncollected style: a "white" String tag gives the white icon. Every
                // other case gives the white-main icon on video detail screens and grey elsewhere.
                if (iv_music_collect.getTag() == null) {
                    if (KeKeAppDelegate.this instanceof VideoDetailDelegete) {
                        iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main));
                    } else {
                        iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                    }
                } else if (iv_music_collect.getTag() != null) {
                    if (iv_music_collect.getTag() instanceof String) {
                        if ("white".equalsIgnoreCase((String) iv_music_collect.getTag())) {
                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white));
                        } else {
                            if (KeKeAppDelegate.this instanceof VideoDetailDelegete) {
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main));
                            } else {
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                            }
                        }
                    } else {
                        if (KeKeAppDelegate.this instanceof VideoDetailDelegete) {
                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main));
                        } else {
                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                        }
                    }
                } else {
                    if (KeKeAppDelegate.this instanceof VideoDetailDelegete) {
                        iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main));
                    } else {
                        iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                    }
                }
            }
        }
    }

    /**
     * True when a song with the same custom id as object[2] is already in the player's current
     * list. A null song or a null list gives false. Runs on the io scheduler when called from
     * dialogAddNext and dialogPlayMusic.
     */
    public boolean isContainsSong(Object[] objects) {
        Song song = (Song) objects[2];
        if (song == null) {
            return false;
        }
        List<Song> songs = PlayManager.getInstance(getActivity()).getCurrentList();
        if (songs != null) {
            for (int i = 0; i < songs.size(); i++) {
                if (song.getCustomId().equals(songs.get(i).getCustomId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Packs the dialog input as {title, 5, song, 0, full list}. Index 1 becomes the mid of collect
     * requests, index 2 is the song every item uses, and the length of 5 selects the sheet style
     * in the collect handlers. Any sheet still showing is closed before the new one opens.
     */
    public void showMusicDialog(String title, Song mySong, List<Song> songAllList) {
        Object[] data = {title, 5, mySong, 0, songAllList};

        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        mBottomSheetDialog = NavigationUtils.showBottomDialog(getActivity(), data, this);
        setIv_music_collect(iv_music_collect);
    }

    @Override
    public boolean onFinish(BottomSheetDialog bottomSheetDialog) {
        return false;
    }

    /**
     * Common POST path. It builds a BaseApiImpl around listener for this activity with the given
     * cache, cancel and progress flags, gzip off, network cookie time 3 and offline time 86400
     * (24*60*60). The method comes from BaseModel.parseParams(ac, parsms). An empty message falls
     * back to the default wait text.
     */
    public Subscription onRequest(List<String> parsms, String ac, String message, boolean cache, boolean cancel, boolean isShowProgress, HttpOnNextListener listener) {
        BaseApi request = new BaseApiImpl(listener, getRxAppCompatActivity());
        request.setShowProgress(isShowProgress).setCache(cache).setCancel(cancel).setGzip(false).setAc(ac).setCookieNetWorkTime(3).setCookieNoNetWorkTime(24 * 60 * 60)
                .setMothed(BaseModel.parseParams(ac, parsms));
        if (TextUtils.isEmpty(message)) {
            request.setProgressMessage("请稍候...");
        } else {
            request.setProgressMessage(message);
        }
        // The params go as a POST map for action ac. The stream stops when the activity is
        // destroyed, runs on io, delivers on the main thread, is mapped by the request itself and
        // ends in a CommonSubscriber built on that request. Every caller here hands the returned
        // subscription to addSubscription.
        return Http.getHttpService(request).postRequest(request.getAc(), Http.getPostHashMap(parsms)).compose(request.getRxAppCompatActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(request)
                .subscribe(new CommonSubscriber<ResponseBody>(request) {

                });
    }

    /**
     * Reuses one cancelable ProgressDialog; an empty msg shows the default wait text.
     */
    public void showProgressDialog(String msg) {
        if (pd == null) {
            pd = new ProgressDialog(getActivity());
            pd.setCancelable(true);
        }
        if (!TextUtils.isEmpty(msg)) {
            pd.setMessage(msg);
        } else {
            pd.setMessage("请稍候...");
        }
        pd.show();
    }

    public void disMissProgress() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Teardown order: drop the listener and task references, close the VIP and progress dialogs,
     * unregister a LogDownloadListener from each OkDownload task and remove the floating view.
     * Each cleanup that may throw is wrapped, so super.onDestroy still runs last.
     */
    @Override
    public void onDestroy() {
        collectCheckHttpOnNextList = null;
        collectHttpOnNextList = null;
        mDownLoadHttpOnNextList = null;
        mDownloadTask = null;

        if (mVipDialog != null) {
            if (mVipDialog.isShowing()) {
                mVipDialog.dismiss();
            }
            mVipDialog = null;
        }

        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            pd = null;
        }

        try {
            Map<String, DownloadTask> tasks = OkDownload.getInstance().getTaskMap();
            if (tasks != null) {
                Iterator<String> iterator = tasks.keySet().iterator();
                while (iterator.hasNext()) {
                    DownloadTask task = tasks.get(iterator.next());
                    if (task != null) {
                        task.unRegister(new LogDownloadListener());
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            if (floatingView != null) {
                // 获取当前屏幕的顶级视图
                View decorView = getActivity().findViewById(android.R.id.content);
                // 从顶级视图中移除悬浮窗
                if (decorView instanceof FrameLayout) { // 确保是 FrameLayout
                    ((FrameLayout) decorView).removeView(floatingView);
                }
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Same cleanup as onDestroy, except the progress dialog, which is left as is.
     */
    @Override
    public void onDestroyView() {
        collectCheckHttpOnNextList = null;
        collectHttpOnNextList = null;
        mDownLoadHttpOnNextList = null;
        mDownloadTask = null;

        if (mVipDialog != null) {
            if (mVipDialog.isShowing()) {
                mVipDialog.dismiss();
            }
            mVipDialog = null;
        }

        try {
            Map<String, DownloadTask> tasks = OkDownload.getInstance().getTaskMap();
            if (tasks != null) {
                Iterator<String> iterator = tasks.keySet().iterator();
                while (iterator.hasNext()) {
                    DownloadTask task = tasks.get(iterator.next());
                    if (task != null) {
                        task.unRegister(new LogDownloadListener());
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            if (floatingView != null) {
                // 获取当前屏幕的顶级视图
                View decorView = getActivity().findViewById(android.R.id.content);
                // 从顶级视图中移除悬浮窗
                if (decorView instanceof FrameLayout) { // 确保是 FrameLayout
                    ((FrameLayout) decorView).removeView(floatingView);
                }
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    // 显示悬浮窗权限文字提示
    public void showPermissionFloatView() {

    }

    // 隐藏悬浮窗权限文字提示
    public void hidePermissionFloatView() {

    }

    /**
     * Hook taking a view type and a hex string; empty here.
     */
    public void updateFloatingViewText(int floatingViewType, String toHex) {

    }

    // 添加视频播放数量
    public void addVideoCount(String videoUrl) {

    }

    /**
     * Message 8080 carries {dialog data, Boolean contained}, so the sender has already done the
     * containment check. The song is then played exactly as dialogPlayMusic plays it. Other
     * messages get only the base handling.
     */
    @Override
    public void handleMessage(Message msg, BaseAppDelegate appDelegate) {
        super.handleMessage(msg, appDelegate);
        if (msg.what == 8080) {
            Object[] objects = (Object[]) msg.obj;
            Object[] data = (Object[]) objects[0];
            boolean isContainsSong = (boolean) objects[1];

            Song song = (Song) data[2];
            if (song == null) {
                return;
            }

            if (isContainsSong) {
                PlayManager.getInstance(getActivity()).dispatch(song, "EventBusType.EVENTBUS_MAIN_LISTENER_SONG");
            } else {
                if (PlayManager.getInstance(getActivity()).getCurrentList().size() >= 1000) {
                    PlayManager.getInstance(getActivity()).getCurrentList().remove(PlayManager.getInstance(getActivity()).getCurrentList().size() - 1);
                    PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                } else {
                    PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                }

                addJsonToObject();
                musicPlayer();
            }
        }
    }

    /**
     * Saves the current play list as JSON under "PLAYLIST". The list reference is taken now, but
     * Gson serializes it later on the io scheduler, so edits made in between are included. An
     * empty or null list saves nothing.
     */
    private void addJsonToObject() {
        try {
            // 获取当前播放列表
            List<Song> songs = PlayManager.getInstance(getActivity()).getCurrentList();
            if (songs != null && songs.size() > 0) {

                Observable.just("")
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String path) {
                                // 将List转换为JSON字符串
                                Gson gson = new Gson();
                                String songsJson = gson.toJson(songs);
                                // Any exception here reaches the empty onError and is dropped.
                                PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYLIST", songsJson);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves app_main_green into a single-colour ColorStateList that applies to every state.
     */
    private static void initializeColorStateLists(Context ctx) {
        sColorStatePlaying = ColorStateList.valueOf(ctx.getResources().getColor(com.alvanix.R.color.app_main_green));
    }

    /**
     * Without a play service, the static icon is returned tinted. Service state 4 gives the
     * animated equalizer, started before it is returned, and state 5 gives the static icon. Any
     * other state returns null, so callers must handle null.
     */
    public Drawable getDrawableByState() {
        if (sColorStatePlaying == null) {
            initializeColorStateLists(getActivity());
        }
        if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
            int state = PlayManager.getInstance(getActivity()).getPlayService().getState();

            if (state == 4) {
                AnimationDrawable drawable = (AnimationDrawable) ContextCompat.getDrawable(getActivity(), com.alvanix.R.drawable.ic_equalizer_white_36dp);
                DrawableCompat.setTintList(drawable, sColorStatePlaying);
                drawable.start();
                return drawable;
            } else if (state == 5) {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), com.alvanix.R.drawable.ic_equalizer1_white_36dp);
                DrawableCompat.setTintList(drawable, sColorStatePlaying);
                return drawable;
            } else {
                return null;
            }
        } else {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), com.alvanix.R.drawable.ic_equalizer1_white_36dp);
            DrawableCompat.setTintList(drawable, sColorStatePlaying);
            return drawable;
        }
    }

    /**
     * All OkDownload progress callbacks below are empty in this class.
     */
    @Override
    public void onProgress(Progress progress) {

    }

    @Override
    public void onError(Progress progress) {

    }

    @Override
    public void onFinish(File s, Progress progress) {
    }

    @Override
    public void onRemove(Progress progress) {

    }

    @Override
    public void onStart(Progress progress) {

    }

    public void dismiss() {
        if (mRunHourseDialog != null && mRunHourseDialog.isShowing()) {
            mRunHourseDialog.dismiss();
        }
    }

    /**
     * Opens the in-app web page with title, host and an action of "web" as extras; a failure to
     * start it shows a generic error toast.
     */
    public void startWebH5(String title, String host) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("host", host);
            bundle.putString("action", "web");
            Intent intent = new Intent(getActivity(), Html5Activity.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);

        } catch (Exception e) {
            showToast("未知错误！！！");
        }
    }

    /**
     * Both RecyclerView helpers need a view with id recyclerView of type HLYRecyclerView in this
     * delegate's layout. The child helper also needs the empty view to contain viewId.
     */
    public void setHLYRecyclerViewLoadListeners(View.OnClickListener onClickListener) {
        ((HLYRecyclerView) getView(R.id.recyclerView)).onLoadListeners(onClickListener);
    }

    public void setHLYRecyclerViewChildClickListeners(int viewId, View.OnClickListener onClickListener) {
        ((HLYRecyclerView) getView(R.id.recyclerView)).getEmptyView().findViewById(viewId).setOnClickListener(onClickListener);
    }

    /**
     * Draws the drawable resource viewId above the text as a square of dip2px(dp) pixels.
     * setCompoundDrawables uses the drawable's bounds, hence setBounds first, and the other three
     * sides are cleared.
     */
    public void setCompoundDrawablesTop(TextView textView, int viewId, float dp) {
        Drawable drawable1 = ContextCompat.getDrawable(getActivity(), viewId);
        drawable1.setBounds(0, 0, DisplayUtils.dip2px(getActivity(), dp), DisplayUtils.dip2px(getActivity(), dp));
        textView.setCompoundDrawables(null, drawable1, null, null);
    }

    /**
     * Same sizing as the top variant, drawn below the text; all other sides are cleared.
     */
    public void setCompoundDrawablesBottom(TextView textView, int viewId, float dp) {
        Drawable drawable1 = ContextCompat.getDrawable(getActivity(), viewId);
        drawable1.setBounds(0, 0, DisplayUtils.dip2px(getActivity(), dp), DisplayUtils.dip2px(getActivity(), dp));
        textView.setCompoundDrawables(null, null, null, drawable1);
    }

    /**
     * Same sizing, drawn at the right; the other sides are cleared.
     */
    public void setCompoundDrawablesRight(TextView textView, int viewId, float dp) {
        Drawable drawable1 = ContextCompat.getDrawable(getActivity(), viewId);
        drawable1.setBounds(0, 0, DisplayUtils.dip2px(getActivity(), dp), DisplayUtils.dip2px(getActivity(), dp));
        textView.setCompoundDrawables(null, null, drawable1, null);
    }

    /**
     * Same sizing, drawn at the left; the other sides are cleared.
     */
    public void setCompoundDrawablesLeft(TextView textView, int viewId, float dp) {
        Drawable drawable1 = ContextCompat.getDrawable(getActivity(), viewId);
        drawable1.setBounds(0, 0, DisplayUtils.dip2px(getActivity(), dp), DisplayUtils.dip2px(getActivity(), dp));
        textView.setCompoundDrawables(drawable1, null, null, null);
    }

    /**
     * Removes all four compound drawables.
     */
    public void setCompoundDrawablesNone(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
    }
}
