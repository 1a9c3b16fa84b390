/*
 * Drives the home recommendation screen. On start and on each swipe refresh it queues a staggered
 * series of handler messages. Each message fires one POST request, and that request's listener
 * parses the JSON and fills the banner or one of the lists. The listeners share the refreshFlag
 * counter through toRefresh, which stops the swipe spinner once it has been called four times
 * since the last reset. The same handleMessage switch also receives the section button ids and
 * routes them to other screens, the parent pager or the PlayManager. A visit log of device and app
 * fields is posted only after the user has agreed to the policy, either at startup or when the
 * agreement event arrives.
 */
package com.alvanix.kekedj.ui.module.main.commend;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.DisplayUtils;
import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.mob.tools.utils.ResHelper;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.http.BaseApi;
import com.alvanix.http.BaseApiImpl;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Carousel;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.model.DianTai;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.MusicCateItem;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.activity.DJListActivity;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.fragment.ViewPagerFragment;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.music.more.TabTwoActivity;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.ui.module.main.video.detail.HomeCommendVideoDetailActivity;
import com.alvanix.kekedj.ui.module.main.zhuanji.detail.ZhuanJiDetailActivity;
import com.alvanix.kekedj.ui.module.plaly.PlayDetailActivity;
import com.alvanix.kekedj.ui.module.plaly.PlayDetailCardActivity;
import com.alvanix.kekedj.ui.module.user.DJPageActivity2;
import com.alvanix.kekedj.utils.AndroidDeviceUtils;
import com.alvanix.utils.DeviceUuidUtils;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.kekedj.utils.SongAnimUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserPolicyEvent;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.AppUtil;
import com.alvanix.utils.GlobalAppComponent;
import com.alvanix.utils.HandlerUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.NetworkUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * Delegate for the recommendation page. It is itself the swipe refresh listener, so a pull gesture
 * reaches onRefresh and replays the whole request sequence. It is also registered as the banner
 * listener, although click handling is installed separately in initBanner.
 */
