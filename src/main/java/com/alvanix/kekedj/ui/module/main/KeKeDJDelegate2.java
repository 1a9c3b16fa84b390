/*
 * Drives the app's main screen: a four-tab fragment host, a round mini-player button that spins
 * and shows a circular progress ring, and a chain of check-in and gift dialogs. PlayManager
 * callbacks, EventBus events and handler messages all feed into shared view state (isStart,
 * currentValue, objectAnimator, prePosition) that the animation and tab methods read and update.
 * Startup runs through initWidget, which calls initViews, initListeners and initDatas in that
 * order. It then queues a delayed version check (message 909) and a one-minute keep-alive loop. A
 * delayed message 666 restores the saved play list, and onResume and onDestroy register and
 * unregister the player callbacks in pairs.
 */
package com.alvanix.kekedj.ui.module.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.faorg.eason.addtocart.AddCartAnimation;
import com.gyf.immersionbar.ImmersionBar;
import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.R;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.databinding.ActivityKeKeDj2Binding;
import com.alvanix.csdj.event_models.OpenSongLibraryBannerAutoPlayEvent;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.csdj.ui.activity.SplashLoginActivity;
import com.alvanix.csdj.ui.dialog.PointsCheckInSpringDialog;
import com.alvanix.csdj.ui.dialog.WLDialog;
import com.alvanix.csdj.ui.fragment.SongLibraryFragment;
import com.alvanix.csdj.utils.CommonUtil;
import com.alvanix.event.UserEvent;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.base.VipKeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EqEvent;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.manager.ruler.Rulers;
import com.alvanix.kekedj.model.Album;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.VipCharge;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.appmenu.TabMeFragment;
import com.alvanix.kekedj.ui.module.main.csj.ShowDJXOrShowDSP;
import com.alvanix.kekedj.ui.module.main.music.MusicStockFragment;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.ui.module.main.shop.view.GoodDetailActivity;
import com.alvanix.kekedj.ui.module.main.video.VideoListFragment;
import com.alvanix.kekedj.ui.module.necessary.account.UserIntegralActivity;
import com.alvanix.kekedj.ui.module.plaly.PlayDetailActivity;
import com.alvanix.kekedj.ui.module.plaly.SimpleAgent;
import com.alvanix.kekedj.ui.start.IndexAdBean;
import com.alvanix.kekedj.utils.AppDialogUtils;
import com.alvanix.kekedj.utils.EqualizerUtil;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.kekedj.utils.VersionUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.model.GiftPopupConfig;
import com.alvanix.model.ParamsConfig;
import com.alvanix.model.UserInfo;
import com.alvanix.model.Version;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.HandlerUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the player callbacks, it acts as the animator update listener that records the button's
 * angle and as a drawer listener whose methods do nothing.
 */
