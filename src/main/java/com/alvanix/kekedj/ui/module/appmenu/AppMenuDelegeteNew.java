/*
 * Runs the signed-in user's "me" page: it binds the fragment_user layout, fills the profile header
 * from the UserInfo kept in preferences, and wires each menu entry to its activity, with most
 * entries behind a login check. initWidget runs initViews (entry icons and the three-tab pager),
 * then initListeners, then initDatas, which paints the stored user, asks the server for fresh
 * details and loads the scrolling activity messages. A successful user-detail reply is saved back
 * to preferences and repainted through upDateUserInfo. Whatever its outcome, that reply then
 * triggers a score request, whose result onGetDetail caches in MMKV. The nickname TextWatcher owns
 * the VIP-expiry line and the header heights, so any change to the nickname text refreshes that
 * part of the header.
 */
package com.alvanix.kekedj.ui.module.appmenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.jude.DisplayUtils;
import com.kymjs.themvp.manager.AppManager;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.csdj.databinding.FragmentUserBinding;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.csdj.ui.activity.SplashLoginActivity;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.adapter.ViewPagerAdapter;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.bean.QianDaoIndex;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.appmenu.action.ActionCenterActivity;
import com.alvanix.kekedj.ui.module.appmenu.collect.CollectMusicActivity;
import com.alvanix.kekedj.ui.module.appmenu.downmanager.DownLoadActivity;
import com.alvanix.kekedj.ui.module.appmenu.message.MessageCenterActivity;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.TabActivity;
import com.alvanix.kekedj.ui.module.appmenu.settings.SettingsActivity;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.dj.DJPageFragment;
import com.alvanix.kekedj.ui.module.main.user.MyMusicFragment;
import com.alvanix.kekedj.ui.module.necessary.account.UserIntegralActivity;
import com.alvanix.kekedj.ui.module.user.DJPageActivity;
import com.alvanix.kekedj.ui.module.user.DJPageActivity2;
import com.alvanix.kekedj.ui.module.user.UserCenterActivity;
import com.alvanix.kekedj.ui.module.user.friend.InviteFriendActivity;
import com.alvanix.kekedj.ui.module.user.friend.MyFriendActivity;
import com.alvanix.kekedj.ui.module.user.guanzhu.GuanZhuActivity;
import com.alvanix.kekedj.ui.module.user.income.MyIncomeActivity;
import com.alvanix.kekedj.ui.module.user.withdraw.WithDrawActivity;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.CircleImageView;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.SystemUtils;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shown as a fragment-backed delegate, and also an OnRefreshListener, though the swipe view gets
 * its own anonymous listener in initListeners.
 */