public class CommendDelegate extends KeKeAppDelegate implements OnBannerListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Cache time used while the network is available, passed as the time argument of every request
     * built in this class; cacheTime is the matching value used when there is no network. Both
     * reach subscription unchanged.
     */
    public int time = 3;
    public int cacheTime = 0;
    /**
     * Flags forwarded to every request: caching on, cancel off and gzip off. The progress flag is
     * instead chosen by each call site.
     */
    public boolean isCache = true;
    public boolean isCancel = false;
    public boolean isShowProgress = false;
    public boolean isGzip = false;

    /**
     * Bound in initViews. initBanner and initListeners both read it, so initViews has to run
     * before either of them.
     */
    private Banner mBanner;

    /**
     * Counts toRefresh calls since the last pull-to-refresh. onRefresh resets it to 0, and the
     * spinner is hidden when it reaches exactly 4.
     */
    private int refreshFlag = 0;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // LinkedHashMap keeps insertion order. Only iModels[0] is read, so the caller must pass at
        // least one model or indexing fails.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("Commend", iModels[0]);
        return map;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_commend;
    }


    @Override
    public void initWidget() {
        // EventBus registration comes first, so the subscriber methods below can already receive
        // events while the first requests are in flight. initViews must precede initListeners
        // because mBanner is assigned there.
        super.initWidget();
        EventBusType.register(this);
        initViews();
        initDatas();
        initListeners();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshType type) {
        // Type 7 clears the stored "date" flag and re-runs initViews. Type 99 moves the parent
        // pager to page 1, but only when a parent fragment exists.
        if (type.getType() == 7) {
            SharedManager.clearFlag("date");
            initViews();
        } else if (type.getType() == 99) {
            if (getFragmentByDelegate().getParentFragment() != null) {
                ((ViewPagerFragment) getFragmentByDelegate().getParentFragment()).mViewPager.setCurrentItem(1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserPolicyEvent event) {
        // The visit log is sent again once the agreement event with this exact title arrives.
        // postVisitLog returns early while the agreement flag is still false.
        if ("用户同意协议".equals(event.title)) {
            postVisitLog();
        }
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // A new MainModel is built on each call and stored by loadModelMap under the "Commend"
        // key.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initViews() {
        super.initViews();
        // initViews also runs from onRefreshEvent type 7, which simply rebinds mBanner to the same
        // view id.
        mBanner = (Banner) get(R.id.banner);
    }

    @Override
    public void initDatas() {
        // Each message code handled in handleMessage starts one request, and the delays spread
        // those requests out. The carousel goes at 0 ms, songs at 200, videos at 400, new-publish
        // styles at 600, active DJs at 800, code 1011 at 1000 and radio at 1400.
        super.initDatas();
        getMyHandler().sendEmptyMessageDelayed(111, 0);
        getMyHandler().sendEmptyMessageDelayed(222, 200);
        getMyHandler().sendEmptyMessageDelayed(333, 400);
        getMyHandler().sendEmptyMessageDelayed(888, 1400);
        getMyHandler().sendEmptyMessageDelayed(999, 600);
        getMyHandler().sendEmptyMessageDelayed(1010, 800);
        getMyHandler().sendEmptyMessageDelayed(1011, 1000);
        // Because onRefresh also calls initDatas, the visit log is posted again on every
        // pull-to-refresh, not only at startup.
        postVisitLog();
    }


    private void postVisitLog() {
        // Nothing is collected or sent until the agreement flag is true. onUserEvent calls this
        // method again once agreement is given.
        if (!AppConfig.APP_IS_AGREE_USER) {
            return;
        }
        List<String> strings = new ArrayList<>();
        // Manufacturer and model are joined with an underscore, and inner spaces are replaced
        // later. For example, a producer "A B" and a model "C" give deviceType=A_B_C.
        String deviceType = AndroidDeviceUtils.getPhoneProducer() + "_" + AndroidDeviceUtils.getPhoneModel();
        String deviceName = AndroidDeviceUtils.getPhoneName();

        /**
         * 请求参数封装
         */
        try {
            // If the package lookup fails, the version entry is left out, and the rest of the
            // parameter list is still built and sent.
            strings.add("version=" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        /**
         * 请求参数封装
         */
        try {
            // One try block covers all of these entries. If any call throws, the entries after it
            // in this block are skipped, while the ones already added stay in the list.
            strings.add("oaid=" + SharedManager.getOAID());
            strings.add("appChannel=" + GlobalAppComponent.getContext().getString(R.string.appChannel));
            strings.add("appPackageName=" + GlobalAppComponent.getContext().getPackageName());
            strings.add("appVersionCode=" + AppUtil.getVersionCode());
            strings.add("appVersionName=" + AppUtil.getVersionName());

            strings.add("phoneTimeZone=" + TimeZone.getDefault().getID());
            strings.add("phoneNetwork=" + NetworkUtils.getNetWorkTypeName(GlobalAppComponent.getContext()));
            strings.add("phoneBrand=" + AndroidDeviceUtils.getPhoneProducer().replace(" ", "_"));
            strings.add("phoneModel=" + AndroidDeviceUtils.getPhoneModel().replace(" ", "_"));
            strings.add("phoneRelease=" + android.os.Build.VERSION.RELEASE.replace(" ", "_"));
            strings.add("phoneProduct=" + Build.PRODUCT.replace(" ", "_"));
            strings.add("phoneManufacturer=" + Build.MANUFACTURER.replace(" ", "_"));
            strings.add("phoneSdkVersion=" + AndroidDeviceUtils.getSDKVersion());
            // Only the first locale of the default list is used. LocaleList requires API level 24
            // or higher.
            strings.add("phoneLanguage=" + LocaleList.getDefault().get(0).getLanguage());
            strings.add("isAgreePolicy=" + AppConfig.APP_IS_AGREE_USER);
            strings.add("isLogin=" + PreferencesUtil.getUser(getActivity()).isLogin());
        } catch (Exception e) {
            e.printStackTrace();
        }

        strings.add("deviceType=" + deviceType.replace(" ", "_"));
        try {
            // replace throws if deviceName is null. The catch then appends the raw value, which
            // Java string concatenation turns into deviceName=null.
            strings.add("deviceName=" + deviceName.replace(" ", "_"));
        } catch (Exception e) {

            strings.add("deviceName=" + deviceName);
        }

        strings.add("clientType=android");
        strings.add("client=" + "Android");
        strings.add("uuid=" + DeviceUuidUtils.getInstance(getActivity()).getDeviceUuid());
        // Posted with no listener and no progress dialog, so nothing in this class reacts to the
        // response. The action name "index_visitLog" selects the endpoint through
        // MainModel.parseParams.
        addSubscription(subscription(strings, "index_visitLog", time, cacheTime, null, isCache, isCancel, false, isGzip, null));


    }

    @Override
    public void initListeners() {
        super.initListeners();
        ((SwipeRefreshLayout) get(R.id.swiperefresh)).setOnRefreshListener(this);
        // The ids passed here are the same values that the click cases of handleMessage switch on.
        // The middle argument is 1 for every view.
        onRxClickTime(mBanner, 1, R.id.banner);
        onRxClickTime(getTextView(R.id.tv_sing_more), 1, R.id.tv_sing_more);
        onRxClickTime(getTextView(R.id.tv_video_more), 1, R.id.tv_video_more);
        onRxClickTime(getTextView(R.id.tv_active_singer_more), 1, R.id.tv_active_singer_more);
        onRxClickTime(getTextView(R.id.tv_dynamics_more), 1, R.id.tv_dynamics_more);
        onRxClickTime(getView(R.id.fl_card), 1, R.id.fl_card);
        onRxClickTime(getView(R.id.fl_new_top_music), 1, R.id.fl_new_top_music);//最新发布
        onRxClickTime(getView(R.id.fl_new_top_music2), 1, R.id.fl_new_top_music2);//精选歌单
        onRxClickTime(getView(R.id.fl_new_top_music3), 1, R.id.fl_new_top_music3);//电台
    }

    @Override
    public Intent getIntentByDelegate() {
        return getActivity().getIntent();
    }

    @Override
    public void onRefresh() {
        // The counter is reset before the new round starts, so the four counted callbacks of this
        // round can hide the spinner again.
        refreshFlag = 0;
        initDatas();
    }

    /**
     * 首页信息获取成功
     */
    HttpOnNextListener<ResponseBody> CarouselListener = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody o, boolean isCacheStatus) {
            try {
                String jsonData = o.string();
                setCarouselList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }


        @Override
        public void onCacheNext(String jsonData, boolean isCacheStatus) {
            super.onCacheNext(jsonData, isCacheStatus);
            try {
                setCarouselList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // This toRefresh call counts a failed carousel load toward the four calls that hide
            // the spinner. Without it, a banner failure would leave the spinner running.
            showToastError(e);
            toRefresh();
        }
    };

    /**
     * 首页信息获取成功
     */
    HttpOnNextListener<ResponseBody> songListListeners = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody o, boolean isCacheStatus) {
            try {
                String jsonData = o.string();
                setSongList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }


        @Override
        public void onCacheNext(String jsonData, boolean isCacheStatus) {
            super.onCacheNext(jsonData, isCacheStatus);
            try {
                setSongList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            toRefresh();
        }
    };

    /**
     * 视频简化版列表获取成功
     */
    HttpOnNextListener<ResponseBody> videoListListeners = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody o, boolean isCacheStatus) {
            try {
                String jsonData = o.string();
                setVideoList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }


        @Override
        public void onCacheNext(String jsonData, boolean isCacheStatus) {
            super.onCacheNext(jsonData, isCacheStatus);
            try {
                setVideoList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            toRefresh();
        }
    };

    /**
     * 电台信息获取成功
     */
    HttpOnNextListener<ResponseBody> dynamicsListeners = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody o, boolean isCacheStatus) {
            try {
                String jsonData = o.string();
                setDynamicsList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }


        @Override
        public void onCacheNext(String jsonData, boolean isCacheStatus) {
            super.onCacheNext(jsonData, isCacheStatus);
            try {
                setDynamicsList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            toRefresh();
        }
    };

    /**
     * Each counted feed outcome calls this: carousel success, plus songs, videos and radio on
     * success or error. Only the exact value 4 hides the spinner, so after three results it keeps
     * spinning until the fourth arrives.
     */
    private void toRefresh() {
        refreshFlag++;
        if (refreshFlag == 4) {
            ((SwipeRefreshLayout) get(R.id.swiperefresh)).setRefreshing(false);
        }
    }

    /**
     * 首页信息获取成功
     */
    HttpOnNextListener<ResponseBody> newPublishListeners = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody o, boolean isCacheStatus) {
            try {
                String jsonData = o.string();
                setNewPublishList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }


        @Override
        public void onCacheNext(String jsonData, boolean isCacheStatus) {
            super.onCacheNext(jsonData, isCacheStatus);
            try {
                setNewPublishList(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    };


    /**
     * DJ信息获取成功
     */
    HttpOnNextListener<ResponseBody> activeSingerListeners = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody o, boolean isCacheStatus) {
            try {
                String jsonData = o.string();
                setActiveSinger(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }


        @Override
        public void onCacheNext(String jsonData, boolean isCacheStatus) {
            super.onCacheNext(jsonData, isCacheStatus);
            try {
                setActiveSinger(jsonData);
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
     * 首页信息获取成功
     */
    HttpOnNextListener<ResponseBody> updateMusicCountListeners = new HttpOnNextListener<ResponseBody>() {

        // Passes the response to setUpdateMusicCount, which updates the count badge and tags the
        // last category. Errors show a toast and are not counted toward the spinner.
        @Override
        public void onNext(ResponseBody o, boolean isCacheStatus) {
            try {
                String jsonData = o.string();
                setUpdateMusicCount(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }


        @Override
        public void onCacheNext(String jsonData, boolean isCacheStatus) {
            super.onCacheNext(jsonData, isCacheStatus);
            try {
                setUpdateMusicCount(jsonData);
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
     * Builds one request. The listener and the host activity go into BaseApiImpl, and the flags
     * are applied. MainModel.parseParams derives the method from the action name and the parameter
     * list, and MainModel.onPostRequest then posts that same list. The hide argument becomes the
     * progress message and is null for the visit log. Every caller passes the returned
     * Subscription to addSubscription.
     */
    public Subscription subscription(List<String> list, String ac, int time, int cacheTiem, String hide, boolean cache, boolean cancel, boolean showProgress, boolean gzip, HttpOnNextListener<ResponseBody> listener) {

        BaseApi baseApi = new BaseApiImpl(listener, getRxAppCompatActivity());
        baseApi.setShowProgress(showProgress)//设置加载等待条
                .setCache(cache)//设置网络缓存
                .setCancel(cancel)//设置网络取消功能以及返回
                .setGzip(gzip)//设置gzip
                .setAc(ac)
                .setCookieNetWorkTime(time) //有网络情况下的本地缓存时间
                .setCookieNoNetWorkTime(cacheTiem)  //无网络情况下的本地缓存时间
                .setMothed(MainModel.parseParams(ac, list))
                .setProgressMessage(hide);
        return MainModel.onPostRequest(baseApi, list);
    }


    /**
     * Banner picture URLs, rebuilt by setCarouselList just before initBanner reads them. Index i
     * here matches entry i of the click URL list.
     */
    private ArrayList<String> imagePath;


    /**
     * Recreated on each initBanner call and installed as the banner's image loader.
     */
    private MyImageLoader mMyImageLoader;

    /**
     * Left empty. The lambda set later in initBanner is the listener installed last on the banner,
     * and the click handling lives there.
     */
    @Override
    public void OnBannerClick(int position) {

    }

    private void initBanner(final List<String> images) {
        // Indicator dots are 8 dp squares with a 14 dp end margin. Existing dots are removed
        // first, so a refresh with three URLs shows three dots rather than six.
        int mIndicatorSelectedCount = DisplayUtils.dip2px(getActivity(), 8);
        LinearLayout imageIndicatorLayout = get(R.id.imageIndicatorLayout);
        imageIndicatorLayout.removeAllViews();
        LinearLayout.LayoutParams item = new LinearLayout.LayoutParams(mIndicatorSelectedCount, mIndicatorSelectedCount);
        item.setMarginEnd(DisplayUtils.dip2px(getActivity(), 14));
        for (int i = 0; i < images.size(); i++) {
            View img = new View(getActivity());
            img.setBackgroundResource(R.drawable.selector_indicator_bg);
            imageIndicatorLayout.addView(img, item);
        }
        mBanner.setOnPageChangeListener(null);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int paramInt) {
            }

            @Override
            public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
                // Only the dot whose index equals the current page position is marked selected.
                // The selector background then draws it differently from the others.
                for (int i = 0; i < imageIndicatorLayout.getChildCount(); i++) {
                    imageIndicatorLayout.getChildAt(i).setSelected((paramInt1 == i));
                }
            }

            @Override
            public void onPageScrollStateChanged(int paramInt) {
            }
        });

        mMyImageLoader = new MyImageLoader();
        mBanner.setBannerStyle(0);//可选,设置图片轮播样式
        mBanner.setImageLoader(mMyImageLoader);//设置图片加载器
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);//设置轮播动画
        mBanner.setDelayTime(5000);//设置轮播时间
        mBanner.isAutoPlay(true);//设置自动轮播
        mBanner.setIndicatorGravity(6);//BannerConfig.CENTER
        // imagePath supplies the pictures and must already hold the carousel photos at this point.
        // Click targets come from the images parameter instead.
        mBanner.setImages(imagePath).setOnBannerListener(this).start();

        // Positions index into images, the URL list built alongside imagePath. Position 0
        // therefore opens the URL of the first carousel item.
        mBanner.setOnBannerListener(pos -> {
            // The catch covers a bad position, a parse failure or an Intent no activity can
            // handle, which surfaces as ActivityNotFoundException. In each case the user sees the
            // error toast.
            try {
                Uri uri = Uri.parse(images.get(pos));
                // An empty URL yields an empty Uri string, and the click returns without logging
                // or navigating.
                if ("".equals(uri.toString())) {
                    return;
                }

                EventPointUtils.Companion.postEvent("home_recommend_banner_click", Map.of("uri", GsonUtils.toJson(uri)));

                //jumpType=1 为专辑，其余交给系统打开
                if (uri.toString().contains("jumpType=")) {
                    // For example, a URL ending in ?jumpType=1&sUrl=abc opens
                    // ZhuanJiDetailActivity with "abc". jumpType=2, or no jumpType at all, hands
                    // the Uri to the system with ACTION_VIEW.
                    if ("1".equals(uri.getQueryParameter("jumpType"))) {
                        //专辑
                        String sUrl = uri.getQueryParameter("sUrl");
                        ZhuanJiDetailActivity.start(getActivity(), sUrl);
                    } else {
                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                } else {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("错误链接");
            }
        });
    }


    @Override
    public void handleMessage(Message msg, BaseAppDelegate viewDelegate) {
        super.handleMessage(msg, viewDelegate);
        // A fresh list is created per message, so parameters from one request never carry over
        // into another.
        List<String> strings = new ArrayList<>();
        switch (msg.what) {
            case 111:
                strings.clear();
                // Carousel request with no parameters; the result goes to CarouselListener.
                addSubscription(subscription(strings, "index_getIndexFlash", time, cacheTime, "加载中...", isCache, isCancel, false, isGzip, CarouselListener));
                break;
            case 222:
                strings.clear();
                // Song request with c1=0, c2=1 and page=1. Its listener fills lv_song, which the
                // drive-mode button also reads.
                strings.add("c1=" + 0);
                strings.add("c2=1");
                strings.add("page=" + 1);
                addSubscription(subscription(strings, "index_getIndexMusic", time, cacheTime, "加载中...", isCache, isCancel, false, isGzip, songListListeners));
                break;
            case 333:
                strings.clear();
                addSubscription(subscription(strings, "index_getIndexTopVideo", time, cacheTime, "加载中...", isCache, isCancel, false, isGzip, videoListListeners));
                break;
            case 888:
                // Radio request asking for 12 items. They fill the two-row horizontal grid in
                // setDynamicsList, giving six columns.
                strings.add("pagesize=12");
                addSubscription(subscription(strings, "index_getIndexRadio", time, cacheTime, "加载中...", isCache, isCancel, false, isGzip, dynamicsListeners));
                break;
            case 999:
                strings.clear();
                addSubscription(subscription(strings, "index_newMusicCate", time, cacheTime, "加载中...", isCache, isCancel, false, isGzip, newPublishListeners));
                break;
            case 1010:
                strings.clear();
                addSubscription(subscription(strings, "index_djActive", time, cacheTime, "加载中...", isCache, isCancel, false, isGzip, activeSingerListeners));
                break;
            // This case and the next two switch pages by casting the parent fragment to
            // ViewPagerFragment. The layout must therefore nest this page inside that type.
            case R.id.fl_new_top_music3:
                EventPointUtils.Companion.postEvent("free_listen_music_radio_click");
                ((ViewPagerFragment) getFragmentByDelegate().getParentFragment()).mViewPager.setCurrentItem(2);
                break;
            case R.id.fl_new_top_music2:
                EventPointUtils.Companion.postEvent("free_listen_featured_playlist_click");
                ((ViewPagerFragment) (getFragmentByDelegate().getParentFragment())).mViewPager.setCurrentItem(1);
                break;
            case R.id.fl_new_top_music:
                EventPointUtils.Companion.postEvent("free_listen_latest_song_click");
                // A fixed category item with kk "classid", vv "46" and a display name is sent to
                // the song list screen through goToSongListByCate.
                MusicCateItem item2 = new MusicCateItem();
                item2.setKk("classid");
                item2.setVv("46");
                item2.setName("最新发布");
                goToSongListByCate(item2);
                break;
            case R.id.fl_card:

                EventPointUtils.Companion.postEvent("free_listen_drive_mode_click");

                try {
                    List<Song> playList = PlayManager.getInstance(getActivity()).getCurrentList();
                    // When nothing is queued, the songs shown in lv_song become the play queue
                    // starting at index 0. If lv_song has no adapter yet, getData throws and the
                    // outer catch only prints the trace.
                    if (playList == null || playList.isEmpty()) {
                        //当前无播放列表时使用推荐歌曲
                        RecyclerView lv_song = get(R.id.lv_song);

                        BaseQuickAdapter<Song, BaseViewHolder> adapter = (BaseQuickAdapter<Song, BaseViewHolder>) lv_song.getAdapter();
                        List<Song> data = adapter.getData();
                        if (data != null && data.size() > 0) {
                            PlayManager.getInstance(getActivity()).setCurrentList(0, data);
                            PlayManager.getInstance(getActivity()).dispatch(data.get(0), "CommendDelegate-onServiceConnected");
                            startActivity(PlayDetailCardActivity.class);
                        } else {
                            ToastUtils.show("暂无歌曲数据");
                        }
                    } else {
                        // When the play service is not bound, a one-shot ServiceConnection is
                        // installed. On connect it removes itself, dispatches the current song and
                        // opens the card screen.
                        if (PlayManager.getInstance(getActivity()).getPlayService() == null) {

                            PlayManager.getInstance(getActivity()).setServiceConnection(new ServiceConnection() {
                                @Override
                                public void onServiceConnected(ComponentName name, IBinder service) {
                                    Song song = PlayManager.getInstance(getActivity()).getCurrentSong();
                                    PlayManager.getInstance(getActivity()).setServiceConnection(null);
                                    PlayManager.getInstance(getActivity()).dispatch(song, "CommendDelegate-onServiceConnected");
                                    startActivity(PlayDetailCardActivity.class);
                                }

                                @Override
                                public void onServiceDisconnected(ComponentName name) {

                                }
                            });
                            // If something is already playing, the card opens immediately.
                            // Otherwise only dispatch() runs here, and opening the card is left to
                            // the connection callback.
                            if (PlayManager.getInstance(getActivity()).isPlaying()) {
                                startActivity(PlayDetailCardActivity.class);
                            } else {
                                PlayManager.getInstance(getActivity()).dispatch();
                            }
                        } else {
                            // With the service bound, the card screen always opens. When nothing
                            // is playing, dispatch() is called first.
                            if (PlayManager.getInstance(getActivity()).isPlaying()) {
                                startActivity(PlayDetailCardActivity.class);
                            } else {
                                PlayManager.getInstance(getActivity()).dispatch();
                                startActivity(PlayDetailCardActivity.class);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_sing_more:
                EventPointUtils.Companion.postEvent("home_recommend_song_more_click");
                // Category with kk "classid" and vv "1", named 全部. It opens through the same
                // helper as the latest-release button.
                MusicCateItem item = new MusicCateItem();
                item.setKk("classid");
                item.setVv("1");
                item.setName("全部");
                goToSongListByCate(item);
                break;
            case R.id.tv_video_more:
                EventPointUtils.Companion.postEvent("home_recommend_video_more_click");
                // Guarded for a detached fragment, where getActivity returns null. The host must
                // be KeKeDJActivity2, which receives tab index 2.
                if (getActivity() != null) {
                    ((KeKeDJActivity2) getActivity()).onclickTab(2);
                }
                break;
            case R.id.tv_active_singer_more:
                EventPointUtils.Companion.postEvent("active_musician_more_click");
                startActivity(DJListActivity.class);
                break;
            case R.id.tv_dynamics_more:
                EventPointUtils.Companion.postEvent("home_recommend_radio_more_click");
                ((ViewPagerFragment) (getFragmentByDelegate().getParentFragment())).mViewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * 设置DJ
     *
     * @param jsonData
     */
    private void setActiveSinger(String jsonData) throws Exception {
        // Only a success code builds the list; any other code shows the server message. The row is
        // a horizontal linear list, and each response replaces its adapter.
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            List<DJInfo> jsonData2List = JsonUtils.parseJsonData2List(jsonData, DJInfo.class);
            WrapContentLinearLayoutManager cgm = new WrapContentLinearLayoutManager(getActivity());
            cgm.setOrientation(RecyclerView.HORIZONTAL);
            ((RecyclerView) get(R.id.lv_active_singer)).setLayoutManager(cgm);
            ((RecyclerView) get(R.id.lv_active_singer)).setAdapter(new BaseRecyclerAdapter<DJInfo>(getActivity(), jsonData2List, R.layout.item_common_dj_activity, (RecyclerView) get(R.id.lv_active_singer)) {
                @Override
                public void initItemView(BaseRecyclerHolder holder) {
                    super.initItemView(holder);
                }

                @Override
                public void convert(BaseRecyclerHolder helper, DJInfo item, int position, boolean isScrolling) {
                    if (helper != null) {
                        // Spaces are stripped from the nickname, so "DJ A" displays as "DJA". The
                        // count line prefixes the number with 作品：.
                        helper.setText(R.id.tv_dj_name, "" + item.getNickname().replace(" ", ""));
                        helper.setText(R.id.tv_count, "作品：" + item.getNumber());
                        ImageLoaderUtils.setNormal(getActivity(), item.getPhoto(), (ImageView) helper.getView(R.id.iv_dj), R.drawable.ic_default3item, 10);
                        helper.getView(R.id.iv_dj).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The click looks the DJ up again by position in the captured list
                                // and checks the bounds, so an out-of-range position does nothing.
                                if (jsonData2List != null && position >= 0 && position < jsonData2List.size()) {
                                    DJInfo djInfo = jsonData2List.get(position);
                                    if (djInfo == null) {
                                        showToast("DJ信息为空！");
                                        return;
                                    }
                                    djInfo.setIsDj(1);
                                    // An id of "0" or an empty id is rejected before logging or
                                    // navigation. This also guarantees the id given to Map.of
                                    // below is not null, which Map.of would reject with a
                                    // NullPointerException.
                                    if ("0".equals(djInfo.getId()) || TextUtils.isEmpty(djInfo.getId())) {
                                        showToast("无效用户！");
                                        return;
                                    }
                                    EventPointUtils.Companion.postEvent("active_musician_list_click", Map.of("dj_id", djInfo.getId(),
                                            "dj_name", djInfo.getNickname() == null ? "" : djInfo.getNickname()));

                                    DJPageActivity2.startDJPage(getActivity(), djInfo);

                                }
                            }
                        });
                    }
                }

            });
        } else {
            showToast(JsonUtils.getMsg(jsonData));
        }
    }


    /**
     * 跳转到歌单列表
     *
     * @param musicCateItem
     */
    private void goToSongListByCate(MusicCateItem musicCateItem) {
        // MenuInfo takes kk, name and vv in that order. It travels as a Serializable inside a
        // Bundle under the "bundle" extra, so TabTwoActivity has to read it back with these keys.
        MenuInfo menuInfo = new MenuInfo(musicCateItem.getKk(), musicCateItem.getName(), musicCateItem.getVv());
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuInfo", menuInfo);
        Intent intent = new Intent(getActivity(), TabTwoActivity.class);
        intent.putExtra("bundle", bundle);
        getActivity().startActivity(intent);
    }

    /**
     * 更新数量
     *
     * @param jsonData
     */
    private void setUpdateMusicCount(String jsonData) throws Exception {
        String code = JsonUtils.getCode(jsonData);
        // A number of "0", a failure code or any exception hides the badge and resets its text to
        // "0". Any other value is shown as is, so "5" displays as 5.
        if (HostConstants.SUCCESS.equals(code)) {
            String number = JsonUtils.getByKeyInData(jsonData, "number");
            try {
                // Runs before the badge is updated. It catches its own exceptions, so it can never
                // push the badge into the error branch.
                setNewPublishList2(jsonData);
                if ("0".equals(number)) {
                    getTextView(R.id.tv_update_music_count).setText("0");
                    getTextView(R.id.tv_update_music_count).setVisibility(View.GONE);
                } else {
                    getTextView(R.id.tv_update_music_count).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_update_music_count).setText(number);
                }
            } catch (Exception e) {
                getTextView(R.id.tv_update_music_count).setText("0");
                getTextView(R.id.tv_update_music_count).setVisibility(View.GONE);
            }
        } else {
            getTextView(R.id.tv_update_music_count).setText("0");
            getTextView(R.id.tv_update_music_count).setVisibility(View.GONE);
        }
    }


    private void setNewPublishList2(String jsonData) {
        try {
            String code = JsonUtils.getCode(jsonData);
            if (HostConstants.SUCCESS.equals(code)) {
                // The cate array inside data is parsed, and its last element becomes the tag of
                // fl_new_top_music. An empty or missing array leaves the tag unchanged, and all
                // exceptions are swallowed.
                String cate = JsonUtils.getByKeyInData(jsonData, "cate");
                List<MusicCateItem> musicCateItems = JsonUtils.parseJson2List(cate, MusicCateItem.class);
                if (musicCateItems != null && !musicCateItems.isEmpty()) {
                    MusicCateItem musicCateItem = musicCateItems.get(musicCateItems.size() - 1);
                    get(R.id.fl_new_top_music).setTag(musicCateItem);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * 设置最新发布的风格分类
     *
     * @param jsonData
     */
    private void setNewPublishList(String jsonData) throws Exception {
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            // Each successful response replaces the adapter of gv_new_style with the parsed
            // categories; any other code shows the server message.
            List<MusicCateItem> djInfoList = JsonUtils.parseJsonData2List(jsonData, MusicCateItem.class);
            ((RecyclerView) get(R.id.gv_new_style)).setAdapter(new BaseQuickAdapter<MusicCateItem, BaseViewHolder>(R.layout.item_commend_new_publish, djInfoList) {
                @Override
                protected void convert(BaseViewHolder helper, MusicCateItem item) {
                    ((TextView) helper.getView(R.id.tv_name)).setText(item.getName());
                    ImageView ivRootView = helper.getView(R.id.ivRoot);
                    ImageView ivView = helper.getView(R.id.iv_icon);
                    ImageView imagView = helper.getView(R.id.ivBg);
                    // The cover is decoded to fit a 105 dp square. The background and icon views
                    // only become visible once the bitmap is ready.
                    int width = DisplayUtils.dip2px(getActivity(), 105);
                    Glide.with(getActivity()).load(item.getPhoto()).asBitmap().fitCenter().override(width, width).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            imagView.setVisibility(View.VISIBLE);
                            ivView.setVisibility(View.VISIBLE);
                            ivView.setImageBitmap(bitmap);
                            // ivRoot receives a copy scaled three times in each dimension with
                            // filtering on. For example, a 300 by 300 bitmap becomes 900 by 900.
                            Bitmap bitmap2 =
                                    Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 3, bitmap.getHeight() * 3, true);
                            ivRootView.setImageBitmap(bitmap2);
                        }
                    });
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventPointUtils.Companion.postEvent("recent_update_style_list_click");
                            // Tapping a style logs an event and opens its song list using the
                            // item's own kk, vv and name.
                            goToSongListByCate(item);
                        }
                    });
                }
            });
        } else {
            showToast(JsonUtils.getMsg(jsonData));
        }
    }


    private void doRequestDianTai(DianTai dianTai) {
        // Fetches the radio's track list by its sUrl. Unlike the home feeds, this request shows a
        // progress dialog with the given message.
        List<String> s = new ArrayList<>();
        s.add("sUrl=" + dianTai.getsUrl());
        addSubscription(subscription(s, "radio_detail", time, cacheTime, "好音乐，马上来...", isCache, isCancel, true, isGzip, new HttpOnNextListener<ResponseBody>() {

            @Override
            public void onNext(ResponseBody o, boolean isCacheStatus) {
                try {
                    TopicInfo song = (TopicInfo) JsonUtils.parseJsonData2Obj(o.string(), TopicInfo.class);
                    List<Song> songs = song.getMusics();
                    // Only a non-empty list replaces the play queue, starts playback at the first
                    // song and opens PlayDetailActivity. An empty list does nothing, and a parse
                    // error shows a toast through onError.
                    if (songs != null && !songs.isEmpty()) {
                        PlayManager.getInstance(getActivity()).setCurrentList(0, songs);
                        PlayManager.getInstance(getActivity()).dispatch(songs.get(0), "首页-电台");
                        getActivity().startActivity(new Intent(getActivity(), PlayDetailActivity.class));
                    }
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
        }));
    }

    /**
     * Field initialisers set 10 dp horizontal and vertical spacing for a 2-column grid with a
     * transparent divider. The same decoration object is shared by every setVideoList call.
     */
    int mSpace = DisplayUtils.dip2px(KeKeDJApplication.getContext(), 10);
    GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration.Builder(getActivity(),
            2) .setH_spacing(mSpace).setV_spacing(mSpace)
            .setDividerColor(Color.parseColor("#00000000")).build();

    /**
     * 设置电台
     *
     * @param jsonData
     */
    private void setDynamicsList(String jsonData) throws Exception {
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            List<DianTai> jsonData2List = JsonUtils.parseJsonData2List(jsonData, DianTai.class);
            // Span count 2 with horizontal orientation lays the radio items out in two rows that
            // scroll sideways. For example, 12 items form six columns.
            WrapContentGridLayoutManger cgm = new WrapContentGridLayoutManger(getActivity(), 2);
            cgm.setOrientation(RecyclerView.HORIZONTAL);
            ((RecyclerView) get(R.id.lv_dynamics)).setLayoutManager(cgm);
            int width = (ResHelper.getScreenWidth(getActivity()) - DisplayUtils.dip2px(getActivity(), 30)) / 2;

            ((RecyclerView) get(R.id.lv_dynamics)).setAdapter(new BaseRecyclerAdapter<DianTai>(getActivity(), jsonData2List, R.layout.item_common_diantai3, (RecyclerView) get(R.id.lv_dynamics)) {
                @Override
                public void initItemView(BaseRecyclerHolder holder) {
                    super.initItemView(holder);
                }

                @Override
                public void convert(BaseRecyclerHolder helper, DianTai item, int position, boolean isScrolling) {
                    if (helper != null) {
                        // The title view id comes from com.alvanix.R rather than the app's own R
                        // class.
                        helper.setText(com.alvanix.R.id.tv_title, item.getTitle());
                        ImageLoaderUtils.setNormal(getActivity(), item.getPhoto(), (ImageView) helper.getView(R.id.iv_icon), R.drawable.ic_default3item, 9);
                        helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                EventPointUtils.Companion.postEvent("home_recommend_radio_list_click");
                                doRequestDianTai(item);
                            }
                        });
                    }
                }

            });
        } else {
            showToast(JsonUtils.getMsg(jsonData));
        }
        // Counted for the spinner whatever the response code, so a failed radio load still lets
        // the refresh finish.
        toRefresh();
    }

    /**
     * 设置歌单
     *
     * @param jsonData
     */
    private void setSongList(String jsonData) throws Exception {
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            // The first song's photo becomes the section background. With an empty list, get(0)
            // throws, the exception is caught, and the background stays as it was while the list
            // is still built.
            List<Song> songList = JsonUtils.parseJsonData2List(jsonData, Song.class);

            try {
                String photo = songList.get(0).getPhoto();
                ImageView ivRoot = (ImageView) getView(R.id.ivSongBg);
                Glide.with(getActivity()).load(photo).into(ivRoot);
            } catch (Exception e) {

                e.printStackTrace();
            }

            RecyclerView recyclerView = get(R.id.lv_song);
            // The list and its flNewMusic container are both hidden when the response contains no
            // songs.
            recyclerView.setVisibility(songList.isEmpty() ? View.GONE : View.VISIBLE);
            recyclerView.setAdapter(new BaseQuickAdapter<Song, BaseViewHolder>(R.layout.listview_jinrituijian_item_normal, songList) {
                @Override
                protected void convert(BaseViewHolder helper, Song item) {
                    helper.setText(R.id.tv_song_author, item.getAuthor());
                    ImageView mImgNormal = (ImageView) helper.getView(R.id.iv_song_icon);
                    // The title gets a VIP tag only when is_vip equals 1; any other value shows
                    // the plain title.
                    VipUtils.setTextVipTag("", (TextView) helper.getView(R.id.tv_song_title), item.getTitle(), item.getIs_vip() == 1);
                    ImageLoaderUtils.setNormal(getActivity(), item.getPhoto(), mImgNormal, R.drawable.ic_default4item, 12);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Null title and sUrl values become empty strings because Map.of
                            // throws NullPointerException on null values.
                            EventPointUtils.Companion.postEvent("home_recommend_song_list_click",
                                    Map.of("song_name", item.getTitle() == null ? "" : item.getTitle(), "song_sUrl",
                                            item.getsUrl() == null ? "" : item.getsUrl()));
                            // The tapped view, the adapter's current data and the tapped position
                            // are handed to SongAnimUtils.
                            SongAnimUtils.doPlayAnim(getActivity(), v, getData(), helper.getAbsoluteAdapterPosition()
                            );

                            // The row is rebound after the 1500 delay passed to HandlerUtils,
                            // using the holder's position at that later time.
                            HandlerUtils.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    notifyItemChanged(helper.getAbsoluteAdapterPosition());
                                }
                            }, 1500);

                        }
                    });
                    helper.getView(R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventPointUtils.Companion.postEvent("home_recommend_song_pop_click");
                            showMusicDialog(item.getCustomId(), item, getData());
                        }
                    });
                }
            });
            get(R.id.flNewMusic).setVisibility(songList.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Called for every response, including a non-success code. That case adds no toast here,
        // unlike the other feeds.
        toRefresh();
    }

    /**
     * 设置视频
     *
     * @param jsonData
     */
    private void setVideoList(String jsonData) throws Exception {
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            List<VideoInfo> jsonData2List = JsonUtils.parseJsonData2List(jsonData, VideoInfo.class);
            RecyclerView recyclerView = get(R.id.gv_video);
            // Removing the decoration before adding it keeps exactly one copy of the shared
            // object, so repeated refreshes do not stack the 10 dp spacing.
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(new BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_commend_video_2,
                    jsonData2List) {
                @Override
                protected void convert(BaseViewHolder helper, VideoInfo item) {
                    TextView tvName = (TextView) helper.getView(R.id.tv_name);
                    ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
                    tvName.setText(item.getTitle());
                    VipUtils.setTextVipTag("首页-最新视频", tvName, item.getTitle(), item.getIs_vip() == 1);
                    ImageLoaderUtils.setNormal(getActivity(), item.getPhoto(), iv_icon, 0,
                            13);
                    iv_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventPointUtils.Companion.postEvent("home_recommend_video_list_click", Map.of("video_name",
                                    item.getTitle() == null ? "" : item.getTitle(), "video_sUrl", item.getsUrl() == null ? "" : item.getsUrl()));
                            Intent intent = new Intent(getActivity(), HomeCommendVideoDetailActivity.class);
                            // The detail screen receives c1=0 and c2=0 as the category, the whole
                            // current list as JSON, the tapped item and page "1".
                            List<String> strings = new ArrayList<>();
                            strings.add("c1=" + "0");
                            strings.add("c2=" + 0);
                            intent.putStringArrayListExtra("KEY_CATE_INFO", new ArrayList<>(strings));
                            intent.putExtra("KEY_VIDEO_LIST", GsonUtils.toJson(new ArrayList<>(getData())));
                            intent.putExtra("VideoInfo", item);
                            intent.putExtra("KEY_PAGE_NUM", "1");
                            getActivity().startActivity(intent);

                        }
                    });
                }
            });
        } else {
            showToast(JsonUtils.getMsg(jsonData));
        }

        toRefresh();
    }

    /**
     * 设置轮播
     *
     * @param jsonData
     */
    private void setCarouselList(String jsonData) throws Exception {
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            List<Carousel> carouselList = JsonUtils.parseJsonData2List(jsonData, Carousel.class);

            // imagePath and urlList are filled in the same loop, so banner position i matches URL
            // i when clicked.
            imagePath = new ArrayList<>();
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < carouselList.size(); i++) {
                imagePath.add(carouselList.get(i).getPhoto());
                urlList.add(carouselList.get(i).getUrl());
            }
            initBanner(urlList);
            // Only a success code counts toward the spinner here. A non-success code leaves the
            // counter unchanged and shows no toast.
            toRefresh();
        }

    }

    /**
     * Creates the banner's page views and loads each picture with Glide.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            try {
                // RESULT caching stores the transformed bitmap on disk. The same default drawable
                // serves as both the placeholder and the error image, and any exception is only
                // printed.
                Glide.with(getActivity())
                        .load(path)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.drawable.ic_default2item)
                        .error(R.drawable.ic_default2item)
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public ImageView createImageView(Context context) {

            // Each banner page is an ImageFilterView with a 16 dp corner radius.
            ImageFilterView imageView = new ImageFilterView(context);
            final int pxCills8dp = DisplayUtils.dip2px(context, 16);
            imageView.setRound(pxCills8dp);
            return imageView;
        }
    }
}
