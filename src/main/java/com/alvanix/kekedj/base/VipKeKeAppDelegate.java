/*
 * Adds a song action menu, favourite handling, paid downloads and VIP payment on top of
 * KeKeAppDelegate. Favourite and download requests go through onRequest, and its inner listener
 * classes write the replies into shared state: isCollect, the iv_music_collect and
 * tv_music_collect views, mVipDialog and mDownloadTask. A download runs checkdownMusic, then
 * CheckMusicHttpOnNextList's pricing dialog, then downLoadMP3, DownLoadHttpOnNextList and
 * setDownLoadData. Payment starts in openVip, which stores queryOrder. Alipay results return as an
 * SDK_PAY_FLAG message to payResult and WeChat results as a UserEvent, and both successes call
 * payResultSuccess. Hooks such as musicPlayer and doFavStatus are empty here and act only when
 * overridden.
 */
package com.alvanix.kekedj.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.Listeners;
import com.lzy.okrx2.adapter.ObservableBody;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.ProgressListener;
import com.lzy.okserver.download.DownloadTask;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.event.UserEvent;
import com.alvanix.http.BaseApi;
import com.alvanix.http.BaseApiImpl;
import com.alvanix.http.Http;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.bean.WXPayResult;
import com.alvanix.kekedj.download.LogDownloadListener;
import com.alvanix.kekedj.listeners.BottomDialogListener;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.CheckMusic;
import com.alvanix.kekedj.model.PayResult;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.VipCharge;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.BaseModel;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.video.detail.VideoDetailDelegete;
import com.alvanix.kekedj.ui.module.plaly.CommentActivity;
import com.alvanix.kekedj.utils.AppDialogUtils;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.DataServiceUtils;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.NavigationUtils;
import com.alvanix.kekedj.utils.ObservaleUtils;
import com.alvanix.kekedj.utils.ShareUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.kekedj.views.RunHourseDialog;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.model.GiftPopupConfig;
import com.alvanix.model.ParamsConfig;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.rxjava.CommonSubscriber;
import com.alvanix.ui.DialogUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.PermissionParams;
import com.alvanix.utils.StringHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as its own bottom-dialog listener, since showMusicDialog passes this to NavigationUtils.
 * It is also a ProgressListener<File> whose download callbacks are all empty here.
 */
public class VipKeKeAppDelegate extends KeKeAppDelegate implements BottomDialogListener, NavigationUtils.onBottomDialogListener, ProgressListener<File> {

    /**
     * Message.what value that parsePayResultAlipay puts on the Alipay result and that
     * handleMessage matches to call payResult; it has to stay distinct from the 8080 playback case
     * in the same switch.
     */
    private static final int SDK_PAY_FLAG = 10000;

    /**
     * Favourite state of the song last checked or toggled. checkCollectSuccess and
     * CollectHttpOnNextList set it from server replies, and dialogCollect reads it only to pick
     * the progress text.
     */
    public boolean isCollect;
    /**
     * Download pricing dialog. CheckMusicHttpOnNextList dismisses any earlier one before replacing
     * it, and the dialog's own click and checkbox listeners reach its views through this field, so
     * it must hold the dialog that is showing. onDestroy and onDestroyView dismiss it and set it
     * to null.
     */
    public Dialog mVipDialog;
    /**
     * Task most recently started by setDownLoadData; onDestroy and onDestroyView clear it.
     */
    DownloadTask mDownloadTask;

    /**
     * Loading dialog that dismiss() and the two favourite listeners' onCompleted close when it is
     * set; this class only ever closes it.
     */
    public RunHourseDialog mRunHourseDialog;

    /**
     * Progress dialog created by the first showProgressDialog call and reused after that; only
     * onDestroy releases it, while onDestroyView leaves it in place.
     */
    private ProgressDialog pd;
    /**
     * WeChat API handle copied from the application in initWidget. openVip and
     * parsePayResultWechat call it, so initWidget has to run before any payment.
     */
    private IWXAPI weChatApiPay;
    /**
     * Defaults to 2, the value that openVip and its error handler treat as WeChat pay.
     */
    public int mPayType = 2;

    /**
     * Lowest getWXAppSupportAPI value that openVip accepts before a WeChat payment (payType 2). An
     * installed app that reports less gets the "not supported" toast, and no order is created.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    /**
     * Favourite icon repainted by checkCollectSuccess and CollectHttpOnNextList. Its tag chooses
     * the icon set: the String "white" selects the white icon in the unfavourited state, while
     * dialogIsCollect overwrites the tag with the Integer mid.
     */
    public ImageView iv_music_collect;
    /**
     * Favourite label. It is written only in the menu branch (data longer than 3 entries), where
     * it must be non-null.
     */
    public TextView tv_music_collect;

    /**
     * Song menu that is currently open. showMusicDialog dismisses the old one before creating
     * another, and most menu buttons act only while it is showing.
     */
    public BottomSheetDialog mBottomSheetDialog;

    /**
     * Keeps only models[0], under the key "main", in an insertion-ordered map. Further models are
     * ignored, and an empty call throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelHashMap = new LinkedHashMap<>();
        modelHashMap.put("main", models[0]);
        return modelHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new MainModel on each call, so saveUserDetail always looks its tag up in a
        // fresh one-entry map.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Cached only after super.initWidget() has run; the payment methods read this field rather
        // than the application.
        weChatApiPay = KeKeDJApplication.wXAPIFactory;

    }

    @Override
    public boolean isCollected() {
        return isCollect;
    }

    @Override
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    @Override
    public ImageView getIv_music_collect() {
        return iv_music_collect;
    }

    @Override
    public void setIv_music_collect(ImageView iv_music_collect) {
        this.iv_music_collect = iv_music_collect;
    }

    @Override
    public TextView getTv_music_collect() {
        return tv_music_collect;
    }

    @Override
    public void setTv_music_collect(TextView tv_music_collect) {
        this.tv_music_collect = tv_music_collect;
    }

    /**
     * 执行收藏
     */
    @Override
    public void dialogCollect(Object[] data) {
        // Expects data[0] as the song id and data[1] as an Integer mid; any other type in data[1]
        // makes the cast throw. A null or logged-out user stops with a toast before any request is
        // made. With showMusicDialog's array {songId, 5, song, 0, songs}, the request sends
        // "sUrl=<songId>" and "mid=5" to favs_doJob.
        UserInfo user = PreferencesUtil.getUser(getActivity());
        if (user == null || !user.isLogin()) {
            showToast("您尚未登陆，请先登陆!");
            return;
        }
        if (data == null)
            return;
        Object sUrl = data[0];
        int mid = (int) data[1];

        List<String> list = new ArrayList<>();
        list.add("sUrl=" + sUrl);
        list.add("mid=" + mid);

        // The request carries no add or cancel flag. isCollect only chooses the progress text, and
        // CollectHttpOnNextList learns the outcome from the reply message.
        String message = isCollect ? "正在取消..." : "正在收藏...";
        // The request shows progress, can be cancelled and is not cached. The listener is also
        // kept in collectHttpOnNextList so that the destroy callbacks can drop it.
        Subscription s = onRequest(list, "favs_doJob", message, false, true, true, collectHttpOnNextList = new CollectHttpOnNextList(data));
        addSubscription(s);
    }

    /**
     * 是否收藏
     */
    @Override
    public void dialogIsCollect(Object[] data) {
        // Returns on an empty array, but data[1] is still read, so callers must pass at least two
        // entries.
        if (data.length <= 0)
            return;
        int i = 0;
        List<String> list = new ArrayList<>();
        // A Song in data[0] supplies its customId as sUrl and is rejected when it is local; any
        // other value is used as the sUrl itself. The counter i only records which case ran, so
        // the sUrl parameter lands before or after mid. From showMusicDialog, data[0] is a String,
        // giving ["mid=5", "sUrl=<songId>"].
        if (data[0] instanceof Song) {
            if (!(((Song) data[0]).isNet())) {
                showToast("本地歌曲不能操作！");
                return;
            }
            list.add("sUrl=" + ((Song) data[0]).getCustomId());
            i = 1;
        }
        list.add("mid=" + ((int) data[1]));
        if (i == 0) {
            list.add("sUrl=" + data[0]);
        }
        // Tagging the icon with the Integer mid replaces any "white" String tag.
        // checkCollectSuccess then takes its non-String branch and never picks the plain white
        // icon for this view.
        if (iv_music_collect != null)
            iv_music_collect.setTag(((int) data[1]));

        // Checks the favourite state through favs_apiCheckFavs without BaseApi's progress display.
        // The reply goes to CollectCheckHttpOnNextList, which passes the same data array on to
        // checkCollectSuccess.
        Subscription subscription = onRequest(list, "favs_apiCheckFavs", "请稍候...", false, true, false, collectCheckHttpOnNextList = new CollectCheckHttpOnNextList(data));
        addSubscription(subscription);
    }

