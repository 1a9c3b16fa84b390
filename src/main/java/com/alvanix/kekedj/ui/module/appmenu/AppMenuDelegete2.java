/*
 * Drives a user menu screen that shows the stored user's header, a set of navigation entries and a
 * two-tab recent-play list where music and video share one RecyclerView. initWidget runs
 * initViews, initListeners and initDatas in that order, and initViews already fires the first
 * music request, so view lookups must precede it. Clicks registered through onRxClickTime come
 * back to handleMessage, which switches on the same view ids and opens other screens, often only
 * after a login check. initDatas, pull-to-refresh and becoming visible request the profile and
 * points; profile responses are written to preferences and the header is redrawn from the stored
 * user.
 */
package com.alvanix.kekedj.ui.module.appmenu;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tallalix.zxing.activity.CaptureActivity;
import com.kymjs.themvp.manager.AppManager;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.databinding.AppMenu2Binding;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.net.APIService;
import com.alvanix.kekedj.net.JsonUtil;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.activity.EqualizerCustomActivity2;
import com.alvanix.kekedj.ui.module.appmenu.action.ActionCenterActivity;
import com.alvanix.kekedj.ui.module.appmenu.collect.CollectMusicActivity;
import com.alvanix.kekedj.ui.module.appmenu.downmanager.DownLoadActivity;
import com.alvanix.kekedj.ui.module.appmenu.message.MessageCenterActivity;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.TabActivity;
import com.alvanix.kekedj.ui.module.appmenu.settings.SettingsActivity;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.shop.view.CartActivity;
import com.alvanix.kekedj.ui.module.main.shop.view.GoodsFavActivity;
import com.alvanix.kekedj.ui.module.main.shop.view.MyOrderActivity;
import com.alvanix.kekedj.ui.module.main.video.detail.VideoDetailActivity;
import com.alvanix.kekedj.ui.module.necessary.login.SplashLoginActivity;
import com.alvanix.kekedj.ui.module.user.DJPageActivity2;
import com.alvanix.kekedj.ui.module.user.UserCenterActivity;
import com.alvanix.kekedj.ui.module.user.guanzhu.GuanZhuParentFragment;
import com.alvanix.kekedj.ui.module.vip.OpenVipActivity;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.CircleImageView;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.SystemUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.ResponseBody;

import org.json.JSONException;

/**
 * Delegate for the menu screen; it is also the SwipeRefreshLayout listener, registered in
 * initListeners, so a pull gesture lands in onRefresh.
 */