public class AppMenuDelegeteNew extends KeKeAppDelegate implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in create; every other method reads views through it, so create must run before
     * initWidget or any request callback.
     */
    private FragmentUserBinding mViewBinding;
    AlertDialog[] alertDialog = null;
    public static View app_bar;
    /**
     * Rebuilt on each setupViewPager call, over whichever FragmentManager suits the host activity.
     */
    ViewPagerAdapter adapter;
    private int mCurrentPosition;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public ViewDataBinding create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base binding is cast to the type generated for fragment_user, the layout
        // getRootLayoutId returns; if that layout changes, this cast fails.
        mViewBinding = (FragmentUserBinding) super.create(inflater, container, savedInstanceState);
        return mViewBinding;
    }

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        getBaseAppDelegateSoftByFragment(fragment);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... model) {
        // Only model[0] is kept, under the key "AppMenu", which every request method looks up and
        // casts to MainModel; extra arguments are ignored and an empty call throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> modelMap = new LinkedHashMap<>();
        modelMap.put("AppMenu", model[0]);
        return modelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // A new MainModel is built on every call, so each request goes through a fresh model
        // instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // Listeners must be attached before initDatas: upDateUserInfo sets the nickname, and only
        // the watcher added in initListeners turns that into the VIP-date line and header heights.
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The four main entries get 34-size top icons; the four invite and earnings entries below
        // use 27.5.
        setCompoundDrawablesTop(mViewBinding.tvCollect, R.mipmap.fav_icon, 34);
        setCompoundDrawablesTop(mViewBinding.tvDown, R.mipmap.down_manager, 34);
        setCompoundDrawablesTop(mViewBinding.tvLocalMusic, R.mipmap.icon_local_music_new, 34);
        setCompoundDrawablesTop(mViewBinding.tvRecharge, R.mipmap.charge_icon, 34);
        setCompoundDrawablesTop(mViewBinding.tvShareFriend, R.drawable.me_my_share_invite, 27.5f);
        setCompoundDrawablesTop(mViewBinding.tvFetchMoney, R.drawable.me_my_withdraw, 27.5f);
        setCompoundDrawablesTop(mViewBinding.tvMyFriend, R.drawable.me_my_friend, 27.5f);
        setCompoundDrawablesTop(mViewBinding.tvShouyi, R.drawable.me_my_income, 27.5f);
        initTab();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initTab() {
        setupViewPager();
    }

    private void setupViewPager() {
        // TabLayout.setupWithViewPager builds its tabs from the pager's adapter, so the overload
        // must have set the adapter first.
        setupViewPager(mViewBinding.viewpager);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
    }

    @Override
    public void initListeners() {
        mViewBinding.tvNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The user is read again from preferences on every text change, so the styling
                // follows the stored state, not the text just set.
                UserInfo userInfo = PreferencesUtil.getUser(getActivity());
                if (userInfo.isNotLogin()) {
                    mViewBinding.tvNickname.setTextColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_text_color_title));
                    mViewBinding.tvVipDate.setVisibility(View.GONE);
                } else {
                    if (userInfo.isAllVip()) {
                        mViewBinding.tvNickname.setTextColor(ContextCompat.getColor(getActivity(), R.color.me_vip_color));
                        if (userInfo.getVipData() != null) {
                            try {
                                // SVIP wins when both its start and end times are set; otherwise
                                // the VIP pair is tried; slashes in the end time are shown as
                                // dashes, so "a/b/c" becomes "a-b-c".
                                if (!TextUtils.isEmpty(userInfo.getVipData().getSvipStarttime()) && !TextUtils.isEmpty(userInfo.getVipData().getSvipEndtime())) {
                                    mViewBinding.tvVipDate.setVisibility(View.VISIBLE);
                                    mViewBinding.tvVipDate.setText("SVIP到期时间：" + userInfo.getVipData().getSvipEndtime().replace("/", "-"));
                                } else if (!TextUtils.isEmpty(userInfo.getVipData().getVipStarttime()) && !TextUtils.isEmpty(userInfo.getVipData().getVipEndtime())) {
                                    mViewBinding.tvVipDate.setVisibility(View.VISIBLE);
                                    mViewBinding.tvVipDate.setText("VIP到期时间：" + userInfo.getVipData().getVipEndtime().replace("/", "-"));
                                } else {
                                    mViewBinding.tvVipDate.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                // Any failure while reading the VIP data hides the date line
                                // rather than showing a partial one.
                                mViewBinding.tvVipDate.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        mViewBinding.tvVipDate.setVisibility(View.GONE);
                        mViewBinding.tvNickname.setTextColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_text_color_title));
                    }
                }
                // Runs in every branch, so the header height always matches whether the date line
                // ended up visible.
                showVipDateHeight(mViewBinding.tvVipDate.getVisibility() == View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mViewBinding.llActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ActionCenterActivity.class);
            }
        });

        // After 2000 ms the spinner stops and a list-refresh event carries the current tab index,
        // so only the list on the shown page reloads; no user-detail request is made here.
        mViewBinding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mViewBinding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.swiperefresh.setRefreshing(false);
                        EventBusType.postEventBus("我的-刷新-列表", "", mViewBinding.viewpager.getCurrentItem());
                    }
                }, 2000);
            }
        });
        // The scroll-change listener API exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mViewBinding.swiperefresh.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                }
            });
        }

        mViewBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset这个参数代表AppBarLayout在y轴方向上的偏移量;
                if (verticalOffset >= 0) {
                    mViewBinding.swiperefresh.setEnabled(true);
                } else {
                    mViewBinding.swiperefresh.setEnabled(false);
                }
            }
        });
        // This badge is shown only when getIsdj() is above zero (see upDateUserInfo); gotouserinfo
        // then picks the DJ page or the user center.
        mViewBinding.stvIsdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    gotouserinfo();
                }
            }
        });
        mViewBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to login for a result with isStartMain false, and AppManager
                // is asked to finish the other activities; logged-in users log an analytics event
                // and open the user center.
                if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
                    Intent intent1 = new Intent(getActivity(), SplashLoginActivity.class);
                    intent1.putExtra("isStartMain", false);
                    getActivity().startActivityForResult(intent1, 10004);
                    AppManager.getAppManager().finishNotCurrentActivity(getRxAppCompatActivity());
                } else {
                    EventPointUtils.Companion.postEvent("avatar_modify_click");
                    getActivity().startActivity(new Intent(getActivity(), UserCenterActivity.class));
                }
            }
        });
        mViewBinding.ibtnToolbarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SettingsActivity.class);
            }
        });
        mViewBinding.ibtnToolbarShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent straight to the login screen from here, with the same
                // extras and request code as the avatar click.
                if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    startActivity(MessageCenterActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), SplashLoginActivity.class);
                    intent.putExtra("isStartMain", false);
                    getActivity().startActivityForResult(intent, 10004);
                }
            }
        });
        // Collect, download and recharge open only after the login check, which passes true and a
        // prompt text to PreferencesUtil.isLogin.
        mViewBinding.tvCollect.setOnClickListener(view -> {
            if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                startActivity(CollectMusicActivity.class);
            }
        });
        mViewBinding.tvDown.setOnClickListener(view -> {
            if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                // Started for a result with request code 0x6F.
                startActivityForResult(DownLoadActivity.class, 0x6F);
            }
        });
        mViewBinding.tvRecharge.setOnClickListener(view -> {
            if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                startActivity(OpenVipActivityV3.class);
            }
        });

        mViewBinding.tvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mViewBinding.tvLocalMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TabActivity.class);
            }
        });
        mViewBinding.tvVipOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventPointUtils.Companion.postEvent("vip_opening_prompt_click");
                // Reusing the recharge click keeps that entry's login check for this prompt too.
                mViewBinding.tvRecharge.performClick();
            }
        });
        // These four entries open without any login check.
        mViewBinding.tvShareFriend.setOnClickListener(view -> startActivity(InviteFriendActivity.class));
        mViewBinding.tvFetchMoney.setOnClickListener(view -> startActivity(WithDrawActivity.class));
        mViewBinding.tvMyFriend.setOnClickListener(view -> startActivity(MyFriendActivity.class));
        mViewBinding.tvShouyi.setOnClickListener(view -> startActivity(MyIncomeActivity.class));
    }

    private void startLooper(List<String> picList) {
        try {
            // Stopping first, with failures ignored, lets repeated calls from onSupportVisible
            // restart the flipper cleanly.
            mViewBinding.viewFlipper.stopFlipping();
        } catch (Exception e) {
        }
        try {
            // Old message views are removed so that each reload replaces the list instead of
            // appending to it; the section is made visible before the loop, so an empty list still
            // shows it.
            mViewBinding.viewFlipper.removeAllViews();
            mViewBinding.llActivity.setVisibility(View.VISIBLE);
            // One 14sp TextView per message; the flipper then moves to the next one every 3000 ms.
            for (int i = 0; i < picList.size(); i++) {
                String a = picList.get(i);
                TextView textView = new TextView(getActivity());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                textView.setText(a);
                mViewBinding.viewFlipper.addView(textView);
                mViewBinding.viewFlipper.setAutoStart(true);
            }
            //设置循环播放
            mViewBinding.viewFlipper.setFlipInterval(3000);
            //开始轮播
            mViewBinding.viewFlipper.startFlipping();
        } catch (Exception e) {
        }
    }

    @Override
    public void initDatas() {
        // Stored data is painted first so the header fills at once; the network reply later
        // overwrites it.
        upDateUserInfo();
        doAcUserInfo();
        doGetActivityMsg();
    }

    @Override
    public void setToolbarHeight() {
        try {
            // Does nothing when mHasTool is false or the layout has no status_bar view; otherwise
            // the placeholder takes the status-bar height.
            if (!mHasTool) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (get(R.id.status_bar) == null)
                    return;
                int statusBarHeight = SystemUtils.getStatusHeight(getActivity());
                get(R.id.status_bar).setVisibility(View.VISIBLE);
                get(R.id.status_bar).getLayoutParams().height = statusBarHeight;
                get(R.id.status_bar).setLayoutParams(get(R.id.status_bar).getLayoutParams());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
    }

    public void upDateUserInfo() {
        try {
            UserInfo userInfo = PreferencesUtil.getUser(getActivity());
            if (userInfo == null) return;
            // The VIP promotion banner is decided before the rest of the header; see isShowVipAD
            // for its rules.
            isShowVipAD();
            CircleImageView mHead = mViewBinding.ivHead;
            ImageView mQI = mViewBinding.ivVipHeadLogo;
            //是否显示等级logo
            if (userInfo.isAllVip()) {
                mViewBinding.ivLevelLogo.setVisibility(View.VISIBLE);
                mQI.setVisibility(View.VISIBLE);
                ImageLoaderUtils.setNormal(getActivity(), userInfo.getPhotoLogin(), mHead, R.mipmap.icon_login_logo, 6);

                if (userInfo.isSVip()) {
                    ImageLoaderUtils.setNormal(getActivity(), userInfo.getVipData().getLevel_head_img(), mQI, R.drawable.bg_no_pic, 6);
                    ImageLoaderUtils.setNormal(getActivity(), userInfo.getVipData().getSvip_level_img(), mViewBinding.ivLevelLogo, R.drawable.no_banner, 6);
                } else {
                    ImageLoaderUtils.setNormal(getActivity(), userInfo.getVipData().getLevel_head_img(), mQI, R.drawable.bg_no_pic, 6);
                    ImageLoaderUtils.setNormal(getActivity(), userInfo.getVipData().getLevel_img(), mViewBinding.ivLevelLogo, R.drawable.no_banner, 6);
                }
            } else {
                mViewBinding.ivLevelLogo.setVisibility(View.GONE);
                mQI.setVisibility(View.GONE);
                ImageLoaderUtils.setNormal(getActivity(), userInfo.getPhotoLogin(), mHead, R.drawable.no_banner, 6);
            }
            if (userInfo.getIsdj() > 0) {
                mViewBinding.stvIsdj.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.stvIsdj.setVisibility(View.GONE);
            }
            mViewBinding.tvVipDateStatus
                    .setText(userInfo.getVipStr());
            // Counters show the number over a label on a second line, so a collect count of 12
            // reads "12", newline, then the label.
            mViewBinding.tvCollectNumber.setText(userInfo.getCollect_num() + "\n收藏");
            mViewBinding.tvFans.setText(userInfo.getFans_num() + "\n粉丝");
            if (userInfo.getVipData() != null) {
                mViewBinding.tvVip.setText(userInfo.getVipData().getLevelStr() + "\n会员等级");
            }
            mViewBinding.tvLevel.setText(userInfo.getScore() + "\n积分");
            // Click listeners are set again on each repaint; setOnClickListener replaces the
            // earlier one, so they do not stack.
            mViewBinding.tvLevel.setOnClickListener(view -> {
                if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    startActivity(UserIntegralActivity.class);
                } else {
                    Intent intent1 = new Intent(getActivity(), SplashLoginActivity.class);
                    intent1.putExtra("isStartMain", false);
                    getActivity().startActivityForResult(intent1, 10004);
                }
            });
            mViewBinding.tvCollectNumber.setOnClickListener(view -> mViewBinding.tvCollect.performClick());
            mViewBinding.tvFans.setOnClickListener(view -> {
                if (PreferencesUtil.isLogin(getActivity(), true, "请登录后操作！")) {
                    GuanZhuActivity.startPage(getActivity(), 2);
                } else {
                    Intent intent1 = new Intent(getActivity(), SplashLoginActivity.class);
                    intent1.putExtra("isStartMain", false);
                    getActivity().startActivityForResult(intent1, 10004);
                }
            });
            TextView mNickname = mViewBinding.tvNickname;
            // The inner if/else belongs to the empty-nickname case: empty plus logged out shows
            // the not-logged-in text, empty plus logged in shows nothing. Each setText here fires
            // the nickname watcher.
            if (StringHelper.isEmpty(userInfo.getNickname()))
                if (userInfo.isNotLogin())
                    mNickname.setText("未登录");
                else
                    mNickname.setText("");
            else
                mNickname.setText(userInfo.getNickname());
            mViewBinding.tvDescription.setText(userInfo.getIntroduce());
            if (userInfo.getInviter_open() == 1) {
                mViewBinding.llReturn.setVisibility(View.VISIBLE);
                mViewBinding.viewReturn.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.llReturn.setVisibility(View.GONE);
                mViewBinding.viewReturn.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setVipDate(UserInfo userInfo) {
    }

    private void onUserInfo(String result) throws Exception {
        // The reply code decides the path: success parses and stores the user with false as the
        // flag, then repaints; the not-logged-in code resets the header; any other code shows a
        // dialog with the reply's message.
        String str = JsonUtils.getCode(result);
        if (HostConstants.SUCCESS.equals(str)) {
            UserInfo userInfo = (UserInfo) JsonUtils.parseJsonData2Obj(result, UserInfo.class);
            // A reply that parses to null leaves both the stored user and the screen unchanged.
            if (userInfo != null) {
                PreferencesUtil.saveUser(getActivity(), userInfo, false);
                upDateUserInfo();
            }
        } else if (HostConstants.NO_LOGIN.equals(str)) {
            resetUserInfo();
        } else {
            showDialogTip(str, JsonUtils.getMsg(result), false, false);
        }
    }

    public void doAcUserInfo() {
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        // The request is sent only for a logged-in user with a non-empty token; otherwise the only
        // effect is to stop any running refresh spinner.
        if (userInfo.isLogin() && !StringHelper.isEmpty(userInfo.getToken())) {
            addSubscription(((MainModel) getiModelMap().get("AppMenu")).user_detail(true, false, getRxAppCompatActivity(), userDetailListeners));
        } else
            try {
                mViewBinding.swiperefresh.setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void doGetActivityMsg() {
        addSubscription(((MainModel) getiModelMap().get("AppMenu")).index_getActivityMsg(getRxAppCompatActivity(), new HttpOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody, boolean isGzip) {
                try {
                    String result = responseBody.string();
                    // A TypeToken is needed because List<String> loses its element type at
                    // runtime; the list is read from the activityMsg key inside the reply's data.
                    Type listType = new TypeToken<List<String>>() {
                    }.getType();
                    List<String> pushDataList = GsonUtils.fromJson(JsonUtils.getByKeyInData(result, "activityMsg"), listType);
                    startLooper(pushDataList);
                } catch (Exception e) {
                    // Read or parse failures go to the listener's own onError instead of escaping
                    // the callback.
                    onError(e);
                }
            }
        }));
    }

    private void doRescore_home() {
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        // Parameters are passed as "key=value" strings: the stored uid and token.
        List<String> strings = new ArrayList<>();
        strings.add("uid=" + userInfo.getUid());
        strings.add("token=" + userInfo.getToken());
        addSubscription(((MainModel) getiModelMap().get("AppMenu")).score_home(strings, getRxAppCompatActivity(),
                detailListeners));
    }

    HttpOnNextListener<ResponseBody> userDetailListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                String result = responseBody.string();
                // Only the reply code is logged, not the body.
                Log.e("----", "code=" + JsonUtils.getCode(result));
                onUserInfo(result);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            } finally {
                // In finally, so the score request follows every network reply, even failed ones;
                // when both a cached and a network reply arrive, it is sent twice.
                doRescore_home();
            }
        }

        @Override
        public void onCacheNext(String result, boolean isGzip) {
            super.onCacheNext(result, isGzip);
            try {
                onUserInfo(result);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            } finally {
                doRescore_home();
            }
        }

        @Override
        public void onCompleted() {
            // The spinner stops here rather than in onNext, so it also stops after the stream
            // completes.
            super.onCompleted();
            try {
                mViewBinding.swiperefresh.setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors from the request, and the ones onNext and onCacheNext pass on, all end in
            // this toast.
            showToastError(e);
        }
    };

    private void onJiFen(String result) throws Exception {
        JsonUtils.getCode(result);
    }

    /**
     * Logged-in users see the VIP banner and its divider when the first rule that matches is any
     * of: topup is 0, not any VIP, both end times empty, a VIP whose isVipOutDate(5) is true, or
     * an SVIP whose isVipOutDateSVip(5) is true. All others, and logged-out users, get both
     * hidden.
     */
    private void isShowVipAD() {
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        if (userInfo.isLogin()) {
            if (userInfo.getVipData().getTopup() == 0) {
                mViewBinding.llVipAD.setVisibility(View.VISIBLE);
                mViewBinding.lineVipAD.setVisibility(View.VISIBLE);
                return;
            }
            if (!userInfo.isAllVip()) {
                mViewBinding.llVipAD.setVisibility(View.VISIBLE);
                mViewBinding.lineVipAD.setVisibility(View.VISIBLE);
                return;
            }
            if (TextUtils.isEmpty(userInfo.getVipData().getVipEndtime()) && TextUtils.isEmpty(userInfo.getVipData().getSvipEndtime())) {
                mViewBinding.llVipAD.setVisibility(View.VISIBLE);
                mViewBinding.lineVipAD.setVisibility(View.VISIBLE);
                return;
            }
            if (userInfo.getVipData().isVip() && !TextUtils.isEmpty(userInfo.getVipData().getVipEndtime()) && userInfo.isVipOutDate(5)) {
                mViewBinding.llVipAD.setVisibility(View.VISIBLE);
                mViewBinding.lineVipAD.setVisibility(View.VISIBLE);
                return;
            }
            if (userInfo.getVipData().isSVip() && !TextUtils.isEmpty(userInfo.getVipData().getSvipEndtime()) && userInfo.isVipOutDateSVip(5)) {
                mViewBinding.llVipAD.setVisibility(View.VISIBLE);
                mViewBinding.lineVipAD.setVisibility(View.VISIBLE);
                return;
            }
            mViewBinding.llVipAD.setVisibility(View.GONE);
            mViewBinding.lineVipAD.setVisibility(View.GONE);
        } else {
            mViewBinding.llVipAD.setVisibility(View.GONE);
            mViewBinding.lineVipAD.setVisibility(View.GONE);
        }
    }

    private void showVipDateHeight(boolean isShow) {
        // The date line adds 27 dp to both heights: 302 and 270 dp with it, 275 and 243 dp
        // without.
        if (isShow) {
            mViewBinding.rlTop.getLayoutParams().height = DisplayUtils.dip2px(getActivity(), 302);
            mViewBinding.viewHeight.getLayoutParams().height = DisplayUtils.dip2px(getActivity(), 270);
        } else {
            mViewBinding.rlTop.getLayoutParams().height = DisplayUtils.dip2px(getActivity(), 275);
            mViewBinding.viewHeight.getLayoutParams().height = DisplayUtils.dip2px(getActivity(), 243);
        }
    }

    public void onSupportVisible() {
        // Passing false and an empty text checks the login without prompting; a logged-in user is
        // refetched, anyone else gets the logged-out header.
        if (PreferencesUtil.isLogin(getActivity(), false, "")) {
            doAcUserInfo();
        } else {
            resetUserInfo();
        }
        // Messages are reloaded on every visible call, whatever the login state.
        doGetActivityMsg();
    }

    /**
     * Puts back the logged-out placeholders; setting the nickname text also runs the watcher,
     * which hides the VIP date and sets the shorter header. The head frame, the DJ badge and the
     * VIP banner are not touched here.
     */
    private void resetUserInfo() {
        mViewBinding.ivHead.setImageResource(R.mipmap.icon_login_logo);
        mViewBinding.tvNickname.setText("未登录");
        // A nickname tap goes through gotouserinfo, which sends a logged-out user to login.
        mViewBinding.tvNickname.setOnClickListener(view -> gotouserinfo());
        mViewBinding.tvDescription.setText("");
        mViewBinding.tvFans.setText("0\n粉丝");
        mViewBinding.tvCollectNumber.setText("0\n收藏");
        mViewBinding.tvVip.setText("LV0\n会员等级");
        mViewBinding.tvLevel.setText("0\n积分");
        mViewBinding.ivLevelLogo.setVisibility(View.GONE);
        mViewBinding.llReturn.setVisibility(View.GONE);
        mViewBinding.viewReturn.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sticky delivery means an event posted before this subscriber registers is still handled on
     * registration; the callback runs on the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventUserEventBus(UserEvent event) {
        if (event != null) {
            // Only this title triggers work: the user is refetched, and a list refresh is posted
            // with index 3 rather than the current page.
            if ("更新个人中心数据".equals(event.title)) {
                doAcUserInfo();
                EventBusType.postEventBus("我的-刷新-列表", "", 3);
            }
        }
    }

    /**
     * Handles the score reply from doRescore_home; unlike userDetailListeners it has no
     * onCompleted step.
     */
    HttpOnNextListener<ResponseBody> detailListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isGzip) {
            try {
                String result = responseBody.string();
                onGetDetail(result);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String result, boolean isGzip) {
            try {
                onGetDetail(result);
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

    private void onGetDetail(String result) throws Exception {
        String str = JsonUtils.getCode(result);
        if (HostConstants.SUCCESS.equals(str)) {
            try {
                QianDaoIndex qianDaoIndex = (QianDaoIndex) JsonUtils.parseJsonData2Obj(result, QianDaoIndex.class);
                // Only a success code with a non-null score is stored, as Gson JSON under
                // "QianDaoIndex" in the default MMKV; parse errors are swallowed and other codes
                // are ignored.
                if (qianDaoIndex.getScore() != null) {
                    MMKV mmkv = MMKV.defaultMMKV();
                    mmkv.putString("QianDaoIndex", GsonUtils.toJson(qianDaoIndex));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void timerDialog(final Context context) {
        // The dialog is shown only when the context is a KeKeDJActivity2; other hosts get nothing.
        if (!(context instanceof KeKeDJActivity2)) return;
        new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(R.string.menu_timer).setItems(context.getResources().getStringArray(R.array.timer_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The tapped index is used on timer_int, so that array must list values in the
                // same order and length as timer_text.
                int[] minutes = context.getResources().getIntArray(R.array.timer_int);
                startTimer(context, minutes[which]);
            }
        }).show();
    }

    private void startTimer(Context context, int minute) {
        // Positive minutes become milliseconds, so 30 gives 30 × 60 × 1000 = 1,800,000; -1 only
        // shows a toast, and 0 passes 0 ms and shows the cancel toast.
        if (minute > 0) {
            PlayManager.getInstance(getActivity()).startQuitTimer(minute * 60 * 1000);
            Toast.makeText(context, context.getString(R.string.timer_set, String.valueOf(minute)), Toast.LENGTH_SHORT).show();
        } else if (minute == -1) {
            showToast("跳转到新界面设置");
        } else {
            PlayManager.getInstance(getActivity()).startQuitTimer(minute * 60 * 1000);
            Toast.makeText(context, context.getString(R.string.timer_cancel), Toast.LENGTH_SHORT).show();
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        new DJInfo();
        // The pages' FragmentManager depends on the host: the fragment's child manager in
        // KeKeDJActivity2; in DJPageActivity2 it depends on how many DJPageFragment instances the
        // activity holds; any other host must be a DJPageActivity or the cast throws.
        if (getActivity() instanceof KeKeDJActivity2) {
            adapter = new ViewPagerAdapter(getFragmentByDelegate().getChildFragmentManager());
        } else if (getActivity() instanceof DJPageActivity2) {
            int dinc = 0;
            List<Fragment> fragments = getSupportActivity().getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof DJPageFragment) {
                    dinc++;
                }
            }
            // With more than one DJPageFragment present, the pages are nested under the one
            // findFragment returns; with one or none, the activity's own manager is used.
            if (dinc > 1) {
                adapter = new ViewPagerAdapter(getSupportActivity().findFragment(DJPageFragment.class).getChildFragmentManager());
            } else {
                adapter = new ViewPagerAdapter(((DJPageActivity2) getActivity()).getSupportFragmentManager());
            }
        } else
            adapter = new ViewPagerAdapter(((DJPageActivity) getActivity()).getSupportFragmentManager());

        adapter.addFrag(MyMusicFragment.newInstance(1), "我的音乐");
        adapter.addFrag(MyMusicFragment.newInstance(2), "我的视频");
        adapter.addFrag(MyMusicFragment.newInstance(3), "我的歌单");

        // A limit of 3 is more than the two pages next to any tab, so all three lists stay alive
        // while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mCurrentPosition == position) {
                    return;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void gotouserinfo() {
        // Logged-out users go to login and the other activities are finished, as in the avatar
        // click; exactly getIsdj() == 1 opens the DJ page, and any other value opens the user
        // center.
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            Intent intent1 = new Intent(getActivity(), SplashLoginActivity.class);
            intent1.putExtra("isStartMain", false);
            getActivity().startActivityForResult(intent1, 10004);
            AppManager.getAppManager().finishNotCurrentActivity(getRxAppCompatActivity());
        } else {
            if (PreferencesUtil.getUser(getActivity()).getIsdj() == 1) {
                DJPageActivity2.startDJPage(getActivity());
            } else {
                getActivity().startActivity(new Intent(getActivity(), UserCenterActivity.class));
            }
        }
    }

    @Override
    public void onRefresh() {
        doAcUserInfo();
        doGetActivityMsg();
    }

    public void onSupportInvisible() {
    }

}