    /**
     * 分享
     */
    @Override
    public void dialogShared(Object[] data) {
        // Acts only for a network Song in data[2] that has a non-empty customId; anything else
        // returns silently. ShareUtils.share returns a string array, and entries 0 to 2 are
        // forwarded to showShareTicket, entry 2 three times. Any exception from either call is
        // printed and swallowed.
        if (data[2] instanceof Song) {
            Song mSong = (Song) data[2];
            if (mSong.isNet()) {// 是否是网络音乐
                if (TextUtils.isEmpty(mSong.getCustomId()))
                    return;
                try {
                    String[] shareData = ShareUtils.share(getActivity(), 1, mSong.getAuthor(), mSong.getTitle(), mSong.getCustomId());
                    AuthUtil.getInstance().showShareTicket(getActivity(), false, null, false, null, mSong.getPhoto(), shareData[2], shareData[2], shareData[2], shareData[1], shareData[0], 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the song menu view for the array made by showMusicDialog: [0] id, [1] mid, [2] Song,
     * [3] 0, [4] list. Five entries exceed 3, so every collect reply for this menu uses the
     * icon-plus-label branch. The click handlers capture data and read data[2] only when clicked.
     * The collect, download and share rows then call their hooks.
     */
    @Override
    public View onInit(Context context, final Object[] data) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_music_more2, null);
        TextView tv_song = (TextView) dialogView.findViewById(R.id.tv_song);
        TextView tv_vip_tip = (TextView) dialogView.findViewById(R.id.tv_vip_tip);
        TextView tv_open_vip = (TextView) dialogView.findViewById(R.id.tv_open_vip);
        TextView tv_artist = (TextView) dialogView.findViewById(R.id.tv_artist);

        LinearLayout ll_next = (LinearLayout) dialogView.findViewById(R.id.ll_next);
        LinearLayout ll_collect = (LinearLayout) dialogView.findViewById(R.id.ll_collect);
        LinearLayout ll_download = (LinearLayout) dialogView.findViewById(R.id.ll_download);
        LinearLayout ll_comment = (LinearLayout) dialogView.findViewById(R.id.ll_comment);
        LinearLayout ll_share = (LinearLayout) dialogView.findViewById(R.id.ll_share);
        LinearLayout ll_artist = (LinearLayout) dialogView.findViewById(R.id.ll_artist);

        ImageView iv_music_collect = (ImageView) dialogView.findViewById(R.id.iv_music_collect);
        TextView tv_music_collect = (TextView) dialogView.findViewById(R.id.tv_music_collect);
        // The shared fields are pointed at this menu's views before the check request below, so
        // the reply paints this menu rather than an earlier screen.
        setIv_music_collect(iv_music_collect);
        setTv_music_collect(tv_music_collect);

        // Fires the favourite check as soon as the menu is built, and tags the new icon with
        // data[1] on the way.
        dialogIsCollect(data);

        if (data[2] instanceof Song) {
            tv_song.setText(((Song) data[2]).getTitle());
            tv_artist.setText(((Song) data[2]).getSinger());
        }

        // The stored user's VIP status picks the tip and button texts once, when the menu is
        // built; they do not change while the menu stays open.
        if (PreferencesUtil.getUser(getActivity()).isAllVip()) {
            tv_vip_tip.setText("您已开通VIP，请畅享高音质歌曲");
            tv_open_vip.setText("已开通VIP");
        } else {
            tv_vip_tip.setText("该歌曲开通VIP即可畅享高音质");
            tv_open_vip.setText("立即充值");
        }

        tv_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only logged-in users get past this check. VIP users then see a toast, and
                // everyone else is sent to OpenVipActivityV3.
                if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    if (PreferencesUtil.getUser(getActivity()).isAllVip())
                        showToast("您已开通VIP");
                    else {
                        startActivity(OpenVipActivityV3.class);
                    }
                }
            }
        });

        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works only while the menu is showing. It closes the menu first, then hands the
                // data to dialogAddNext, printing any exception.
                if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                    try {
                        mBottomSheetDialog.dismiss();
                        if (data[2] instanceof Song) {
                            Song song = (Song) data[2];
                        }
                        dialogAddNext(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                    // Only a network Song is sent to dialogCollect, but musicCollect runs after
                    // the menu closes whether or not a request was made.
                    mBottomSheetDialog.dismiss();
                    //收藏
                    if (data[2] instanceof Song && ((Song) data[2]).isNet()) {
                        dialogCollect(data);
                    }
                    musicCollect();
                }
            }
        });
        ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                }
                // The menu closes even when the permission is missing. checkPermission then starts
                // the permission request, and the user has to tap again once it is granted.
                if (!checkPermission(1)) {
                    return;
                }
                // The cast is unchecked, so data[2] must be a Song here; checkdownMusic repeats
                // the permission check and reads the song's customId.
                Song tempSong = (Song) data[2];
                // 检测歌曲权限
                checkdownMusic(tempSong);
                // musicDownload runs right after the readiness request is sent, before its reply
                // or the pricing dialog arrives.
                musicDownload();
            }
        });
        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                    if (data[2] instanceof Song) {
                        Song song = (Song) data[2];
                        // Passes the song id, uid, cover, title and the whole Song as fastjson
                        // text. Without a Song, only a network-slowness toast is shown.
                        CommentActivity.launch(getActivity(), song.getCustomId(), song.getUid(), song.getPhoto(), song.getTitle(), JSON.toJSONString(song));
                    } else {
                        showToast("当前网络缓慢，请检查连接!");
                    }

                }
            }
        });
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                        mBottomSheetDialog.dismiss();
                    }
                } catch (Exception e) {

                }
                // Closing the menu is tried first, with any exception ignored. Sharing then runs
                // only for a network Song, and musicShared runs in every case.
                if (data[2] instanceof Song) {
                    Song song = (Song) data[2];
                    if (song.isNet()) {
                        dialogShared(data);
                    }
                }
                musicShared();
            }
        });
        ll_artist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return dialogView;
    }

    @Override
    public void dialogAddNext(Object[] data) {
        // Runs isContainsSong on the io scheduler and handles the answer on the main thread. A
        // failure there, such as data[2] not being a Song, only calls musicPlayer. On success
        // there are three paths: a song already queued is moved, a new song is inserted after the
        // playing one, and with no song or no list the chosen song starts playing at index 0.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(isContainsSong(data));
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
            public void onNext(Boolean isCon) {
                int index = 0;
                int selectMySongIndex = 0;
                Song song = (Song) data[2];
                Song play_song = PlayManager.getInstance(getActivity()).getCurrentSong();
                // 已经有列表
                if (song != null && !PlayManager.getInstance(getActivity()).isNotSong()) {
                    if (isCon) {// 列表里已经包含歌曲
                        // 获取播放列表
                        List<Song> songs = PlayManager.getInstance(getActivity()).getCurrentList();
                        // 获取所选歌曲和正在播放歌曲的位置
                        if (songs != null) {
                            // A matching customId in a later slot overwrites an earlier match, so
                            // with duplicate ids the last position wins for both indexes.
                            for (int i = 0; i < songs.size(); i++) {
                                if (song.getCustomId().equals(
                                        songs.get(i).getCustomId())) {
                                    index = i;
                                }
                                if (play_song.getCustomId().equals(songs.get(i).getCustomId())) {
                                    selectMySongIndex = i;
                                }
                            }
                        }
                        // Worked example with queue [A,B,C,D] playing B (index 1). Choosing D
                        // (index 3): remove 3 gives [A,B,C], then addSong at index 2 places D
                        // after B. Choosing A (index 0): remove 0 shifts B to index 0, so adding
                        // at selectMySongIndex (1) gives [B,A,C,D]. That shift is why the second
                        // branch does not add 1.
                        if (index > selectMySongIndex) {
                            songs.remove(index);
                            PlayManager.getInstance(getActivity()).addSong(selectMySongIndex + 1,
                                    song);
                            showToast("已添加到播放列表下一首");
                        } else if (index < selectMySongIndex) {
                            songs.remove(index);
                            PlayManager.getInstance(getActivity()).addSong(selectMySongIndex,
                                    song);
                            showToast("已添加到播放列表下一首");
                        } else {
                            // Equal indexes mean the chosen song is the one playing, so nothing
                            // moves. This path returns without saving the queue or calling
                            // musicPlayer.
                            showToast("当前正在播放");
                        }
                        return;
                    }
                    // 列表里没有的歌曲直接添加到列表下一首
                    // 获取正在播放歌曲的位置
                    List<Song> songs = PlayManager.getInstance(getActivity()).getCurrentList();
                    // Only the playing song's position is needed here, because the chosen song is
                    // not in the list.
                    if (songs != null) {
                        for (int i = 0; i < songs.size(); i++) {
                            if (play_song.getCustomId().equals(songs.get(i).getCustomId())) {
                                selectMySongIndex = i;
                            }
                        }
                    }
                    int maxSize = PlayManager.getInstance(getActivity()).getCurrentList().size();
                    // Caps the queue near 1000 entries by removing one entry before the insert.
                    // Normally the last entry goes, but when the playing song sits in that last
                    // slot the first entry goes instead, so the playing song stays. Example: size
                    // 1000 with play index 500 removes index 999; with play index 999 it removes
                    // index 0.
                    if (maxSize >= 1000) {
                        maxSize--;
                        if (maxSize == selectMySongIndex) {
                            // 相等
                            PlayManager.getInstance(getActivity()).getCurrentList().remove(0);
                        } else {
                            PlayManager.getInstance(getActivity()).getCurrentList().remove(maxSize);

                        }

                    }
                    // 加到播放列表当前歌曲的下一首
                    PlayManager.getInstance(getActivity()).addSong(selectMySongIndex + 1,
                            song);
                    // After the insert, addJsonToObject saves the new queue in the background and
                    // musicPlayer is notified.
                    showToast("已添加到播放列表下一首");
                    addJsonToObject();
                    musicPlayer();


                } else {
                    // With no playing song, the chosen song becomes current through setSong and
                    // addSongAndPlay at 0. It is also added to the front of the current list, and
                    // that list is set with start index 0. This path does not save the queue.
                    PlayManager.getInstance(getActivity()).setSong(song);
                    PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                    // 添加到播放列表
                    PlayManager.getInstance(getActivity()).getCurrentList().add(0, song);
                    PlayManager.getInstance(getActivity()).setCurrentList(0,
                            PlayManager.getInstance(getActivity()).getCurrentList());

                }
            }
        });
    }

    /**
     * 点击播放
     */
    @Override
    public void dialogPlayMusic(Object[] data) {
        // Uses the same background membership check as dialogAddNext. A queued song is passed to
        // dispatch with the event name string, and nothing is saved. A new song is added at index
        // 0 and played; when the queue already has 1000 or more entries, the last one is removed
        // first. The queue is then saved and musicPlayer runs. handleMessage's 8080 case repeats
        // this logic.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(isContainsSong(data));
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
            public void onNext(Boolean isCon) {
                Song song = (Song) data[2];
                if (song == null)
                    return;
                if (isCon) {
                    PlayManager.getInstance(getActivity())
                            .dispatch(
                                    song,
                                    "EventBusType.EVENTBUS_MAIN_LISTENER_SONG");
                    return;
                }
                //判断列表长度
                if (PlayManager.getInstance(getActivity()).getCurrentList()
                        .size() >= 1000) {
                    PlayManager
                            .getInstance(getActivity())
                            .getCurrentList()
                            .remove(PlayManager
                                    .getInstance(getActivity()).getCurrentList()
                                    .size() - 1);
                    PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                } else {
                    PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                }
                addJsonToObject();
                musicPlayer();
            }
        });
    }

    /**
     * 触发购买弹窗
     */
    @Override
    public void checkdownMusic(Song tempSong) {
        // Checks run in order: storage permission (which may start a request and return), then a
        // stored user, then login. A missing user returns without any message.
        if (!checkPermission(1))
            return;
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        if (userInfo == null)
            return;
        if (userInfo.isNotLogin()) {
            showToast("亲，要登录才能下载哦~~~");
            return;
        }
        // Sends the uid, token, song id and a fixed mid of 5 to download_readyDownload with a
        // visible progress message. CheckMusicHttpOnNextList turns the reply into the pricing
        // dialog.
        List<String> list = new ArrayList<>();
        list.add("uid=" + userInfo.getUid());
        list.add("token=" + userInfo.getToken());
        list.add("sUrl=" + tempSong.getCustomId());
        list.add("mid=5");

        Subscription subscription = onRequest(list, "download_readyDownload", "正在操作...", false, true, true, mCheckMusiHttpOnNextList = new CheckMusicHttpOnNextList(tempSong));
        addSubscription(subscription);
    }

    @Override
    public boolean checkPermission(int type) {
        // Returns true only when storage write permission is already held. Otherwise it records
        // type in AppConfig.showFloatViewType, shows the explanation dialog, starts an
        // asynchronous request with code 101 and returns false at once. Callers stop there, and
        // the user must retry after granting.
        if (!AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsWrite())) {
            //检查是否有文件权限
            //1.显示权限确认弹窗
            AppConfig.showFloatViewType = type;
            // A one-element array lets the callbacks swap the dialog reference, which a captured
            // local variable cannot be reassigned to do.
            final AlertDialog[] alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), type, false)};
            //权限申请状态监听
            AndPermission.with(getActivity()).requestCode(101).permission(PermissionParams.getStoragePermissionsWrite()).
                    callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantPermissions) {
                            AppDialogUtils.dismiss(alertDialog);
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            // On denial, the explanation dialog is closed and shown again with its
                            // third argument set to true.
                            AppDialogUtils.dismiss(alertDialog);
                            //权限申请失败回调
                            alertDialog[0] = AppDialogUtils.showQXDialog(getActivity(), type, true);
                        }
                    }).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                    // 自定义弹窗
                    AppDialogUtils.rationaleDialog(getActivity(), rationale, type);
                }
            }).start();
            return false;
        }
        return true;
    }

    /**
     * 下载
     */
    private boolean downLoadMP3(Song tempSong, boolean isLow) {
        // Returns true when the call is handled here: a null song, no user, a logged-out user, or
        // a request that was sent. It returns false only for a local song, where nothing happens.
        if (tempSong == null)
            return true;
        if (tempSong.isNet()) {// 是否是网络音乐
            UserInfo userInfo = PreferencesUtil.getUser(getActivity());
            if (userInfo == null)
                return true;
            if (userInfo.isNotLogin()) {
                showToast("亲，要登录才能下载哦~~~");
                return true;
            }

            List<String> list = new ArrayList<>();
            // low is sent as 1 for the lower-quality choice and 0 otherwise. The reply comes back
            // without progress UI and goes to DownLoadHttpOnNextList and then setDownLoadData.
            list.add("low=" + (isLow ? 1 : 0));
            list.add("sUrl=" + tempSong.getCustomId());
            list.add("mid=5");

            Subscription subscription = onRequest(list, "download_downloadAction", "正在操作...", false, true, false, mDownLoadHttpOnNextList = new DownLoadHttpOnNextList(tempSong));
            addSubscription(subscription);
            return true;
        }
        return false;
    }

    private void addJsonToObject() {
        try {
            // Takes the current list on the calling thread. A null or empty list returns without
            // writing, so the last saved PLAYLIST value stays.
            final List<Song> songList = PlayManager.getInstance(getActivity()).getCurrentList();
            if (songList == null || songList.size() <= 0)
                return;
            // The single emitted item only moves the work to the io scheduler, where the list is
            // turned into Gson JSON and saved under "PLAYLIST". Errors there are ignored, and an
            // exception while scheduling is printed.
            Observable.just("").subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(String s) {
                    String value = new Gson().toJson(songList);
                    PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYLIST", value);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isContainsSong(Object[] data) {
        // Does a linear scan comparing customId values; a null song returns false. The callers run
        // it on the io scheduler, so it reads the play list off the main thread.
        Song song = (Song) data[2];
        if (song == null)
            return false;
        List<Song> playLists = PlayManager.getInstance(getActivity()).getCurrentList();
        if (playLists != null) {
            for (int index = 0; index < playLists.size(); index++) {
                if (song.getCustomId().equals(playLists.get(index).getCustomId())
                        ) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showMusicDialog(String songId, Song song, List<Song> songs) {
        Object[] objects = new Object[]{songId, 5, song, 0, songs};
        // Any open menu is dismissed first, so mBottomSheetDialog refers to at most one live menu.
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }

        // The new sheet replaces the field that the onInit click handlers check before they act.
        mBottomSheetDialog = NavigationUtils.showBottomDialog(getActivity(), objects, this);
        setIv_music_collect(iv_music_collect);

    }

    /**
     * Listener for favs_apiCheckFavs replies. It keeps the request's data so that
     * checkCollectSuccess can choose between the menu and icon-only branches by its length.
     */
    class CollectCheckHttpOnNextList extends HttpOnNextListener<ResponseBody> {

        private Object[] data;

        public CollectCheckHttpOnNextList(Object[] data) {
            this.data = data;
        }

        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                // A failure to read the body or to parse the JSON is printed and swallowed,
                // leaving the icon and isCollect as they were.
                String jsonData = responseBody.string();
                checkCollectSuccess(data, jsonData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Closes mRunHourseDialog when the request completes, if one is set.
            if (mRunHourseDialog != null) {
                mRunHourseDialog.dismiss();
            }
        }
    }

    @Override
    public void checkCollectSuccess(Object[] data, String jsonData) throws JSONException {
        // Counts as favourited when the raw body contains "TRUE" anywhere or the code equals
        // "TRUE" ignoring case. Data longer than 3 (the menu's five entries) updates the icon, the
        // accent tint and the label. Shorter data, such as a two-entry array, changes only the
        // icon. VideoDetailDelegete instances get their own pair of icons.
        if (jsonData.contains("TRUE") || "TRUE".equalsIgnoreCase(JsonUtils.getCode(jsonData))) {
            isCollect = true;
            if (data.length > 3) {
                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_dialog_more_collect));
                iv_music_collect.setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_accent), PorterDuff.Mode.SRC_IN);
                tv_music_collect.setText("已收藏");
            } else {
                if (this instanceof VideoDetailDelegete) {
                    iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main_select));
                } else {
                    iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_red));
                }
            }
        } else {
            //未收藏
            isCollect = false;
            if (data.length > 3) {
                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_dialog_more_collect));
                tv_music_collect.setText("收藏到歌单");
            } else {
                // Icon-only and not favourited: a null tag, or any tag other than "white", gives
                // the gray icon, or the white-main icon inside VideoDetailDelegete. Only the
                // String tag "white", in any case, gives the plain white icon. After
                // dialogIsCollect the tag is an Integer, so that view never reaches the white
                // icon.
                if (iv_music_collect.getTag() == null) {
                    if (this instanceof VideoDetailDelegete) {
                        iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main));
                    } else {
                        iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                    }
                } else {
                    if (iv_music_collect.getTag() != null) {
                        if (iv_music_collect.getTag() instanceof String) {
                            if ("white".equalsIgnoreCase((String) iv_music_collect.getTag()))
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white));
                            else {
                                if (this instanceof VideoDetailDelegete) {
                                    iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main));
                                } else {
                                    iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                                }
                            }

                        } else {
                            if (this instanceof VideoDetailDelegete) {
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main));
                            } else {
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                            }
                        }
                    } else {
                        if (this instanceof VideoDetailDelegete) {
                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main));
                        } else {
                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                        }
                    }
                }
            }
        }
    }

    @Override
    public Subscription onRequest(List<String> reqParsms, String acStr, String msg, boolean cache, boolean cancle, boolean isShow, HttpOnNextListener listeners) {
        // Each call builds a new BaseApiImpl around the given listener and the activity, so
        // requests share no request state.
        BaseApi baseApi = new BaseApiImpl(listeners, getRxAppCompatActivity());
        // setMothed gets BaseModel.parseParams(acStr, reqParsms). The cookie times passed are 3
        // with a network and 24 * 3600 = 86400 without one.
        baseApi.setShowProgress(isShow).setCache(cache).setCancel(cancle).setGzip(false)
                .setAc(acStr).setCookieNetWorkTime(3).setCookieNoNetWorkTime(24 * 3600).setMothed(BaseModel.parseParams(acStr, reqParsms));
        if (TextUtils.isEmpty(msg)) {
            baseApi.setProgressMessage("请稍候...");
        } else {
            baseApi.setProgressMessage(msg);
        }
        // Posts the parameter list as a form map to the ac value. bindUntilEvent(DESTROY) ends the
        // request when the activity is destroyed. The work runs on io, and results arrive on the
        // main thread, pass through baseApi as the map function and reach the CommonSubscriber
        // built from the same baseApi. Callers hand the returned Subscription to addSubscription.
        return Http.getHttpService(baseApi).postRequest(baseApi.getAc(), Http.getPostHashMap(reqParsms)).
                compose(baseApi.getRxAppCompatActivity().bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(baseApi).subscribe(new CommonSubscriber<ResponseBody>(baseApi) {
                });
    }

    /**
     * Listener for favs_doJob replies. Like the check listener, it keeps the request data so it
     * can pick the branch by its length.
     */
    class CollectHttpOnNextList extends HttpOnNextListener<ResponseBody> {

        private Object[] data;

        public CollectHttpOnNextList(Object[] data) {
            this.data = data;
        }

        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                // iv_music_collect must be set before the reply arrives. A null view makes this
                // line throw into the catch, leaving isCollect and doFavStatus untouched.
                VLog.e("imageView", iv_music_collect.toString());
                // Clears any accent tint first, so that an unfavourited icon does not keep the
                // colour from an earlier favourite.
                iv_music_collect.clearColorFilter();
                String jsonData = responseBody.string();
                // There are three outcomes. A success whose message contains "取消" means the
                // favourite was removed (doFavStatus(1)). Any other success means it was added
                // (doFavStatus(2)). A non-success code is handled like a removal, including the
                // cancel-success toast in the menu branch.
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                    if (JsonUtils.getMsg(jsonData).contains("取消")) {
                        isCollect = false;
                        doFavStatus(1);
                        if (data.length > 3) {
                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_dialog_more_collect));
                            tv_music_collect.setText("收藏到歌单");
                            showToast("取消收藏成功");
                        } else {
                            // An icon-only removal uses the gray icon unless the tag is the String
                            // "white"; unlike checkCollectSuccess, this branch has no
                            // VideoDetailDelegete variant.
                            if (iv_music_collect.getTag() == null) {
                                iv_music_collect.setImageResource(R.mipmap.icon_collect_gary);
                            } else {
                                if (iv_music_collect.getTag() != null) {
                                    if (iv_music_collect.getTag() instanceof String) {
                                        if ("white".equalsIgnoreCase((String) iv_music_collect.getTag()))
                                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white));
                                        else {
                                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                                        }
                                    } else {
                                        iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                                    }
                                } else {
                                    iv_music_collect.setImageResource(R.mipmap.icon_collect_gary);
                                }
                            }
                        }
                    } else {// 收藏
                        isCollect = true;
                        doFavStatus(2);
                        if (data.length > 3) {
                            iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_dialog_more_collect));
                            iv_music_collect.setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_accent), PorterDuff.Mode.SRC_IN);
                            tv_music_collect.setText("已收藏");
                            showToast("收藏成功");
                        } else {
                            // Added in icon-only mode: the red icon, or the white-main selected
                            // icon inside VideoDetailDelegete. No toast is shown in this mode.
                            if (VipKeKeAppDelegate.this instanceof VideoDetailDelegete) {
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main_select));
                            } else {
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_red));
                            }
                        }
                    }
                } else {
                    // A non-success code is treated as not favourited, with the same views and
                    // toast as a successful removal.
                    isCollect = false;
                    doFavStatus(1);
                    if (data.length > 3) {
                        iv_music_collect.setImageResource(R.mipmap.icon_dialog_more_collect);
                        tv_music_collect.setText("收藏到歌单");
                        showToast("取消收藏成功");
                    } else {
                        if (iv_music_collect.getTag() == null) {
                            if (VipKeKeAppDelegate.this instanceof VideoDetailDelegete) {
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white_main));
                            } else {
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                            }
                        } else {
                            if (iv_music_collect.getTag() != null) {
                                if (iv_music_collect.getTag() instanceof String) {
                                    if ("white".equalsIgnoreCase((String) iv_music_collect.getTag())) {
                                        iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_play_detail_collect_white));
                                    } else
                                        iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                                } else {
                                    iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                                }
                            } else {
                                iv_music_collect.setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_collect_gary));
                            }
                        }
                    }
                }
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

    @Override
    public void showProgressDialog(String text) {
        // Created once with setCancelable(true); later calls only change the message and show the
        // dialog again. An empty text falls back to "请稍候...".
        if (pd == null) {
            pd = new ProgressDialog(getActivity());
            pd.setCancelable(true);
        }
        if (!TextUtils.isEmpty(text)) {
            pd.setMessage(text);
        } else {
            pd.setMessage("请稍候...");
        }
        pd.show();
    }

    @Override
    public void disMissProgress() {
        // Does nothing when no dialog was ever created or when it is already hidden.
        if (pd != null) {
            if (pd.isShowing())
                pd.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the listener references, which as inner-class objects hold this delegate. It then
        // closes the VIP and progress dialogs before super.onDestroy().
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
            if (pd.isShowing())
                pd.dismiss();
            pd = null;
        }
        // Calls unRegister with a new LogDownloadListener on each task in OkDownload's task map.
        // Null tasks are skipped, and any exception is ignored so that super.onDestroy() still
        // runs.
        try {
            Map<String, DownloadTask> map = OkDownload.getInstance().getTaskMap();
            if (map != null) {
                for (String key : map.keySet()) {
                    DownloadTask task = map.get(key);
                    if (task != null)
                        task.unRegister(new LogDownloadListener());
                }
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Same cleanup as onDestroy, except that pd is kept, so a later showProgressDialog reuses
        // it.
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
            Map<String, DownloadTask> map = OkDownload.getInstance().getTaskMap();
            if (map != null) {
                for (String key : map.keySet()) {
                    DownloadTask task = map.get(key);
                    if (task != null)
                        task.unRegister(new LogDownloadListener());
                }
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    /**
     * Called with 1 after a removal or a non-success favs_doJob reply, and with 2 after an add;
     * empty here.
     */
    @Override
    public void doFavStatus(int type) {
    }

    @Override
    public Drawable getDrawableByState() {
        // The tint is a static ColorStateList made once, from the first caller's context, and
        // shared by all instances.
        if (sColorStatePlaying == null)
            initializeColorStateLists(getActivity());

        // With no play service, the still equalizer icon is returned. State 4 returns the animated
        // equalizer, already started, and state 5 returns the still one. Any other state returns
        // null, so callers must accept getting no drawable. Every returned icon gets the same
        // shared tint.
        if (PlayManager.getInstance(getActivity())
                .getPlayService() != null) {
            int state = PlayManager.getInstance(getActivity())
                    .getPlayService().getState();

            // 4：播放中，5：暂停
            if (state == 4) {
                AnimationDrawable drawable = (AnimationDrawable) ContextCompat
                        .getDrawable(getActivity(),
                                com.alvanix.R.drawable.ic_equalizer_white_36dp);
                DrawableCompat.setTintList(drawable, sColorStatePlaying);
                drawable.start();
                return drawable;
            } else if (state == 5) {
                Drawable drawable = ContextCompat.getDrawable(getActivity(),
                        com.alvanix.R.drawable.ic_equalizer1_white_36dp);
                DrawableCompat.setTintList(drawable, sColorStatePlaying);
                return drawable;
            }

            return null;
        } else {
            Drawable drawable = ContextCompat.getDrawable(getActivity(),
                    com.alvanix.R.drawable.ic_equalizer1_white_36dp);
            DrawableCompat.setTintList(drawable, sColorStatePlaying);
            return drawable;
        }
    }

    private static ColorStateList sColorStatePlaying;

    /**
     * Reads the colour through the given context's Resources.getColor(int), and is only called
     * while the static list is still null.
     */
    private static void initializeColorStateLists(Context ctx) {
        sColorStatePlaying = ColorStateList.valueOf(ctx.getResources().getColor(com.alvanix.R.color.app_main_green));
    }

    /**
     * Listener for download_readyDownload replies. It turns the CheckMusic result into the pricing
     * dialog and keeps the Song for the later download request.
     */
    class CheckMusicHttpOnNextList extends HttpOnNextListener<ResponseBody> {

        private Song mSong;

        public CheckMusicHttpOnNextList(Song mSong) {
            this.mSong = mSong;
        }

        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                String jsonData = responseBody.string();
                VLog.i(this, jsonData);
                // A non-success code shows the server message. A success that does not parse shows
                // "获取信息失败！". A body-read or parse exception is printed and passed to onError for a
                // toast.
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
                    CheckMusic checkMusic = (CheckMusic) JsonUtils.parseJsonData2Obj(jsonData, CheckMusic.class);
                    if (checkMusic != null) {
                        String left = "";
                        String center = "";
                        String right = "";
                        // The button texts follow downMp3. A value of 1 gives "立即下载" on the left,
                        // "取消" in the centre and no right button. Anything else gives "开通会员继续下载"
                        // on the left, an empty centre and "取消" on the right.
                        if (checkMusic.getDownMp3() == 1) {
                            left = "立即下载";
                            center = "取消";
                            right = null;
                        } else {
                            left = "开通会员继续下载";
                            center = "";
                            right = "取消";
                        }
                        if (mVipDialog != null)
                            mVipDialog.dismiss();
                        mVipDialog = DialogUtils.showDialogVip(getActivity(), true, com.alvanix.R.layout.dialog_vip, checkMusic.getTitle(), checkMusic.getFileType(),
                                checkMusic.getLength(), checkMusic.getSize(), checkMusic.getBitrate(), checkMusic.getJfmsg(),
                                checkMusic.getCzmsg(), left, center, right, checkMusic.getLow_size(), true, new DialogUtils.DialogOnClickListener() {
                                    @Override
                                    public boolean onSure(View v) {
                                        // The handlers dismiss the dialog through the mVipDialog
                                        // field, so the field must still hold the dialog that was
                                        // just shown. Every path returns false.
                                        int id = v.getId();
                                        if (id == com.alvanix.R.id.tv_left) {
                                            mVipDialog.dismiss();
                                            // The quality choice comes from a Boolean tag stored
                                            // under R.id.tag on the clicked view. A missing tag
                                            // makes this unboxing cast throw.
                                            boolean isLow = (boolean) v.getTag(com.alvanix.R.id.tag);
                                            // For the left button, low quality downloads when
                                            // low_act is 1 and high quality downloads when downMp3
                                            // is 1. Every other case posts the membership event
                                            // and opens OpenVipActivityV3. Example: with downMp3 0
                                            // and low_act 1, choosing low downloads, but choosing
                                            // high opens the VIP page.
                                            if (checkMusic.getDownMp3() == 1 || checkMusic.getLow_act() == 1) {
                                                if (isLow) {
                                                    if (checkMusic.getLow_act() == 1) {
                                                        downLoadMP3(mSong, isLow);// 下载
                                                    } else {
                                                        //充值
                                                        EventPointUtils.Companion.postEvent("download_popup_membership_continue_click", Map.of("song_name", mSong.getTitle() == null ? "" : mSong.getTitle(),
                                                                "song_sUrl", mSong.getsUrl() == null ? "" : mSong.getsUrl()));
                                                        startActivity(OpenVipActivityV3.class);
                                                    }

                                                } else {
                                                    if (checkMusic.getDownMp3() == 1) {
                                                        downLoadMP3(mSong, isLow);// 下载
                                                    } else {
                                                        //充值
                                                        EventPointUtils.Companion.postEvent("download_popup_membership_continue_click", Map.of("song_name", mSong.getTitle() == null ? "" : mSong.getTitle(),
                                                                "song_sUrl", mSong.getsUrl() == null ? "" : mSong.getsUrl()));
                                                        startActivity(OpenVipActivityV3.class);
                                                    }

                                                }
                                            } else {
                                                //充值
                                                EventPointUtils.Companion.postEvent("download_popup_membership_continue_click", Map.of("song_name", mSong.getTitle() == null ? "" : mSong.getTitle(),
                                                        "song_sUrl", mSong.getsUrl() == null ? "" : mSong.getsUrl()));
                                                startActivity(OpenVipActivityV3.class);
                                            }
                                        } else if (id == com.alvanix.R.id.tv_center) {
                                            // The centre button downloads only when downMp3 is not
                                            // 1 but low_act is 1, using the tag's quality. With
                                            // downMp3 1 it is the "取消" button and only closes the
                                            // dialog. With neither flag set it opens the VIP page.
                                            mVipDialog.dismiss();
                                            if (checkMusic.getDownMp3() == 1 || checkMusic.getLow_act() == 1) {
                                                if (checkMusic.getDownMp3() != 1) {
                                                    //仅低品质下载
                                                    downLoadMP3(mSong, (boolean) v.getTag(com.alvanix.R.id.tag));// 下载
                                                }
                                            } else {
                                                //充值
                                                EventPointUtils.Companion.postEvent("download_popup_membership_continue_click", Map.of("song_name", mSong.getTitle() == null ? "" : mSong.getTitle(),
                                                        "song_sUrl", mSong.getsUrl() == null ? "" : mSong.getsUrl()));
                                                startActivity(OpenVipActivityV3.class);
                                            }
                                        } else if (id == com.alvanix.R.id.tv_right) {
                                            mVipDialog.dismiss();
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onCancel(View v) {
                                        return false;
                                    }
                                }
                                , new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        // While either box is checked, the box that just changed
                                        // decides the left label: cbLow follows low_act and the
                                        // other box follows downMp3. With both boxes unchecked,
                                        // the label asks the user to open VIP. Example: with
                                        // downMp3 1 and low_act 0, toggling cbHeight shows "立即下载",
                                        // while toggling cbLow shows "开通会员继续下载".
                                        CheckBox cbLow = (CheckBox) mVipDialog.findViewById(com.alvanix.R.id.cbLow);
                                        CheckBox cbHeight = (CheckBox) mVipDialog.findViewById(com.alvanix.R.id.cbHeight);
                                        boolean b1 = cbLow.isChecked();
                                        boolean b2 = cbHeight.isChecked();
                                        if (b1 || b2) {
                                            if (buttonView.getId() == com.alvanix.R.id.cbLow) {
                                                if (checkMusic.getLow_act() == 1) {
                                                    TextView tv_left = (TextView) mVipDialog.findViewById(com.alvanix.R.id.tv_left);
                                                    tv_left.setText("立即下载");
                                                } else {
                                                    TextView tv_left = (TextView) mVipDialog.findViewById(com.alvanix.R.id.tv_left);
                                                    tv_left.setText("开通会员继续下载");
                                                }
                                            } else {
                                                if (checkMusic.getDownMp3() == 1) {
                                                    TextView tv_left = (TextView) mVipDialog.findViewById(com.alvanix.R.id.tv_left);
                                                    tv_left.setText("立即下载");
                                                } else {
                                                    TextView tv_left = (TextView) mVipDialog.findViewById(com.alvanix.R.id.tv_left);
                                                    tv_left.setText("开通会员继续下载");
                                                }
                                            }
                                        } else {
                                            TextView tv_left = (TextView) mVipDialog.findViewById(com.alvanix.R.id.tv_left);
                                            tv_left.setText("开通会员继续下载");
                                        }
                                    }
                                }
                        );

                        // Set before show() so that the exposure event is posted for this showing.
                        mVipDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog) {
                                //曝光埋点
                                EventPointUtils.Companion.postEvent("music_download_popup_exposure");
                            }
                        });

                        mVipDialog.show();
                    } else {
                        showToast("获取信息失败！");
                    }


                } else {
                    showToast(JsonUtils.getMsg(jsonData));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse and UI exceptions go through onError, which toasts ExceptionEngine's text.
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToast(ExceptionEngine.handleException(e, ""));
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

    private boolean setDownLoadData(String jsonData, final Song mSong) throws JSONException {
        // Returns true when it stops early: a non-success code, which toasts the server message,
        // or a blank downUrl. Otherwise it toasts the server message and returns false after
        // either starting a download or asking the user first.
        String errorCode = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(errorCode)) {
            final String downUrl = JsonUtils.getByKeyInData(jsonData, "downUrl");
            if (StringHelper.isEmpty(downUrl)) {
                showToast("无法下载,请检查链接！");
                return true;
            }

            showToast(JsonUtils.getMsg(jsonData));

            // Looks for an earlier download record keyed by the song's tingUrl whose extra1 holds
            // a Song. If that Song's path file still exists, the user confirms before a new
            // download starts. Every other case starts the download at once.
            Progress progress = DownloadManager.getInstance().get(mSong.getTingUrl());
            if (progress != null && progress.extra1 != null) {
                Song song = (Song) progress.extra1;
                if (song != null) {
                    File file = new File(song.getPath());
                    if (file.exists()) {
                        // Both buttons return false; only onSure starts the new download.
                        showDialogOnSure("已经下载过了，是否重新下载？", true, new DialogUtils.DialogOnClickListener() {
                            @Override
                            public boolean onSure(View v) {
                                // Each start goes through DataServiceUtils.doSingleFileService2
                                // with downUrl and forwards its two log streams to the taskLog and
                                // downLog hooks. The returned task replaces mDownloadTask.
                                mDownloadTask = DataServiceUtils.doSingleFileService2(getActivity(), true, mSong, downUrl, new Listeners() {
                                    @Override
                                    public void log(String tag, Object msg) {
                                        taskLog(tag, msg);
                                    }
                                }, new Listeners() {
                                    @Override
                                    public void log(String tag, Object msg) {
                                        downLog(tag, msg);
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
                        mDownloadTask = DataServiceUtils.doSingleFileService2(getActivity(), true, mSong, downUrl, new Listeners() {
                            @Override
                            public void log(String tag, Object msg) {
                                taskLog(tag, msg);
                            }
                        }, new Listeners() {
                            @Override
                            public void log(String tag, Object msg) {
                                downLog(tag, msg);
                            }
                        });
                    }
                } else {
                    mDownloadTask = DataServiceUtils.doSingleFileService2(getActivity(), true, mSong, downUrl, new Listeners() {
                        @Override
                        public void log(String tag, Object msg) {
                            taskLog(tag, msg);
                        }
                    }, new Listeners() {
                        @Override
                        public void log(String tag, Object msg) {
                            downLog(tag, msg);
                        }
                    });
                }
            } else {
                mDownloadTask = DataServiceUtils.doSingleFileService2(getActivity(), true, mSong, downUrl, new Listeners() {
                    @Override
                    public void log(String tag, Object msg) {
                        taskLog(tag, msg);
                    }
                }, new Listeners() {
                    @Override
                    public void log(String tag, Object msg) {
                        downLog(tag, msg);
                    }
                });
            }
        } else {
            showToast(JsonUtils.getMsg(jsonData));
            return true;
        }
        return false;
    }

    /**
     * Listener for download_downloadAction replies. Both network and cached bodies go through
     * setDownLoadData, and failures toast ExceptionEngine's text.
     */
    public class DownLoadHttpOnNextList extends HttpOnNextListener<ResponseBody> {

        private Song mSong;

        public DownLoadHttpOnNextList(Song mSong) {
            this.mSong = mSong;
        }

        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                String jsonData = responseBody.string();
                setDownLoadData(jsonData, mSong);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String value, boolean isGzip) {
            super.onCacheNext(value, isGzip);
            try {
                setDownLoadData(value, mSong);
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

    @Override
    public void saveUserDetail(String tag, boolean isCache, boolean showProgress, HttpOnNextListener<ResponseBody> listeners) {
        // Only the key "main" exists in the map, so any other tag yields null and the call on it
        // throws.
        IModel iModel = getiModelMap().get(tag);
        Subscription subscription = ((MainModel) iModel).user_detail(isCache, showProgress, getRxAppCompatActivity(), listeners);
        addSubscription(subscription);
    }

    /**
     * Receives the downLog listener output from each download started in setDownLoadData; empty
     * here.
     */
    @Override
    public void downLog(String tag, Object msg) {

    }

    /**
     * Receives the taskLog listener output from each download started in setDownLoadData; empty
     * here.
     */
    @Override
    public void taskLog(String tag, Object msg) {

    }

    /**
     * Runs after a download-row tap, once checkdownMusic has been called; empty here.
     */
    @Override
    public void musicDownload() {

    }

    /**
     * Runs after each collect-row tap in the song menu; empty here.
     */
    @Override
    public void musicCollect() {
    }

    /**
     * Runs after each share-row tap, whether or not anything was shared; empty here.
     */
    @Override
    public void musicShared() {
    }

    /**
     * Runs after a new song is added or started in dialogAddNext, dialogPlayMusic and
     * handleMessage, and when their background checks fail; empty here.
     */
    @Override
    public void musicPlayer() {
    }

    @Override
    public void dialogPlay(Object[] data) {

    }

    @Override
    public void dialogNextPaly(Object[] data) {


    }

    @Override
    public void dismiss() {
        if (mRunHourseDialog != null && mRunHourseDialog.isShowing()) {
            mRunHourseDialog.dismiss();
        }
    }

    /**
     * Last listener made for each request kind. Every new request replaces it, and the destroy
     * callbacks set all of them to null except mCheckMusiHttpOnNextList.
     */
    public CollectHttpOnNextList collectHttpOnNextList;
    public DownLoadHttpOnNextList mDownLoadHttpOnNextList;
    public CheckMusicHttpOnNextList mCheckMusiHttpOnNextList;
    public CollectCheckHttpOnNextList collectCheckHttpOnNextList;

    /**
     * Blocks a second order while one is in flight. openVip sets it before subscribing and clears
     * it in onNext, onError and onComplete; doQueryOrderState's onNext also clears it.
     */
    public boolean isRequest = false;
    /**
     * Order id from the last successful createOrder reply; doQueryOrderState does nothing while it
     * is empty. A failed read keeps the previous value.
     */
    public String queryOrder;

    public void openVip(int payType, VipCharge.ComboDTO.ComboAryDTO mChargeUnit, String mid, String url) {
        // Guards run in order: an order already running, a package id of 0 (no package chosen),
        // and, for payType 2, a WeChat app below TIMELINE_SUPPORTED_VERSION. Each guard shows a
        // toast and returns.
        if (isRequest) {
            showToast("请求正在进行中，请稍等...");
            return;
        }
        if (mChargeUnit.getId() == 0) {
            ToastUtils.show("请选择套餐！！！");
            return;
        }
        if (payType == 2) {
            if (weChatApiPay.getWXAppSupportAPI() < TIMELINE_SUPPORTED_VERSION) {
                showToast("不支持微信支付");
                return;
            }
        }
        isRequest = true;
        // Posts order_createOrder with sUrl, mid, the package id as recharge, and payType, and
        // signs the parameters. The string body is adapted into an RxJava 2 Observable that runs
        // on io and delivers results on the main thread.
        io.reactivex.Observable observable = OkGo.<String>post(HostConstants.BASE_URL + "api.php?ac=order_createOrder")
                .tag(this)
                .params("ac", "order_createOrder")
                .params("sUrl", url)
                .params("mid", mid)
                .params("recharge", mChargeUnit.getId())
                .params("payType", payType)
                .paramsSign()
                .converter(new StringConvert())
                .adapt(new ObservableBody());
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        try {
                            // Cleared first, so that a parse failure below still leaves new orders
                            // unblocked.
                            isRequest = false;
                            String value = (String) o;
                            VLog.e("info", value);
                            Log.e("------------", value);
                            if (HostConstants.SUCCESS.equals(JsonUtils.getCode(value))) {
                                // Inside onNext this String payType comes from the reply and picks
                                // the SDK: "ALIPAY_APP" goes to Alipay, and any other value goes
                                // to WeChat. onError below sees the method's int payType instead,
                                // so its failure event follows what was requested.
                                String payType = JsonUtils.getByKeyInData(value, "payType");//ALIPAY_APP：支付宝充值
                                try {
                                    queryOrder = JsonUtils.getByKeyInData(value, "order");
                                } catch (Exception e) {
                                }
                                if ("ALIPAY_APP".equals(payType)) {
                                    parsePayResultAlipay(value);
                                } else {
                                    parsePayResultWechat(value);
                                }

                            } else {
                                showToast(JsonUtils.getMsg(value));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures toast ExceptionEngine's text and post a WeChat failure event
                        // for payType 2, or an Alipay failure event for any other value.
                        isRequest = false;
                        showToast(ExceptionEngine.handleException(e, "order_createOrder"));
                        if (2 == payType) {//微信支付
                            EventPointUtils.Companion.postEvent("recharge_center_wechat_pay_failed", Map.of("order_createOrder_errorMsg", "" + e.getMessage()));
                        } else {
                            EventPointUtils.Companion.postEvent("recharge_center_alipay_pay_failed", Map.of("order_createOrder_errorMsg", "" + e.getMessage()));
                        }
                    }

                    @Override
                    public void onComplete() {
                        isRequest = false;
                    }
                });
    }


    /**
     * 微信支付
     */
    private void parsePayResultWechat(String jsonData) throws JSONException {
        // The payData inside the reply is parsed as WXPayResult. A missing result or an empty
        // appId shows "微信暂不支持" and sends nothing.
        String payData = JsonUtils.getByKeyInData(jsonData, "payData");
        LogUtils.i("resultInfo", "wx - old", payData);

        WXPayResult wxPayResult = (WXPayResult) JsonUtils.parseJson2Obj(payData, WXPayResult.class);
        if (wxPayResult == null || TextUtils.isEmpty(wxPayResult.getAppId())) {
            showToast("微信暂不支持");
        } else {
            PayReq request = new PayReq();
            request.appId = wxPayResult.getAppId();
            request.partnerId = wxPayResult.getMCH_ID();
            request.prepayId = wxPayResult.getPREPAY_ID();
            request.nonceStr = wxPayResult.getNONCE_STR();
            request.timeStamp = wxPayResult.getTimeStr();
            // packageValue is fixed to "Sign=WXPay", and extData joins the trade type and device
            // info as key=value pairs. The outcome comes back later as a UserEvent of type 28,
            // handled in onUserEvent.
            request.packageValue = "Sign=WXPay";
            request.sign = wxPayResult.getPaySign();
            request.extData = "tradeType=" + wxPayResult.getTRADE_TYPE() + "&deviceInfo=" + wxPayResult.getDEVICE_INFO();
            weChatApiPay.sendReq(request);
        }
    }


    /**
     * Time of the last Alipay launch, in milliseconds. A new launch within 3000 ms of it completes
     * without paying. Example: after a launch at t, a retry at t + 2000 ms is dropped, and a retry
     * at t + 3500 ms runs.
     */
    private long aliPayTime = 0;//支付宝充值时间防止多次触发。

    /**
     * 支付宝支付
     */
    private void parsePayResultAlipay(String jsonData) throws JSONException {
        // Removes every "amp;", so "a=1&amp;b=2" becomes "a=1&b=2" before the SDK sees it.
        final String payData = JsonUtils.getByKeyInData(jsonData, "payData").replaceAll("amp;", "");
        VLog.e("parseJsonData", payData);
        ObservaleUtils.asyncTask(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    if (System.currentTimeMillis() - aliPayTime <= 3000) {
                        subscriber.onCompleted();
                        return;
                    }
                    aliPayTime = System.currentTimeMillis();
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 blocks until the Alipay flow ends and returns its result map, which is
                    // then emitted to the subscriber; any exception goes to onError.
                    Map<String, String> result = alipay.payV2(payData, true);
                    subscriber.onNext(result);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }

        }, new Subscriber<Map<String, String>>() {
            // Shows the progress dialog when subscribed and hides it on completion. The result map
            // is wrapped in a Message with what set to SDK_PAY_FLAG and posted through
            // sendMessage, so payResult runs from handleMessage.
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("");
            }

            @Override
            public void onCompleted() {
                disMissProgress();
            }

            @Override
            public void onError(Throwable e) {
                // SDK errors only post a failure event; no toast is shown.
                EventPointUtils.Companion.postEvent("recharge_center_alipay_pay_failed", Map.of("alipay_sdk", "" + e.getMessage()));
            }

            @Override
            public void onNext(Map<String, String> result) {
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                sendMessage(msg);
            }
        });

    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        // super.handleMessage runs first for every message. Case 8080 expects obj = {data, isCon},
        // with the Song in data[2], and repeats dialogPlayMusic's logic. SDK_PAY_FLAG passes the
        // Alipay map to payResult, and other codes are left to super.
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case 8080://歌曲播放
            {
                final Object[] params = (Object[]) msg.obj;
                final Object[] data = (Object[]) params[0];
                final boolean isCon = (boolean) params[1];
                final Song song = (Song) data[2];
                // A null Song returns straight away, so nothing more runs for this message.
                if (song == null)
                    return;
                if (isCon) {
                    PlayManager.getInstance(getActivity())
                            .dispatch(
                                    song,
                                    "EventBusType.EVENTBUS_MAIN_LISTENER_SONG");
                    return;
                }
                //判断列表长度
                if (PlayManager.getInstance(getActivity()).getCurrentList()
                        .size() >= 1000) {
                    PlayManager
                            .getInstance(getActivity())
                            .getCurrentList()
                            .remove(PlayManager
                                    .getInstance(getActivity()).getCurrentList()
                                    .size() - 1);
                    PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                } else {
                    PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                }
                addJsonToObject();
                musicPlayer();
            }
            break;
            case SDK_PAY_FLAG: { //支付宝充值
                payResult(msg);
                break;
            }
        }

    }

    public void payResult(Message msg) {
        @SuppressWarnings("unchecked")
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
        if (resultInfo != null) {
            System.out.println("resultInfo=" + resultInfo);
        }

        // 9000 toasts success, posts the success event and calls payResultSuccess. 8000, 4000,
        // 6001, 6002 and 6004 each post a failure event carrying their own toast text. Any other
        // status posts the memo and toasts "支付失败(<status>)". No branch here calls payREsultFaild.
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(KeKeDJApplication.getContext(), "支付成功！", Toast.LENGTH_SHORT).show();
            EventPointUtils.Companion.postEvent("recharge_center_alipay_pay_success");
            payResultSuccess();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            EventPointUtils.Companion.postEvent("recharge_center_alipay_pay_failed", Map.of("order_createOrder_errorMsg", "正在处理中，支付结果未知！"));
            Toast.makeText(KeKeDJApplication.getContext(), "正在处理中，支付结果未知！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultStatus, "4000")) {
            // 该笔订单支付失败
            EventPointUtils.Companion.postEvent("recharge_center_alipay_pay_failed", Map.of("order_createOrder_errorMsg", "订单支付失败！"));
            Toast.makeText(KeKeDJApplication.getContext(), "订单支付失败！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            // 该笔订单支付中途取消
            EventPointUtils.Companion.postEvent("recharge_center_alipay_pay_failed", Map.of("order_createOrder_errorMsg", "您已经取消支付！"));
            Toast.makeText(KeKeDJApplication.getContext(), "您已经取消支付！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultStatus, "6002")) {
            // 该笔订单网络出错
            EventPointUtils.Companion.postEvent("recharge_center_alipay_pay_failed", Map.of("order_createOrder_errorMsg", "网络连接出错，请查看您的网络！"));
            Toast.makeText(KeKeDJApplication.getContext(), "网络连接出错，请查看您的网络！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultStatus, "6004")) {
            EventPointUtils.Companion.postEvent("recharge_center_alipay_pay_failed", Map.of("order_createOrder_errorMsg", "支付结果未知！"));

            Toast.makeText(KeKeDJApplication.getContext(), "支付结果未知！", Toast.LENGTH_SHORT).show();
        } else {
            //其它结果
            EventPointUtils.Companion.postEvent("recharge_center_alipay_pay_failed", Map.of("order_createOrder_errorMsg", payResult.getMemo()));
            Toast.makeText(KeKeDJApplication.getContext(), "支付失败(" + resultStatus + ")", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCallback(BottomSheetDialog v) {
        return false;
    }

    @Override
    public boolean onFinish(BottomSheetDialog v) {
        return false;
    }

    /**
     * With ThreadMode.MAIN, EventBus calls this on the main thread once the object is registered.
     * Type 28 carries a WeChat BaseResp: ERR_OK calls payResultSuccess, ERR_COMM calls
     * payREsultFaild, and other codes, such as a user cancel, do nothing. Any exception, such as
     * data of another type, is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        try {
            // 微信支付回调
            if (event.type == 28) {
                BaseResp baseResp = (BaseResp) event.data;
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    payResultSuccess();
                } else if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
                    payREsultFaild();
                }
            }
        } catch (Exception e) {

        }

    }

    public void doUserDetail() {
        // Runs only for a logged-in user. It asks user_detail for cached data without progress,
        // and the cached and network replies both reach userDetailListeners.
        if (PreferencesUtil.isLogin(getActivity(), false, "请登录后操作！")) {
            MainModel mainModel = new MainModel();
            Subscription subscription = mainModel.user_detail(true, false, getRxAppCompatActivity(), userDetailListeners);
            addSubscription(subscription);
        }
    }

    /**
     * Shared listener for user_detail. Cached values and fresh bodies both go through onUserInfo,
     * and errors are toasted through showToastError.
     */
    HttpOnNextListener<ResponseBody> userDetailListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                String jsonData = responseBody.string();
                onUserInfo(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String value, boolean isGzip) {
            super.onCacheNext(value, isGzip);
            try {
                onUserInfo(value);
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

    private void onUserInfo(String jsonData) throws Exception {
        String code = JsonUtils.getCode(jsonData);
        // On success, the parsed user is saved and its uid, login and VIP flags are copied to
        // ParamsConfig. resultGiftConfig then gets the popup config and refreshInitUser runs. A
        // user that does not parse changes nothing, and a non-success code toasts the message.
        if (HostConstants.SUCCESS.equals(code)) {
            UserInfo userInfo = (UserInfo) JsonUtils.parseJsonData2Obj(jsonData, UserInfo.class);
            if (userInfo != null) {
                PreferencesUtil.saveUser(getActivity(), userInfo, false);
                try {
                    // The ParamsConfig fields are static, so the new values are visible app-wide.
                    // An exception while copying them is printed, and the hooks below still run.
                    ParamsConfig.userUid = userInfo.getUid();
                    ParamsConfig.userLoginState = userInfo.isLogin();
                    ParamsConfig.isVip = userInfo.isAllVip();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultGiftConfig(userInfo.getPopup());
                refreshInitUser();
            }
        } else {
            showToast(JsonUtils.getMsg(jsonData));
        }
    }

    /**
     * Receives the popup config from each successful user refresh; empty here.
     */
    public void resultGiftConfig(GiftPopupConfig popup) {

    }

    /**
     * Runs after the refreshed user has been saved; empty here.
     */
    public void refreshInitUser() {

    }

    /**
     * Called for Alipay status 9000 and for WeChat ERR_OK. It refreshes the stored user, then asks
     * the server to sync queryOrder.
     */
    public void payResultSuccess() {
        doUserDetail();
        doQueryOrderState();
    }

    @Override
    public void addVideoCount(String shareKBType) {

    }

    public void doQueryOrderState() {
        UserInfo user = PreferencesUtil.getUser(getActivity());
        // Needs a logged-in user and a stored order id. The request sends uid, token and client as
        // headers and orderid as a signed parameter. Only a non-success reply shows its message,
        // followed by "!!!"; success and transport errors stay silent.
        if (user.isNotLogin() || TextUtils.isEmpty(queryOrder))
            return;
        io.reactivex.Observable observable = OkGo.<String>post(HostConstants.BASE_URL + "api.php?dir=zsincerpay&m=plugin&do=queryOrder")
                .tag(this)
                .headers("uid", user.getUid())
                .headers("token", user.getToken())
                .headers("client", "Android")
                .params("orderid", queryOrder)
                .paramsSign()
                .converter(new StringConvert())
                .adapt(new ObservableBody());
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        try {
                            // Also clears openVip's in-flight flag, as a side effect of the sync
                            // reply.
                            isRequest = false;
                            String value = (String) o;
                            VLog.e("同步订单状态", value);
                            Log.e("------------", value);
                            if (!HostConstants.SUCCESS.equals(JsonUtils.getCode(value))) {
                                showToast(JsonUtils.getMsg(value) + "!!!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs for a WeChat ERR_COMM result; empty here.
     */
    private void payREsultFaild() {

    }

    /**
     * The ProgressListener callbacks for download start, progress, error, finish and removal are
     * all empty here.
     */
    @Override
    public void onStart(Progress progress) {

    }

    @Override
    public void onProgress(Progress progress) {

    }

    @Override
    public void onError(Progress progress) {

    }

    @Override
    public void onFinish(File file, Progress progress) {

    }

    @Override
    public void onRemove(Progress progress) {

    }

    /**
     * The bottom dialog's download entry does nothing here; the menu's download row goes through
     * checkdownMusic instead.
     */
    @Override
    public void dialogDownLoad(Object[] data) {

    }

}