public class AppMenuDelegete2 extends KeKeAppDelegate implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Set in create; initListeners, upDateUserInfo and the click targets read it, so create must
     * run before them or they hit null.
     */
    private AppMenu2Binding mViewBinding;

    /**
     * Shared by both tabs: each load swaps its layout manager and adapter, so it shows whichever
     * list responded last for the selected tab.
     */
    private RecyclerView rvRecent;
    private TextView tvNoData;
    /**
     * Held only until onDestroy, which clears it before the base teardown.
     */
    private Fragment mFragment;
    /**
     * Its selected index is what the network callbacks check to drop responses for a tab the user
     * has left.
     */
    private QMUITabSegment tabSegment;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public ViewDataBinding create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the base inflated an AppMenu2Binding; any other binding type would
        // throw ClassCastException here.
        mViewBinding = (AppMenu2Binding) super.create(inflater, container, savedInstanceState);
        return mViewBinding;
    }

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        mFragment = fragment;
        getBaseAppDelegateSoftByFragment(fragment);

    }


    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelMap = new LinkedHashMap<>();
        modelMap.put("AppMenu", models[0]);
        return modelMap;
    }


    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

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
        // These lookups must come before initTab, because getMusicList touches rvRecent and
        // tvNoData right away.
        tabSegment = get(R.id.tabSegment);
        rvRecent = get(R.id.rvList);
        tvNoData = get(R.id.tvNoData);
        // Tab order fixes the indexes: 0 is music and 1 is video, matching the click listener and
        // the stale-response checks.
        tabSegment.addTab(new QMUITabSegment.Tab("最近播放音乐"));
        tabSegment.addTab(new QMUITabSegment.Tab("最近播放视频"));
        //  设置默认字体颜色
        tabSegment.setDefaultNormalColor(Color.parseColor("#000000"));
        tabSegment.setDefaultSelectedColor(Color.parseColor("#25D1A2"));
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        // Selecting tab 0 before initTab lets the first music response pass its getSelectedIndex()
        // == 0 check.
        tabSegment.selectTab(0);

        initTab();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads music once, then each tab click issues a new request for that tab, even when the same
     * tab is tapped again.
     */
    private void initTab() {
        //默认加载音乐
        getMusicList();
        tabSegment.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                if (index == 0) {
                    getMusicList();
                } else if (index == 1) {
                    getVideoList();
                }
            }
        });
    }


    private void getMusicList() {
        // The list is hidden and the empty label shown while loading, so items from the other tab
        // never stay visible under the new tab.
        rvRecent.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);
        UserInfo user = PreferencesUtil.getUser(getActivity());
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getPlayList(user.getUid() + "", user.getToken()), s -> {
            // Drops a late music response if the user switched tabs; e.g. tapping video while
            // music loads makes the index 1, so this result is ignored.
            if (tabSegment.getSelectedIndex() != 0) {
                return;
            }
            List<Song> items = JsonUtil.getInstance().fromJsonArray(s, Song.class);
            // A null or empty parse keeps the empty label; only a non-empty list replaces the
            // adapter.
            if (items == null || items.size() == 0) {
                rvRecent.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                rvRecent.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                rvRecent.setNestedScrollingEnabled(false);
                // A new linear manager replaces the two-column grid the video tab may have
                // installed.
                rvRecent.setLayoutManager(new LinearLayoutManager(getActivity()));
                MusicListAdapter adapter = new MusicListAdapter(getActivity(), items);
                rvRecent.setAdapter(adapter);
                // A row click hands the whole list to showMusicDialog with the tapped song;
                // onDrawable lets the adapter pull the current state drawable from
                // getDrawableByState.
                adapter.setOnViewClickListener(new MusicListAdapter.OnViewClickListener() {
                    @Override
                    public void onClicked(String filename, Song song, List<Song> songs) {
                        showMusicDialog(filename, song, songs);
                    }

                    @Override
                    public Drawable onDrawable() {
                        return getDrawableByState();
                    }
                });
            }
        }, new RetrofitClient.onFailListener() {
            @Override
            public void onFailed(String code, String msg) {}
        });
    }

    private void getVideoList() {
        rvRecent.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);
        UserInfo user = PreferencesUtil.getUser(getActivity());
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().getVideoPlayList(user.getUid() + "", user.getToken()), data -> {
            // Same stale-response guard as the music list, for tab index 1.
            if (tabSegment.getSelectedIndex() != 1) {
                return;
            }
            List<VideoInfo> items = JsonUtil.getInstance().fromJsonArray(data, VideoInfo.class);
            if (items == null || items.size() == 0) {
                // The list was already hidden at the start of the load, so only the empty label
                // needs setting.
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                rvRecent.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                // Videos use a two-column grid instead of the music tab's linear list.
                rvRecent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                VideoListAdapter adapter = new VideoListAdapter(getActivity(), items);
                rvRecent.setAdapter(adapter);
                adapter.setOnViewClickListener(new VideoListAdapter.OnViewClickListener() {
                    @Override
                    public void onClicked(VideoInfo videoInfo) {
                        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                        // The detail screen receives the tapped item under the extra key
                        // "VideoInfo".
                        intent.putExtra("VideoInfo", videoInfo);
                        getActivity().startActivity(intent);
                    }
                });
            }
        }, new RetrofitClient.onFailListener() {
            @Override
            public void onFailed(String code, String msg) {}
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each id passed here is a case in handleMessage; an entry registered without a matching
        // case does nothing on click.
        onRxClickTime(mViewBinding.ivHead, 1, R.id.iv_head);
        onRxClickTime(mViewBinding.llGuangzhu, 1, R.id.ll_guangzhu);
        ((SwipeRefreshLayout) get(R.id.swiperefresh)).setOnRefreshListener(this);
        onRxClickTime(mViewBinding.tvDownload, 1, R.id.tvDownload);
        onRxClickTime(mViewBinding.tvMark, 1, R.id.tvMark);
        onRxClickTime(mViewBinding.tvCharge, 1, R.id.tvCharge);
        onRxClickTime(mViewBinding.tvActionCenter, 1, R.id.tv_action_center);
        onRxClickTime(mViewBinding.tvMsg, 1, R.id.tvMsg);
        onRxClickTime(mViewBinding.navSettings, 1, R.id.nav_settings);
        onRxClickTime(mViewBinding.imScan, 1, R.id.imScan);
        onRxClickTime(mViewBinding.tvMyMusic, 1, R.id.tvMyMusic);
        onRxClickTime(mViewBinding.llJinbi, 1, R.id.ll_jinbi);
        onRxClickTime(mViewBinding.llKbi, 1, R.id.ll_kbi);
        get(R.id.tvGoodFav).setOnClickListener(view -> {
            startActivity(GoodsFavActivity.class);
        });
        get(R.id.tvCart).setOnClickListener(view -> {
            startActivity(CartActivity.class);
        });
        get(R.id.tvOrder).setOnClickListener(view -> {
            startActivity(MyOrderActivity.class);
        });
    }

    @Override
    public void initDatas() {
        super.initDatas();
        upDateUserInfo();
        doAcUserInfo();
        doAcJiFenCount();
    }

    @Override
    public void setToolbarHeight() {
        try {
            // Without a toolbar flag nothing is resized; otherwise the status_bar view is shown
            // and sized to the system status bar height on KitKat and later. Any exception is
            // swallowed so a layout without that view still opens.
            if (!mHasTool)
                return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && get(R.id.status_bar) != null) {
                int statusBarHeight = SystemUtils.getStatusHeight(getActivity());
                get(R.id.status_bar).setVisibility(View.VISIBLE);
                get(R.id.status_bar).getLayoutParams().height = statusBarHeight;
                get(R.id.status_bar).setLayoutParams(get(R.id.status_bar).getLayoutParams());
            }
        } catch (Exception e) {
        }
        /* 沉浸式状态栏 */

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The fragment reference is dropped before the base teardown runs.
        mFragment = null;
        super.onDestroy();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        UserEvent ev = new UserEvent();
        switch (msg.what) {
            case R.id.imScan:
                // Without camera permission a settings dialog with request code 300 and a cancel
                // button is shown instead of the scanner.
                if (!AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                    AndPermission.defaultSettingDialog(getActivity(), 300)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    startActivity(CaptureActivity.class);
                }
                break;
            case R.id.iv_head:
                gotouserinfo();
                break;
            case R.id.nav_settings:
                startActivity(SettingsActivity.class);
                break;
            case R.id.tvDownload:
                // When the login check fails, the login screen is opened for result 10004 with
                // isStartMain false; the follow, collection and message entries repeat this
                // pattern.
                if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    // The download screen is started for result 111.
                    startActivityForResult(DownLoadActivity.class, 111);
                } else {
                    Intent intent = new Intent(getActivity(), SplashLoginActivity.class);
                    intent.putExtra("isStartMain", false);
                    getActivity().startActivityForResult(intent, 10004);
                }
                break;
            case R.id.tvCharge:
                startActivity(OpenVipActivity.class);
                break;
            case R.id.ll_guangzhu:
                if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    ((SupportFragment) getFragmentByDelegate()).start(GuanZhuParentFragment.newInstance(1));
                } else {
                    Intent intent = new Intent(getActivity(), SplashLoginActivity.class);
                    intent.putExtra("isStartMain", false);
                    getActivity().startActivityForResult(intent, 10004);
                }
                break;
            case R.id.tvMark:
                if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    startActivity(CollectMusicActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), SplashLoginActivity.class);
                    intent.putExtra("isStartMain", false);
                    getActivity().startActivityForResult(intent, 10004);
                }
                break;
            case R.id.tv_action_center:
                startActivity(ActionCenterActivity.class);
                break;
            case R.id.tvMyMusic:
                startActivity(TabActivity.class);
                break;
            case R.id.tvMsg:
                if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    startActivity(MessageCenterActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), SplashLoginActivity.class);
                    intent.putExtra("isStartMain", false);
                    getActivity().startActivityForResult(intent, 10004);
                }
                break;
            // Unlike the other login-gated entries, a failed check here opens no login screen; the
            // ll_kbi entry below has no check at all.
            case R.id.ll_jinbi:
                if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    startActivity(OpenVipActivity.class);
                }
                break;
            case R.id.ll_kbi:
                startActivity(OpenVipActivity.class);
                break;
        }
    }

    /**
     * A logged-out user gets the login screen for result 10004 and every other activity is closed.
     * A logged-in user with isdj 5 or 2 opens the DJ page; any other value opens the user center.
     * The stored user is re-read from preferences for each check.
     */
    private void gotouserinfo() {
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            Intent intent = new Intent(getActivity(), SplashLoginActivity.class);
            intent.putExtra("isStartMain", false);
            getActivity().startActivityForResult(intent, 10004);
            AppManager.getAppManager().finishNotCurrentActivity(getRxAppCompatActivity());
        } else {
            if (PreferencesUtil.getUser(getActivity()).getIsdj() == 5 || PreferencesUtil.getUser(getActivity()).getIsdj() == 2) {
                Intent intent = new Intent(getActivity(), DJPageActivity2.class);
                getActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), UserCenterActivity.class);
                getActivity().startActivity(intent);
            }
        }
    }

    private void startLocalMusic() {
        startActivity(TabActivity.class);

    }

    /**
     * Opens the equalizer screen with the extra action set to 0.
     */
    private void startJunHengQi() {
        Intent intent = new Intent(getActivity(), EqualizerCustomActivity2.class);
        intent.putExtra("action", 0);
        getActivity().startActivity(intent);
    }

    /**
     * Fills the header from the stored user only. An empty nickname shows "未登录" when logged out
     * and a blank when logged in; exceptions are printed so a failed image or view access leaves
     * the screen usable.
     */
    public void upDateUserInfo() {
        try {

            final UserInfo userInfo = PreferencesUtil.getUser(getActivity());
            final CircleImageView ivHead = mViewBinding.ivHead;
            ImageLoaderUtils.setNormal(getActivity(), userInfo.getPhoto(), ivHead, R.drawable.ic_default2item, 5);
            TextView tvNickname = mViewBinding.tvNickname;
            if (StringHelper.isEmpty(userInfo.getNickname())) {
                if (userInfo.isNotLogin()) {
                    tvNickname.setText("未登录");
                } else {
                    tvNickname.setText("");
                }
            } else {
                tvNickname.setText(userInfo.getNickname());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A code equal to HostConstants.SUCCESS with a non-null parsed user re-saves the stored user
     * and redraws the header; any other code shows a tip dialog with the server message.
     */
    private void onUserInfo(String json) throws Exception{
        String code = JsonUtils.getCode(json);
        if (HostConstants.SUCCESS.equals(code)) {
            UserInfo userInfo = (UserInfo) JsonUtils.parseJsonData2Obj(json, UserInfo.class);
            if (userInfo != null) {
                UserInfo curUser = PreferencesUtil.getUser(getActivity());
                PreferencesUtil.saveUser(getActivity(), curUser, true);
                upDateUserInfo();
            }
        } else {
            showDialogTip(code, JsonUtils.getMsg(json), false, false);
        }
    }

    /**
     * Network and cache results both go through onUserInfo; parse failures are passed to onError,
     * which shows a toast.
     */
    HttpOnNextListener<ResponseBody> userDetailListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody data, boolean fromCache) {
            try {
                String json = data.string();
                Log.e("----", json);
                onUserInfo(json);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String json, boolean fromCache) {
            super.onCacheNext(json, fromCache);
            try {
                onUserInfo(json);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Ends the pull-to-refresh spinner once the request completes; a missing layout only
            // prints the exception.
            try {
                ((SwipeRefreshLayout) get(R.id.swiperefresh)).setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
        }
    };

    /**
     * A logged-out user or an empty token sends no request and only stops the spinner. Otherwise
     * AppConfig.isTestApi picks the V2 profile endpoint or the regular one.
     */
    public void doAcUserInfo() {
        UserInfo user = PreferencesUtil.getUser(getActivity());
        if (user.isNotLogin() || StringHelper.isEmpty(user.getToken())) {
            try {
                ((SwipeRefreshLayout) get(R.id.swiperefresh)).setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            APIService apiService = RetrofitClient.getInstance().getApi();
            RetrofitClient.postObservableAll(AppConfig.isTestApi ? apiService.getUserInfoV2() : apiService.getUserInfo(), s -> {
                ((SwipeRefreshLayout) get(R.id.swiperefresh)).setRefreshing(false);
                UserInfo userInfo = null;
                try {
                    // Only the data part of the response is parsed; a JSONException returns before
                    // any view or preference changes.
                    userInfo = JSON.parseObject(JsonUtils.getDataJson(s), UserInfo.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                TextView tv_vip = get(R.id.tv_vip);
                TextView tv_nickname = get(R.id.tv_nickname);
                CircleImageView iv_head = get(R.id.iv_head);
                tv_nickname.setText(userInfo.getNickname());
                Glide.with(getActivity()).load(userInfo.getPhoto()).into(iv_head);
                // The VIP label shows the user's introduce text only for users who are not full
                // VIP; for VIP users it keeps its previous text.
                if (!userInfo.isAllVip()) {
                    tv_vip.setText(userInfo.getIntroduce());
                }
                // The parsed profile is stored before upDateUserInfo, which reads it back from
                // preferences to redraw the header.
                PreferencesUtil.saveUser(getActivity(), userInfo, true);
                upDateUserInfo();
            }, (m, list) -> {
            });
        }
    }

    public void doAcJiFenCount() {
        // The request is registered through addSubscription, and its results arrive in
        // jifenListeners.
        addSubscription(((MainModel) getiModelMap().get("AppMenu")).user_getMyPoints(getRxAppCompatActivity(), jifenListeners));
    }

    /**
     * Network and cache results both go through onJiFen; exceptions are passed to onError, which
     * shows a toast.
     */
    HttpOnNextListener<ResponseBody> jifenListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody data, boolean fromCache) {
            try {
                String json = data.string();
                onJiFen(json);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String json, boolean fromCache) {
            super.onCacheNext(json, fromCache);
            try {
                onJiFen(json);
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
     * 处理积分
     *
     * @throws Exception
     */
    private void onJiFen(String json) throws Exception {
        JsonUtils.getCode(json);
    }


    private void timerDialog(final Context context) {

        // The dialog is shown only when the context is KeKeDJActivity2. The tapped row index picks
        // the value at the same position in R.array.timer_int, so timer_text and timer_int must
        // keep the same length and order.
        if (context instanceof KeKeDJActivity2) {
            new AlertDialog.Builder(context).setTitle(R.string.menu_timer).setItems(
                    context.getResources().getStringArray(R.array.timer_text), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            int[] array = context.getResources().getIntArray(
                                    R.array.timer_int);
                            startTimer(context, array[which]);
                        }
                    }).show();
        }
    }

    private void startTimer(Context context, int timer) {

        // Positive values are minutes converted to milliseconds; e.g. 30 gives 30 * 60 * 1000 =
        // 1,800,000 ms.
        if (timer > 0) {
            PlayManager.getInstance(getActivity()).startQuitTimer(timer * 60 * 1000);
            Toast.makeText(context, context.getString(R.string.timer_set , String.valueOf(timer)), Toast.LENGTH_SHORT).show();
        } else if (timer == -1) {
          showToast("跳转到新界面设置");
        } else {
            // Zero and any other negative value are also passed to startQuitTimer, and the cancel
            // message is shown; e.g. 0 gives 0 ms.
            PlayManager.getInstance(getActivity()).startQuitTimer(timer * 60 * 1000);
            Toast.makeText(context, context.getString(R.string.timer_cancel), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getRootLayoutId() {
        // The layout id for this screen; the create override casts its binding to AppMenu2Binding.
        return R.layout.app_menu2;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the profile, points and the list of the selected tab, since
        // both lists share the same RecyclerView.
        doAcUserInfo();
        doAcJiFenCount();
        // Any index other than 1 reloads music, so the list always follows the selected tab.
        if (tabSegment.getSelectedIndex() == 1) {
            getVideoList();
        } else {
            getMusicList();
        }
    }

    public void onSupportVisible() {
        // A silent check with no prompt message: logged-in users get a fresh profile and points
        // each time the screen becomes visible, and logged-out users get nothing.
        if (PreferencesUtil.isLogin(getActivity(), false, "")) {
            doAcUserInfo();
            doAcJiFenCount();
        }

    }

    public void onSupportInvisible() {
    }

    private void setVipDate(UserInfo user) {
    }

}