public class KeKeDJDelegate2 extends VipKeKeAppDelegate implements
        PlayManager.Callback,
        PlayManager.ProgressCallback,
        ValueAnimator.AnimatorUpdateListener,
        DrawerLayout.DrawerListener {

    /**
     * Tab indices shared by mFragments, mTabImageArr and mTabTextArr: 0 is the music stock tab, 1
     * the song library, 2 the video list, 3 the "me" tab.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    /**
     * Rotation animator of the play button; startAnimation builds a new one each time, while
     * pauseAnimation, stopAnimation and onDestroy cancel or end whichever one is current.
     */
    ObjectAnimator objectAnimator;
    private final ImageView[] mTabImageArr = new ImageView[4];
    private final TextView[] mTabTextArr = new TextView[4];
    private final SupportFragment[] mFragments = new SupportFragment[4];
    /**
     * Index of the tab now shown; it starts at 0, matching FIRST, which loadMultipleRootFragment
     * shows first, and onclickTab updates it after each switch.
     */
    private int prePosition;
    /**
     * True while the button rotation runs; checkPlayStatus, onPause and state 4 test it so a
     * second animator isn't started, and pauseAnimation uses it so it doesn't pause twice.
     */
    private boolean isStart;
    /**
     * Last angle reported by onAnimationUpdate; startAnimation uses it so a resumed rotation
     * continues from where the pause left the button, and stopAnimation sets it back to 0.
     */
    private float currentValue;
    /**
     * Set when the play service connects through the play-button path, and cleared again when
     * state 4 arrives.
     */
    private boolean isNeedSeekto;

    /**
     * Check-in dialog, built at most once per delegate in initWidget; its dismiss listener may
     * chain straight into the gift tips dialog.
     */
    private PointsCheckInSpringDialog JfDialog;
    /**
     * Countdown of the open-gift dialog, held in a field so a newly opened dialog can cancel the
     * timer of the previous one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by resultGiftConfig; every gift dialog reads it, so none of them may be shown before the
     * config has arrived.
     */
    GiftPopupConfig giftPopupConfig;
    /**
     * Kept so that showGiftTipsDialog can tell whether a copy is already on screen.
     */
    private Dialog giftTipsDialog;

    /**
     * Stores the first model under "KeKeDJ", the key every request below looks up; any extra
     * models are dropped, and calling it with no models throws an ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> modelMap = new LinkedHashMap<>();
        modelMap.put("KeKeDJ", iModels[0]);
        return modelMap;
    }

    /**
     * Builds a new MainModel and a new map on each call, so each request in this class runs
     * against a fresh model instance.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    /**
     * Holds the binding from create; every view access below goes through it, so it must not be
     * used before create has run.
     */
    public ActivityKeKeDj2Binding mViewBinding;

    @Override
    public ViewDataBinding create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes that the binding super.create inflates is the one for the layout
        // returned by getRootLayoutId.
        mViewBinding = (ActivityKeKeDj2Binding) super.create(inflater, container, savedInstanceState);
        return mViewBinding;
    }

    /**
     * Type 6 opens the goods detail page for the event's gid, and type 7 clears the "date" flag.
     * Types 8, 9 and 10 simulate a tap on the video, music and DJ tab bars so the same click
     * handling runs as for a user tap. Type 9 then also posts RefreshType(99), and any other type
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshType event) {
        if (event.getType() == 6) {
            Bundle bundle = new Bundle();
            bundle.putString("ID", event.getGid());
            startActivity(GoodDetailActivity.class, bundle);
        }else if (event.getType() == 7){
            SharedManager.clearFlag("date");
        }else if (event.getType()==8){
            mViewBinding.tabLayoutVideo.performClick();
        }else if (event.getType()==9){
            mViewBinding.tabLayoutMusic.performClick();
            EventBus.getDefault().post(new RefreshType(99));
        }else if (event.getType()==10){
            mViewBinding.tabLayoutDj.performClick();
        }
    }

    /**
     * Switches to the tab named by KEY_CURRENT_PAGE_INDEX, or to tab 0 when the extra is missing.
     * An index outside 0..3 makes onclickTab throw on the array access; that error is caught here
     * and only printed, unless the index equals the current tab, in which case onclickTab returns
     * first.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            int position = intent.getIntExtra("KEY_CURRENT_PAGE_INDEX",0);
            Log.e("onNewIntent", "onNewIntent: 33   position = "+position );
            onclickTab(position);
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    public void beforSetContentView(Bundle savedInstanceState) {

    }

    public void afterSetContentView(Bundle savedInstanceState) {

    }

    @Override
    public int getRootLayoutId() {
        return com.alvanix.csdj.R.layout.activity_ke_ke_dj2;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ImmersionBar bar = ImmersionBar.with(getActivity()).statusBarColor(R.color.app_theme_main_color);
        setSystemStatus(bar, false);
        // A user flagged with isTel 1, while AppConfig requires phone authentication, is sent to
        // the login screen (request code 10003), every activity is finished, and the return skips
        // all setup below, event registration included.
        if (getActivity()!=null){
            UserInfo user = PreferencesUtil.getUser(getActivity());
            if (user!=null && user.getIsTel()==1 && AppConfig.isNeedTelAuth){
                ToastUtils.show("退出");
                Intent intent2 = new Intent(getActivity(), SplashLoginActivity.class);
                this.getActivity().startActivityForResult(intent2, 10003);
                AppManager.getAppManager().finishAllActivity();
                return;
            }
        }
        EventBusType.register(this);
        // Resets the ring: a max of 0 is turned into 100 by setCircleProgress, so the ring starts
        // empty.
        setCircleProgress(0, 0);

        EqualizerUtil eq = new EqualizerUtil();
        eq.initData();

        // A launch intent that carries an "ID" extra opens that goods detail page on top of the
        // main screen straight away.
        Bundle bundle1 = getActivity().getIntent().getExtras();
        if (bundle1 != null) {
            String id = bundle1.getString("ID");
            if (!TextUtils.isEmpty(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", id);
                startActivity(GoodDetailActivity.class, bundle);
            }
        }

        initViews();
        initListeners();
        initDatas();

        // Message 909 is handled in handleMessage, which starts the version request three seconds
        // after setup.
        getMyHandler().sendEmptyMessageDelayed(909, 3000);
        doLooperKeepAlive();

        // The close button hides the whole points banner; the GIF icon opens the points page.
        PlayManager.getInstance(getActivity()).checkVipSwitchUrlState();
        getView(com.alvanix.csdj.R.id.ivCloseJfTips).setOnClickListener(v -> {
           getView(com.alvanix.csdj.R.id.llJf).setVisibility(View.GONE) ;
        });

        ImageView ivJfTips = get(com.alvanix.csdj.R.id.ivJfTips);
        Glide.with(getActivity()).load(com.alvanix.csdj.R.drawable.jf).asGif().into(ivJfTips);
        ivJfTips.setOnClickListener(v -> startActivity(UserIntegralActivity.class));
        // The check-in dialog is skipped when the stored time lies inside the current date range
        // as judged by CommonUtil; a stored -1 counts as never shown.
        if (JfDialog==null) {
            long closeJfTipsDialog = PreferencesUtil.getCloseJfTipsDialog(getActivity());
            boolean isClosed =CommonUtil.INSTANCE.isWithinCurrentDateRange(closeJfTipsDialog)&&closeJfTipsDialog!=-1;
            if (!isClosed){
                JfDialog = new PointsCheckInSpringDialog(getActivity(),null);
                JfDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // The time is saved when the dialog shows rather than when it closes, so
                        // it stays hidden for the rest of that range even if the app is killed
                        // while it is open.
                        PreferencesUtil.setCloseJfTipsDialog(getActivity(), System.currentTimeMillis());
                    }
                });
                JfDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // If the gift config arrived while this dialog was up, the gift dialog
                        // that resultGiftConfig held back is shown now.
                        if (jfDialogDismissAfterNeedAutoShowGiftDialog) {
                            showGiftTipsDialog();
                        }
                    }
                });
                JfDialog.show();
            }
        }

    }

    @Override
    public void resultGiftConfig(GiftPopupConfig giftPopupConfig) {
        try {
            this.giftPopupConfig = giftPopupConfig;
            if (!giftPopupConfig.isShow()) {
                getView(com.alvanix.csdj.R.id.llGift).setVisibility(View.GONE);
                return;
            }
            boolean closeGiftTipsEnter = PreferencesUtil.getCloseGiftTipsEnter(getActivity());
            if (closeGiftTipsEnter) {
                getView(com.alvanix.csdj.R.id.llGift).setVisibility(View.GONE);
                return;
            }
            boolean closeGiftTipsDialog = PreferencesUtil.getCloseGiftTipsDialog(getActivity());
            if (closeGiftTipsDialog) {
                return;
            }
            ImageView ivGiftTips = get(com.alvanix.csdj.R.id.ivGirtTips);
            Glide.with(getActivity()).load(giftPopupConfig.getPhoto()).into(ivGiftTips);
            // wait for the check-in dialog to close before showing the gift dialog
            if (JfDialog!=null && JfDialog.isShowing()) {
                jfDialogDismissAfterNeedAutoShowGiftDialog = true;
                return;
            }
            showGiftTipsDialog();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Counts one-minute keep-alive ticks between ad refreshes; it starts at 1.
     */
    private int looperCount = 1;
    // keep-alive ping every minute; the ad list is refreshed every fifth round
    private void doLooperKeepAlive() {
        getAdList();
        doIndexAlive();
        HandlerUtils.sendMessage(898911, new Runnable() {
            @Override
            public void run() {
                // Once the activity is gone or finishing, the runnable returns without
                // rescheduling itself, which ends the loop.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Rescheduling comes before the work so the chain keeps running on time; the alive
                // request goes through handler message 909011 rather than a direct call.
                HandlerUtils.sendMessage(898911, this, 60 * 1000);
                getMyHandler().sendEmptyMessage(909011);
                // From 1, the ticks raise the count to 2, 3, 4, 5 and 6; the fifth tick reaches 6,
                // refreshes the ads and resets to 1, so ads reload at minutes 5, 10, 15 and so on.
                looperCount++;
                if (looperCount >= 6) {
                    looperCount = 1;
                    getAdList();
                }
            }
        }, 60 * 1000);
    }

    @Override
    public void initViews() {
        super.initViews();
        SupportFragment supportFragment = getRxAppCompatActivity().findFragment(MusicStockFragment.class);
        if (supportFragment == null) {
            MenuInfo m = new MenuInfo("4", "DJ", "");
            mFragments[0] = MusicStockFragment.newInstance();
            mFragments[1] = new SongLibraryFragment();
            MenuInfo v = new MenuInfo("4", "视频", "");
            mFragments[2] = VideoListFragment.newInstance(v);
            mFragments[3] = TabMeFragment.newInstance();
            getRxAppCompatActivity().loadMultipleRootFragment(com.alvanix.csdj.R.id.fl_container, FIRST,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2],
                    mFragments[3]);
        } else {
            mFragments[0] = supportFragment;
            mFragments[1] = getRxAppCompatActivity().findFragment(SongLibraryFragment.class);
            mFragments[2] = getRxAppCompatActivity().findFragment(VideoListFragment.class);
            mFragments[3] = getRxAppCompatActivity().findFragment(TabMeFragment.class);
        }

        try {
            // On devices whose manufacturer contains HUAWEI or HARMONY, the permission dialog is
            // shown once and the "huawei" flag is stored so it doesn't come back; any failure is
            // printed and skipped.
            if (!PreferencesUtil.getValueByKey(getActivity(), "huawei", Boolean.class) && (Build.MANUFACTURER.toUpperCase().contains("HUAWEI") || Build.MANUFACTURER.toUpperCase().contains("HARMONY"))) {
                PreferencesUtil.addConfigInfoAsync(getActivity(), "huawei", true);
                AppDialogUtils.showQXDialog(getActivity(), 0, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initDatas() {
        super.initDatas();
        PlayManager.getInstance(getActivity()).setNotificationAgent(new SimpleAgent());

        mTabImageArr[0] = mViewBinding.tabImgMusic;
        mTabImageArr[1] = mViewBinding.tabImgDj;
        mTabImageArr[2] = mViewBinding.tabImgVideo;
        mTabImageArr[3] = mViewBinding.tabImgMe;

        mTabTextArr[0] = mViewBinding.tabTitleMusic;
        mTabTextArr[1] = mViewBinding.tabTitleDj;
        mTabTextArr[2] = mViewBinding.tabTitleVideo;
        mTabTextArr[3] = mViewBinding.tabTitleMe;

        mTabImageArr[0].setSelected(true);

        mTabTextArr[0].setSelected(true);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        onRxClickTimeMillis(mViewBinding.togglePlayingBtn, 100, mViewBinding.togglePlayingBtn.getId());
        onRxClickTimeMillis(mViewBinding.tabLayoutDj, 100, mViewBinding.tabLayoutDj.getId());
        onRxClickTimeMillis(mViewBinding.tabLayoutMusic, 100, mViewBinding.tabLayoutMusic.getId());
        onRxClickTimeMillis(mViewBinding.tabLayoutVideo, 100, mViewBinding.tabLayoutVideo.getId());
        onRxClickTimeMillis(mViewBinding.tabLayoutMe, 100, mViewBinding.tabLayoutMe.getId());

        // Message 666 restores the saved play list half a second after the listeners are set.
        getMyHandler().sendEmptyMessageDelayed(666, 500);
        // Closing the gift entry stores a flag, so resultGiftConfig hides the entry on later
        // launches as well.
        mViewBinding.ivCloseGiftTips.setOnClickListener(v -> {
            EventPointUtils.Companion.postEvent("gift_enter_click");
            mViewBinding.llGift.setVisibility(View.GONE);
            PreferencesUtil.setCloseGiftTipsEnter(getActivity(),true);
        });
        mViewBinding.ivGirtTips.setOnClickListener(v -> {
           showGiftTipsDialog();
        });
    }

    /**
     * Expects giftPopupConfig to be set. It returns if a copy is already on screen; otherwise it
     * builds a dialog that can't be cancelled by back or an outside tap. The close icon records
     * that the dialog was closed, and a tap on the gift art leads on to the open-gift dialog.
     */
    private void showGiftTipsDialog() {
        if (giftTipsDialog != null && giftTipsDialog.isShowing()) {
            return;
        }
        giftTipsDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View inflate = LayoutInflater.from(getActivity()).inflate(com.alvanix.csdj.R.layout.dialog_gift_tips, null);
        giftTipsDialog.setCancelable(false);
        giftTipsDialog.setCanceledOnTouchOutside(false);
        giftTipsDialog.setContentView(inflate);
        // Builds the "already claimed" line with the receive count from the config coloured red
        // between the two fixed text pieces.
        SpanUtils.with(giftTipsDialog.findViewById(com.alvanix.csdj.R.id.tvHadUserNumber))
                .append("已有")
                .append(""+giftPopupConfig.getReceive())
                .setForegroundColor(Color.parseColor("#E5291F"))
                .append("个用户领取")
                .create();
        giftTipsDialog.findViewById(com.alvanix.csdj.R.id.ivClose).setOnClickListener(v -> {
            EventPointUtils.Companion.postEvent("gift_tips_dialog_close_click");
            PreferencesUtil.setCloseGiftTipsDialog(getActivity(),true);
            giftTipsDialog.dismiss();
        });
        giftTipsDialog.findViewById(com.alvanix.csdj.R.id.ivGiftContent).setOnClickListener(v -> {
            giftTipsDialog.dismiss();
            showOpenGiftDialog();
        });
        giftTipsDialog.setOnDismissListener(dialog -> {

            // When the dialog closes, the gift entry's visibility follows the config again.
            getView(com.alvanix.csdj.R.id.llGift).setVisibility(giftPopupConfig.isShow() ? View.VISIBLE : View.GONE);
        });
        giftTipsDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Clears the pending flag so a later dismiss of the check-in dialog doesn't open
                // the gift dialog a second time.
                jfDialogDismissAfterNeedAutoShowGiftDialog = false;
                EventPointUtils.Companion.postEvent("gift_tips_dialog_exposure");
            }
        });
        giftTipsDialog.show();
    }

    /**
     * Set by resultGiftConfig when the config arrives while the check-in dialog is showing, read
     * by that dialog's dismiss listener, and cleared when the gift dialog shows.
     */
    private boolean jfDialogDismissAfterNeedAutoShowGiftDialog = false;


    /**
     * Shows the timed gift offer: the close icon leads to the WL dialog, and the button opens the
     * VIP page with isGift and recharge_id. A ring image spins while the dialog is up. Any
     * exception while building it, such as a non-numeric discount, is printed, and in that case
     * the dialog never shows.
     */
    private void showOpenGiftDialog() {
    try {
        Dialog openGiftTipsDialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View inflate = LayoutInflater.from(getActivity()).inflate(com.alvanix.csdj.R.layout.dialog_open_gift_tips, null);
        openGiftTipsDialog.setCancelable(false);
        openGiftTipsDialog.setCanceledOnTouchOutside(false);
        openGiftTipsDialog.setContentView(inflate);
        // The config gives seconds; the long multiply turns them into milliseconds without int
        // overflow, for example 3600 becomes 3,600,000.
        long countdown = giftPopupConfig.getCountdown()*1000L;
        openGiftTipsDialog.findViewById(com.alvanix.csdj.R.id.ivClose).setOnClickListener(v -> {
            EventPointUtils.Companion.postEvent("gift_open_dialog_close_click");
            openGiftTipsDialog.dismiss();
            showWlDialog(giftPopupConfig);
        });
        openGiftTipsDialog.findViewById(com.alvanix.csdj.R.id.ivBtnLjsy).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), OpenVipActivityV3.class);
            intent.putExtra("isGift",true);
            intent.putExtra("recharge_id",giftPopupConfig.getRecharge_id());
            getActivity().startActivity(intent);
            openGiftTipsDialog.dismiss();
        });
        TextView tvGiftAmount = openGiftTipsDialog.findViewById(com.alvanix.csdj.R.id.tvGiftAmount);
        // The discount string is rounded to whole yuan, for example "12.6" becomes 13.
        tvGiftAmount.setText(Math.round(Float.parseFloat(giftPopupConfig.getDiscount()))+"元");
        TextView tvHour = openGiftTipsDialog.findViewById(com.alvanix.csdj.R.id.tvHour);
        TextView tvMinute = openGiftTipsDialog.findViewById(com.alvanix.csdj.R.id.tvMinute);
        TextView tvSecond = openGiftTipsDialog.findViewById(com.alvanix.csdj.R.id.tvSecond);
        ImageView ivGiftRing = openGiftTipsDialog.findViewById(com.alvanix.csdj.R.id.ivGiftRing);
        // One full turn every five seconds at a steady speed, repeated until the dismiss listener
        // cancels it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivGiftRing, "rotation", 0, 360);
        objectAnimator.setDuration(5 * 1000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setInterpolator(new LinearInterpolator());
        openGiftTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing stops the countdown and the ring so neither keeps updating views that
                // are gone.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                objectAnimator.cancel();
            }
        });
        openGiftTipsDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                EventPointUtils.Companion.postEvent("gift_open_dialog_exposure");
                objectAnimator.start();
            }
        });
        // Cancels any timer left from an earlier open-gift dialog so only one timer writes the
        // digits.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(countdown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long totalSeconds = millisUntilFinished / 1000;
                long totalMinutes = totalSeconds / 60;
                long totalHours = totalMinutes / 60;
                long minutesRemaining = totalMinutes % 60;
                long secondsRemaining = totalSeconds % 60;
                tvHour.setText(String.format("%02d",totalHours));
                tvMinute.setText(String.format("%02d",minutesRemaining));
                tvSecond.setText(String.format("%02d",secondsRemaining));
            }

            @Override
            public void onFinish() {
                // Clears the shared field once the countdown runs out, so the next dialog finds no
                // timer to cancel.
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }.start();

        openGiftTipsDialog.show();
    }catch (Exception e){
        e.printStackTrace();
    }
    }


    /**
     * Submitting closes the dialog and calls openVip with the value the dialog hands back and a
     * combo whose id is recharge_id parsed as an int; a non-numeric id throws there. Every
     * dismiss, submit included, records the gift dialog as closed and brings the gift entry back
     * in line with the config.
     */
    private void showWlDialog(GiftPopupConfig giftPopupConfig){
        WLDialog wlDialog = new WLDialog(getActivity(), giftPopupConfig);
        wlDialog.setSubmitClickListener(integer -> {
            wlDialog.dismiss();
            VipCharge.ComboDTO.ComboAryDTO comboAryDTO = new VipCharge.ComboDTO.ComboAryDTO();
            comboAryDTO.setId(Integer.parseInt(giftPopupConfig.getRecharge_id()));
            openVip(integer,comboAryDTO,null,null);
            return null;
        });
        wlDialog.setOnDismissListener(dialog -> {
            PreferencesUtil.setCloseGiftTipsDialog(getActivity(),true);
            getView(com.alvanix.csdj.R.id.llGift).setVisibility(giftPopupConfig.isShow() ? View.VISIBLE : View.GONE);
        });
        wlDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                EventPointUtils.Companion.postEvent("gift_wl_dialog_exposure");
            }
        });
        wlDialog.show();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate delegate) {
        super.handleMessage(msg, delegate);
        try {
            switch (msg.what) {
                case 10101:
                    // Message 10101 comes one second after checkPlayStatus and clears the loading
                    // spinner only when nothing is playing.
                    if (!PlayManager.getInstance(getActivity()).isPlaying()) {
                        if (getLoadingMusic() != null) {
                            getLoadingMusic().setVisibility(View.GONE);
                            getLoadingMusic().setImageResource(0);
                        }
                    }
                    break;
                case com.alvanix.csdj.R.id.toggle_playing_btn:
                    getActivity().startActivity(new Intent(getActivity(), PlayDetailActivity.class));
                    break;
                case com.alvanix.csdj.R.id.tab_layout_music:
                    // The music tab uses a transparent status and navigation bar, while the other
                    // three tabs make only the status bar transparent.
                    setSystemStatus(ImmersionBar.with(getActivity()).transparentBar(), false);
                    onclickTab(FIRST);
                    break;
                case com.alvanix.csdj.R.id.tab_layout_dj:
                    setSystemStatus(ImmersionBar.with(getActivity()).transparentStatusBar(), false);
                    onclickTab(SECOND);
                    break;
                case com.alvanix.csdj.R.id.tab_layout_video:
                    setSystemStatus(ImmersionBar.with(getActivity()).transparentStatusBar(), false);
                    onclickTab(THIRD);
                    break;
                case com.alvanix.csdj.R.id.tab_layout_me:
                    setSystemStatus(ImmersionBar.with(getActivity()).transparentStatusBar(), false);
                    onclickTab(FOURTH);
                    break;
                case com.alvanix.csdj.R.id.ibtn_toolbar_back:
                    // Back clears the app's activity stack before finishing this activity.
                    AppManager.getAppManager().getStacks().clear();
                    getActivity().finish();
                    break;
                case com.alvanix.csdj.R.id.iv_control_music_play: {
                    try {
                        // With no service bound yet, it installs a one-time connection that plays
                        // the current song once the service is up, then calls dispatch() either
                        // way.
                        if (PlayManager.getInstance(getActivity()).getPlayService() == null) {
                            PlayManager.getInstance(getActivity()).setServiceConnection(new ServiceConnection() {
                                @Override
                                public void onServiceConnected(ComponentName name, IBinder service) {
                                    isNeedSeekto = true;
                                    // Clearing the connection here makes it fire for this first
                                    // bind only.
                                    PlayManager.getInstance(getActivity()).setServiceConnection(null);
                                    PlayManager.getInstance(getActivity()).dispatch(PlayManager.getInstance(KeKeDJApplication.getContext()).getCurrentSong(), "KeKeDJDelegate-onServiceConnected");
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
                }
                case com.alvanix.csdj.R.id.rl_control_music_bottom:
                    getActivity().startActivity(new Intent(getActivity(), PlayDetailActivity.class));
                    break;
                case com.alvanix.csdj.R.id.iv_control_music_next:
                    PlayManager.getInstance(getActivity()).next();
                    break;
                case 909:
                    addSubscription(((MainModel) getiModelMap().get("KeKeDJ")).index_getVersion(getRxAppCompatActivity(), index_getVersion));
                    break;
                case 9090:
                    accessTxt();

                    break;

                case 666:
                    // restore the saved play list and current song
                    try {
                        // With no saved list, or one that parses empty, the song, duration,
                        // progress and position keys are reset, so later reads in showSong see
                        // zero progress.
                        String playList = PreferencesUtil.getValueByKey(getActivity(), "PLAYLIST", String.class);
                        if (StringHelper.isEmpty(playList)) {
                            PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYSONG", "{}");
                            PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPDURATION", 0);
                            PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPPROGRESS", 0);
                            PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPOSITION", 0);
                        } else {
                            List<Song> songList = JsonUtils.parseJson2List(playList, Song.class);
                            if (songList == null || songList.size() <= 0) {
                                PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYSONG", "{}");
                                PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPDURATION", 0);
                                PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPPROGRESS", 0);
                                PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPOSITION", 0);
                            } else {
                                // The saved index is put in Rulers.playPosition before
                                // setCurrentList receives it along with the list.
                                Rulers.playPosition = PreferencesUtil.getValueByKey(getActivity(), "PLAYPOSITION", Integer.class);
                                PlayManager.getInstance(getActivity()).setCurrentList(Rulers.playPosition, songList);
                                String playSongJson = PreferencesUtil.getValueByKey(getActivity(), "PLAYSONG", String.class);
                                if (!StringHelper.isEmpty(playSongJson)) {
                                    // A saved song becomes the current song and is drawn on the
                                    // button with its persisted progress; a JSON error anywhere in
                                    // the restore is printed and the restore stops.
                                    Song playSong = (Song) JsonUtils.parseJson2Obj(playSongJson, Song.class);
                                    if (playSong != null) {
                                        PlayManager.getInstance(getActivity()).setSong(playSong);
                                        VLog.i("KekeDjDelegate", "song=" + playSong);
                                        showSong(playSong);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 909011:
                    doIndexAlive();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Handles the version reply: live and cached bodies both go through onHuiDiao, any error
     * becomes a toast, and completion dismisses the loading view.
     */
    HttpOnNextListener<ResponseBody> index_getVersion = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                // The body can be read only once, so it is read into a string before parsing.
                String body = responseBody.string();
                onHuiDiao(body);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String string, boolean isCache) {
            super.onCacheNext(string, isCache);
            try {
                onHuiDiao(string);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            KeKeDJDelegate2.this.showToastError(e);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            KeKeDJDelegate2.this.dismiss();
        }
    };

    /**
     * Sends the alive ping through a fresh model; any failure while building the request is
     * dropped silently.
     */
    private void doIndexAlive() {
        try {
            addSubscription(((MainModel) getiModelMap().get("KeKeDJ")).index_alive(getRxAppCompatActivity(), index_alive));
        } catch (Exception e) {

        }
    }

    HttpOnNextListener<ResponseBody> index_alive = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                String body = responseBody.string();
            } catch (Exception e) {
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    };

    /**
     * Every caller passes false, so fitsSystemWindows is switched off before the bar settings take
     * effect.
     */
    private void setSystemStatus(ImmersionBar immersionBar, boolean statusbarFont) {
        immersionBar.fitsSystemWindows(statusbarFont).init();
    }


    @Override
    public void onPause() {
        super.onPause();

        if (PlayManager.getInstance(getActivity()).isPlaying() && !isStart) {
            startAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
        doResume();
        getAdList();

    }

    /**
     * Type 29 plays the current song again unless something is already playing; with no thread
     * mode given, it runs on the thread that posted the event.
     */
    @Subscribe
    public void onEventBusUser(UserEvent userEvent) {

        if (userEvent.type == 29) {
            try {
                if (!PlayManager.getInstance(getActivity()).isPlaying()){

                    PlayManager.getInstance(getActivity()).dispatch(PlayManager.getInstance(KeKeDJApplication.getContext()).getCurrentSong(),"MusicPlayDelegate-onServiceConnected");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Registers the same getBaseAppDelegateSoft(this) wrapper that onDestroy later unregisters. It
     * then syncs the rotation with the player, resets the button when the play list is empty, and
     * draws the current song, where null gives the default icon.
     */
    private void doResume() {
        PlayManager.getInstance(getActivity()).registerCallback(getBaseAppDelegateSoft(this));
        PlayManager.getInstance(getActivity()).registerProgressCallback(getBaseAppDelegateSoft(this));
        checkPlayStatus();
        if (PlayManager.getInstance(getActivity()).getCurrentList() == null || PlayManager.getInstance(getActivity()).getCurrentList().size() <= 0) {
            reSetSong();
        }
        this.showSong(PlayManager.getInstance(getActivity()).getCurrentSong());
    }

    @Override
    public void onDestroy() {
        PlayManager.getInstance(getActivity()).unregisterCallback(getBaseAppDelegateSoft(this));
        PlayManager.getInstance(getActivity()).unregisterProgressCallback(getBaseAppDelegateSoft(this));
        EventBusType.unregister(this);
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
     * Only the event titled 恢复均衡器设置 makes the player reload its equalizer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEventEqEvent(EqEvent eqEvent) {
        if ("恢复均衡器设置".equals(eqEvent.title)) {
            PlayManager.getInstance(getActivity()).initEq();
        }
    }

    /**
     * Runs on the main thread and also receives every UserEvent that onEventBusUser gets. -8888
     * plays an add-to-cart animation from the event view's popup_menu to the play button, and a
     * network change re-syncs the rotation unless the activity is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {
        switch (event.type) {
            case -8888: {
                try {
                    View v = (View) event.data;
                    AddCartAnimation.AddToCart(v.findViewById(com.alvanix.csdj.R.id.popup_menu), mViewBinding.togglePlayingBtn, ContextCompat.getDrawable(getActivity(), com.alvanix.csdj.R.drawable.tab_playing_selector), getActivity(), mViewBinding.flParent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case EventBusType.EVENTBUS_NETWORK_CHANGE: {
                if (getActivity().isFinishing()) {
                    return;
                }
                checkPlayStatus();
                break;
            }
            case EventBusType.EVENTBUS_FLOATING_VIEW: {
                // The data must be an array of package name, enabled flag, icon resource and
                // context; wrong element types throw here without being caught. Only an Activity
                // whose simple class name matches this activity's may show or hide the permission
                // floating view.
                if ("权限通知".equals(event.title) && event.data instanceof Object[]) {
                    Object[] objects = (Object[]) event.data;
                    String packageName = (String) objects[0];
                    boolean enable = (boolean) objects[1];
                    int appIcon = (int) objects[2];
                    Context mContext = (Context) objects[3];
                    String contextName = mContext.getClass().getSimpleName();
                    String simpleName = getActivity().getClass().getSimpleName();
                    if (!(mContext instanceof Activity) || !contextName.equals(simpleName)) {
                        return;
                    }
                    if (enable) {
                        showPermissionFloatView();
                        updateFloatingViewText(appIcon, packageName);
                    } else {
                        hidePermissionFloatView();
                    }
                }
                break;
            }
        }
    }

    /**
     * Matches the rotation to the player state, pausing it if the check throws. It always queues
     * message 10101 one second later to clear a spinner left behind.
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
     * Draws the cover, or the default icon when song is null, and then sets the ring from the
     * persisted duration and progress rather than live values; a missing stored number throws here
     * and is only printed.
     */
    private synchronized void showSong(Song song) {
        try {
            if (song == null) {
                setYuanJiaoPhoto(com.alvanix.csdj.R.drawable.tab_playing_selector);
            } else {
                setYuanJiaoPhoto(song.getPhoto());
            }

            final int duration = PreferencesUtil.getValueByKey(getActivity(), "PLAYPDURATION", Integer.class);
            final int progr = PreferencesUtil.getValueByKey(getActivity(), "PLAYPPROGRESS", Integer.class);
            setCircleProgress(progr, duration);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Takes either a resource id or an image address and crops it to a circle, with the default
     * icon as both placeholder and error image.
     */
    private void setYuanJiaoPhoto(final Object songCover) {
        if (mViewBinding.togglePlayingBtn != null) {
            Glide.with(getActivity()).load(songCover).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).error(com.alvanix.csdj.R.drawable.tab_playing_selector).placeholder(com.alvanix.csdj.R.drawable.tab_playing_selector).transform(new ImageLoaderUtils.GlideCircleTransform(getActivity())).into(mViewBinding.togglePlayingBtn);
        }
    }

    /**
     * Puts the button back to its idle look: default icon, no rotation with the angle reset to 0,
     * and an empty ring.
     */
    private synchronized void reSetSong() {
        this.setYuanJiaoPhoto(com.alvanix.csdj.R.drawable.tab_playing_selector);
        this.stopAnimation();
        this.setCircleProgress(0, 0);
    }

    /**
     * Builds a fresh animator from currentValue - 360 to currentValue, so one turn takes five
     * seconds and starts at the saved angle; paused at 120, it runs from -240 to 120, which starts
     * where the button stopped. The repeat count is infinite with linear speed.
     */
    public synchronized void startAnimation() {
        try {
            mViewBinding.togglePlayingBtn.clearAnimation();
            mViewBinding.togglePlayingBtn.clearFocus();
        } catch (Exception e) {

        }
        isStart = true;
        objectAnimator = ObjectAnimator.ofFloat(mViewBinding.togglePlayingBtn, "Rotation", currentValue - 360, currentValue);
        objectAnimator.setDuration(5000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        // Each frame reports back to onAnimationUpdate through the delegate wrapper so
        // currentValue tracks the angle.
        objectAnimator.addUpdateListener(getBaseAppDelegateSoft(this));
        objectAnimator.start();
    }

    /**
     * Looks up the loading spinner on every call.
     */
    public ImageView getLoadingMusic() {
       return get(com.alvanix.csdj.R.id.iv_loding);
    }

    /**
     * Does nothing if no animator was ever built. currentValue is reset after end(), because end()
     * still delivers a final update that would otherwise overwrite the reset.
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
     * Unlike stopAnimation, cancel leaves currentValue at the last angle so startAnimation can
     * resume from it; the ring is still emptied.
     */
    public synchronized void pauseAnimation() {
        if (objectAnimator != null && isStart) {
            isStart = false;
            objectAnimator.cancel();
            mViewBinding.togglePlayingBtn.clearAnimation();
            mViewBinding.circleProgressBar.setProgress(0);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation != null) {
            currentValue = (float) animation.getAnimatedValue();
        }
    }

    /**
     * Codes -1 and 8 reset the button and reload the current song. Code 4 hides the spinner,
     * starts rotation and persists duration and position. Code 5 pauses. Codes 6 and 7 stop the
     * rotation.
     */
    @Override
    public void onPlayStateChanged(int statusCode, Song playSong) {
        switch (statusCode) {
            case -1: {
                getLoadingMusic().setVisibility(View.GONE);
                getLoadingMusic().setImageResource(0);
                setCircleProgress(0, 0);
                stopAnimation();
                showSong(PlayManager.getInstance(getActivity()).getCurrentSong());
                break;
            }
            case 4:
                // Clears the flag the service connection set on the play-button path.
                if (isNeedSeekto) {
                    isNeedSeekto = false;
                }
                this.showSong(playSong);
                getLoadingMusic().setVisibility(View.GONE);
                getLoadingMusic().setImageResource(0);
                if (!isStart) {
                    this.startAnimation();
                }
                // Duration and position are persisted on each play state so showSong and the
                // restore step (message 666) can show progress after a restart.
                try {
                    if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
                        PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPDURATION", PlayManager.getInstance(getActivity()).getPlayService().getDuration());
                        PreferencesUtil.addConfigInfoAsync(getActivity(), "PLAYPPROGRESS", PlayManager.getInstance(getActivity()).getPlayService().getPosition());
                    }
                } catch (Exception e) {
                }
                break;
            case 1: {
                // nothing left to play: shut the player down and reset the button
                if (PlayManager.getInstance(getActivity()).getCurrentList() == null || PlayManager.getInstance(getActivity()).getCurrentList().size() <= 0) {
                    // Stop, release and the notification cancel are each wrapped in their own try
                    // so one failure doesn't skip the steps after it.
                    try {
                    PlayManager.getInstance(getActivity()).stop();
                }catch (Exception e){

                    }
                   try {
                PlayManager.getInstance(getActivity()).release(true);
                   }catch (Exception e){

                    }

                try {
                    NotificationManagerCompat.from(getActivity()).cancel(1022);
                }catch (Exception e){

                    }
                    getLoadingMusic().setVisibility(View.GONE);
                    getLoadingMusic().setImageResource(0);
                    reSetSong();
                    break;
                }
                // Otherwise the spinner GIF is shown at 0.17 of the screen density in pixels, for
                // example 480 dpi gives 81.6, cut down to 81 px square.
                getLoadingMusic().setVisibility(View.VISIBLE);
                int xx = (int) (0.17 * getActivity().getResources().getDisplayMetrics().densityDpi);
                Glide.with(getActivity()).load(com.alvanix.csdj.R.drawable.xubox_loading3).asGif().override(xx, xx).diskCacheStrategy(DiskCacheStrategy.RESULT).into(getLoadingMusic());
                showSong(playSong);
                break;
            }
            case 5:
                this.pauseAnimation();
                break;
            case 6:
                getLoadingMusic().setVisibility(View.GONE);
                getLoadingMusic().setImageResource(0);
                this.stopAnimation();
                break;
            case 7:
                this.stopAnimation();
                break;

            case 8: {
                getLoadingMusic().setVisibility(View.GONE);
                getLoadingMusic().setImageResource(0);
                setCircleProgress(0, 0);
                stopAnimation();
                showSong(PlayManager.getInstance(getActivity()).getCurrentSong());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onShutdown() {
        this.stopAnimation();
    }

    @Override
    public void onPlayRuleChanged(Rule playRule) {
        this.showSong(PlayManager.getInstance(getActivity()).getCurrentSong());
        int ruleName = 0;
        if (playRule == Rulers.RULER_LIST_LOOP) {
            ruleName = 0;
        } else if (playRule == Rulers.RULER_SINGLE_LOOP) {
            ruleName = 1;
        } else if (playRule == Rulers.RULER_RANDOM) {
            ruleName = 2;
        }

        PreferencesUtil.addConfigInfoAsync(getActivity(), "rule", ruleName);
    }

    @Override
    public void onProgress(int progress, int maxProgress) {
        if (getLoadingMusic().getVisibility() == View.VISIBLE) {
            getLoadingMusic().setVisibility(View.GONE);
            getLoadingMusic().setImageResource(0);
        }
        this.setCircleProgress(progress, maxProgress);
    }

    /**
     * A max of 0 becomes 100 so the ring never divides by zero, and the max is only set when it
     * differs from maxProgress. For (0, 0), 100 differs from 0, so 100 is set again and the
     * progress is 0. For (30000, 180000), the max becomes 180000 and the ring shows one sixth.
     */
    private void setCircleProgress(final int progress, int maxProgress) {
        try {
            if (mViewBinding.circleProgressBar.getMaxValue() != maxProgress) {
                int max = maxProgress == 0 ? 100 : maxProgress;
                mViewBinding.circleProgressBar.setMaxValue(max);
            }
            mViewBinding.circleProgressBar.setProgress(progress);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hands out the array itself, not a copy, in FIRST..FOURTH order.
     */
    public SupportFragment[] getFragments() {
        return mFragments;
    }

    public int getTabPosition() {
        return prePosition;
    }

    /**
     * Selects the new tab's icon and title and clears the old ones; both indices must be in 0..3.
     */
    private void changeColor(final int position, final int prePosition) {
        mTabImageArr[position].setSelected(true);
        mTabImageArr[prePosition].setSelected(false);

        mTabTextArr[position].setSelected(true);
        mTabTextArr[prePosition].setSelected(false);

    }

    /**
     * Tapping the tab already shown does nothing. Otherwise it shows the new fragment, hides the
     * old one, recolours the tabs and records the position. Tabs 0 to 2 post ShowDJXOrShowDSP, and
     * every switch posts a banner auto-play event that is true only for the song library tab.
     */
    public void onclickTab(int position) {
        if (prePosition == position) {
            return;
        }


        getRxAppCompatActivity().showHideFragment(mFragments[position], mFragments[prePosition]);

        changeColor(position, prePosition);
        prePosition = position;
        if (position < 3) {
            EventBus.getDefault().post(new ShowDJXOrShowDSP());
        }
        OpenSongLibraryBannerAutoPlayEvent event = new OpenSongLibraryBannerAutoPlayEvent(position == 1);
        EventBus.getDefault().post(event);
    }


    /**
     * On a success code, the data is parsed into a Version: a non-empty download path starts the
     * update flow, and an empty one shows a toast. Any other code shows the server's message. A
     * parse failure is thrown back to the listener, which turns it into an error toast.
     */
    private void onHuiDiao(String body) throws Exception {
        String code = JsonUtils.getCode(body);
        if (HostConstants.SUCCESS.equals(code)) {
            Version ver = (Version) JsonUtils.parseJson2Obj(JsonUtils.getDataJson(body), Version.class);
            if (!TextUtils.isEmpty(ver.getSoftPath())) {
                VersionUtils.updateNewOnly2(getActivity(), ver, false);
            } else {
                showToast("线上版本不存在！");
            }
            ver.setVersion("2.0");
        } else {
            String msg = JsonUtils.getMsg(body);
            showToast(msg);
        }
    }


    private void accessTxt() {

    }

    /**
     * Requires the activity to be an ActivityPresenter. Only the first ad is kept: its photo
     * address has escaped slashes removed, so "a\/b.jpg" becomes "a/b.jpg", and it is saved as
     * JSON under "DataBean". An empty or missing list leaves the stored ad as it was.
     */
    private void getAdList(){
        addSubscription(((MainModel) getiModelMap().get("KeKeDJ")).index_getIndexAds(
                (ActivityPresenter) getActivity(), new HttpOnNextListener<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody, boolean isCache) {
                        try {
                            if (getActivity().isFinishing()) {
                                return;
                            }
                            String body = responseBody.string();
                            IndexAdBean adBean = JSON.parseObject(body, IndexAdBean.class);
                            if (adBean!=null && adBean.getData()!=null && !adBean.getData().isEmpty()){
                                String str = adBean.getData().get(0).getPhoto().replace("\\/", "/");
                                adBean.getData().get(0).setPhoto(str);
                                SharedManager.setFlag("DataBean", JSON.toJSONString(adBean.getData().get(0)));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                }));
    }


    /**
     * On success, the VIP combo reply is cached as JSON in MMKV under "VipChargeJson", and
     * runnable runs only when isShow is true. A null runnable with isShow true throws inside the
     * try and ends up as an error toast.
     */
    public void order_getFastCombo(boolean isLoading,boolean isShow,Runnable runnable) {
        addSubscription(((MainModel) getiModelMap().get("KeKeDJ")).order_getFastCombo(
                getRxAppCompatActivity(),isLoading, new HttpOnNextListener<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody, boolean isCache) {
                        try {
                            String body = responseBody.string();
                            String code = JsonUtils.getCode(body);
                            if (HostConstants.SUCCESS.equals(code)) {
                                VipCharge vipCharge = (VipCharge) JsonUtils.parseJsonData2Obj(body, VipCharge.class);
                                if (vipCharge!=null){
                                    MMKV defaultMMKV = MMKV.defaultMMKV();
                                    defaultMMKV.putString("VipChargeJson", GsonUtils.toJson(vipCharge));
                                    if (isShow) {
                                        runnable.run();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are mapped through ExceptionEngine with the tag
                        // "order_getComboV2" and shown as a toast.
                        com.alvanix.http.exception.ApiException responeThrowable = ExceptionEngine.handleException(e, "order_getComboV2");
                        KeKeDJDelegate2.this.showToast(responeThrowable.message);
                    }
                }));
    }


    /**
     * Sets the static login, VIP and uid fields from the stored user before the request goes out;
     * a missing or logged-out user resets them to false, false and "". The reply's login and VIP
     * times are copied into statics and the whole config is saved as JSON under "ParamsConfig".
     */
    public void doRequestConfig(){
        try {
            UserInfo userInfo = PreferencesUtil.getUser(getActivity());
            if (userInfo!=null && userInfo.isLogin()){
                ParamsConfig.userLoginState = userInfo.isLogin();
                ParamsConfig.isVip = userInfo.isAllVip();
                ParamsConfig.userUid = userInfo.getUid();
            }else {
                ParamsConfig.userLoginState = false;
                ParamsConfig.isVip = false;
                ParamsConfig.userUid = "";
            }
        }catch (Exception e){

        }
        addSubscription(((MainModel) getiModelMap().get("KeKeDJ")).index_playConfig(
                (ActivityPresenter) getActivity(), new HttpOnNextListener<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody, boolean isCache) {
                        try {
                            if (getActivity().isFinishing()) {
                                return;
                            }
                            String body = responseBody.string();
                            JSONObject jsonObject = new JSONObject(body);
                            ParamsConfig paramsConfig = JSON.parseObject(jsonObject.optString("data"), ParamsConfig.class);
                            if (paramsConfig!=null){
                                ParamsConfig.LoginCurrentTimeLong = paramsConfig.getLoginCurrentTime();
                                ParamsConfig.VipCurrentTimeLong = paramsConfig.getVipCurrentTime();
                                SharedManager.setFlag("ParamsConfig", JSON.toJSONString(paramsConfig));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }
                }));
    }


    @Override
    public void onAlbumListPrepared(List<Album> albumList) {

    }

    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onPlayListPrepared(List<Song> songList) {

    }
}
