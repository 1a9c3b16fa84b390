/*
 * Sets up the app process, then starts third-party SDKs (ads, Umeng analytics, MobSDK, WeChat,
 * short-drama) only once the user has agreed to the privacy policy. onCreate runs
 * main-process-only setup first: crash reporting, MMKV and SharedManager storage, the OkGo HTTP
 * client, loading and refresh defaults, and night mode. After that, in every process, it registers
 * activity callbacks, switches the GSY player to Exo and pre-initialises Umeng. The stored consent
 * flag then decides whether initDSF, initCSJSdk, initUmengSDK and initTopOnSDK run. Shared state
 * lives in static fields: the instance, the WeChat handle, the flags isInitDSF and isInit, and a
 * lazily built video cache proxy.
 */
package com.alvanix.kekedj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.anythink.core.api.ATSDK;
import com.anythink.network.baidu.BaiduATInitManager;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.danikula.videocache.HttpProxyCacheServer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.alvanix.BaseFrameWorkApplication;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.http.Http;
import com.alvanix.kekedj.utils.MyFileNameGenerator;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.log.VLog;
import com.alvanix.model.ParamsConfig;
import com.alvanix.utils.GlobalAppComponent;
import com.alvanix.utils.HandlerUtils;
import com.alvanix.utils.HttpDebug;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.weavey.loading.lib.LoadingLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class KeKeDJApplication extends BaseFrameWorkApplication {
    public static boolean isHasMainActivity;
    /**
     * Volatile because initDSF reads it on the calling thread while the IO task and its callbacks
     * write it. It is true once initialisation has begun, so repeat calls return at once, and it
     * is reset to false if the task fails.
     */
    private static volatile boolean isInitDSF = false;
    /**
     * Built by getProxy on the first request and reused by every later one.
     */
    private HttpProxyCacheServer proxy;
    /**
     * Assigned only inside the main-process branch of onCreate, so getContext returns null in
     * other processes.
     */
    private static KeKeDJApplication myApplication;

    private static final String umengAppKey = "YOUR_UMENG_APP_KEY";
    public static IWXAPI wXAPIFactory;
    /**
     * The MobSDK.init call in initDSF runs only while this is false and sets it true afterwards;
     * the field starts as true.
     */
    public static boolean isInit = true;
    public static final double TOOLBAR_BILI = 0.07;
    public static final String TAG = "alvanixTAG";

    /**
     * Keeps ParamsConfig's static page flags in step with the screens. It is registered in
     * onCreate for every process and removed in onTerminate.
     */
    Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Recomputes isInnerChildTime from ParamsConfig.init for each new activity;
            // onActivityResumed does the same on every resume.
            ParamsConfig.isInnerChildTime = ParamsConfig.init(activity);
            try {
                if (activity != null) {
                    String simpleName = activity.getClass().getSimpleName();
                    // Matches a substring of the simple class name, so any activity whose class
                    // name contains PlayDetailActivity sets the flag. Exceptions are swallowed so
                    // they never interrupt activity creation.
                    if (simpleName.contains("PlayDetailActivity")) {
                        ParamsConfig.isMusicPlayPage = true;
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.e("ActivityName", "Current Activity: " + activity.getClass().getSimpleName());
            // Re-evaluated on each resume so the flag follows the activity now in front, not only
            // the one created last.
            ParamsConfig.isInnerChildTime = ParamsConfig.init(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            try {
                if (activity != null) {
                    String simpleName = activity.getClass().getSimpleName();
                    // Undoes the flag set in onActivityCreated when a play-detail screen is
                    // destroyed.
                    if (simpleName.contains("PlayDetailActivity")) {
                        ParamsConfig.isMusicPlayPage = false;
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Returns the instance stored by onCreate; null before that or outside the main process.
     */
    public static KeKeDJApplication getContext() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Everything in this branch runs only in the main process; the code after the branch runs
        // in every process.
        if (isMainProcess()) {
            try {
                // Wrapped so that a failure in host or ParamsConfig setup skips only this block
                // and the rest of startup still runs.
                AppConfig.APP_API_HOST = HostConstants.APP_API_HOST;
                ParamsConfig.isInnerChildTime = ParamsConfig.init(this);
                for (String abi : Build.SUPPORTED_ABIS) {
                    System.out.println("Build.SUPPORTED_ABIS=" + abi);
                }
            } catch (Exception e) {
            }
            myApplication = this;
            GlobalAppComponent.init(this);
            HandlerUtils.init(this);
            CrashReport.initCrashReport(myApplication, "YOUR_BUGLY_APP_ID", false);

            initSmartRefresh();
            MMKV.initialize(this);
            SharedManager.init(this);
            initOkGo();
            initLoading();
            VLog.setDebug(HttpDebug.DEBUG);
            // Forces the dark theme for every activity, whatever the system setting is.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    WebView webView = new WebView(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        initGSYConfig();

        // Pre-initialisation runs whatever the consent state; the full UMConfigure.init waits for
        // consent below.
        preInitUmengSDK();
        boolean privacyStatus = SharedManager.getAppAgreeUserBoolean();
        // Umeng receives the stored consent value in both cases. The consent-dependent SDKs below
        // start only when it is true.
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), privacyStatus);
        if (privacyStatus) {
            //以下相关sdk需要隐私政策的支持，只有隐私政策获取到用户同意后，才可以初始化这些sdk
            initDSF(this);
            // A null callback is passed because nothing here waits for the ad SDK result;
            // initCSJSdk checks for null before each use.
            initCSJSdk(null);
            initUmengSDK();
            initTopOnSDK();
        }
    }

    public void initTopOnSDK() {
        // TopOn is initialised first; the Tencent GlobalSetting map and the Baidu builder below
        // each receive fixed false values for their keys.
        ATSDK.init(getApplicationContext(), "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
        Map<String, Boolean> map = new HashMap<>();
        map.put("hieib", false);
        GlobalSetting.setConvOptimizeInfo(map);
        BDAdConfig.Builder builder = new BDAdConfig.Builder();
        builder.putExtraParam("pk_change_rc", "false");
        builder.putExtraParam("mi_market_rc", "false");
        BaiduATInitManager.getInstance().setBDAdConfigBuilder(builder);
    }

    //初始化Umeng预初始化方法
    private void preInitUmengSDK() {
        // Uses the same app key and R.string.appChannel channel that initUmengSDK later passes to
        // the full init.
        UMConfigure.preInit(this, umengAppKey, getString(R.string.appChannel));
    }

    //初始化Umeng方法
    public void initUmengSDK() {
        UMConfigure.init(this, umengAppKey, getString(R.string.appChannel), UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(AppUtils.isAppDebug());
        // Reports consent as granted unconditionally, unlike onCreate, which reports the stored
        // flag.
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // The OAID is requested only when none is stored. The listener saves it asynchronously, so
        // this method returns before any value is available.
        if (TextUtils.isEmpty(SharedManager.getOAID())) {
            UMConfigure.getOaid(getApplicationContext(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    SharedManager.saveOAID(s);
                }
            });
        }
    }

    /**
     * GSY视频播放器与缓存初始化
     */
    private void initGSYConfig() {
        // Player and cache managers are registered as classes; both point GSY at its Exo
        // implementations.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//exo
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);//exo
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    /**
     * 初始化穿山甲sdk
     */
    public void initCSJSdk(CSJADSDKInitCallback initCallback) {
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId("YOUR_CSJ_APP_ID")//穿山甲平台的id
                        .useMediation(true)//开启聚合功能
                        .supportMultiProcess(true)
                        .debug(AppUtils.isAppDebug())//true为测试环境
                        .customController(new TTCustomController() {
                            @Override
                            public boolean alist() {
                                return false;
                            }
                        })
                        .build());
        // start reports its result through this callback rather than by a return value.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {//穿山甲sdk初始化成功后，马上初始化短剧sdk
                Log.i("TAG", "TTAdSdk start success: " + TTAdSdk.isInitSuccess());

                // The caller learns the result before the DJX and DP SDKs are initialised. Both
                // depend on the ad SDK starting successfully, because fail() initialises neither.
                if (initCallback != null) {
                    initCallback.onInitSuccess(true);
                }
                // Uses this application instance, which is set in every process.
                DJXSdk.init(KeKeDJApplication.this, "SDK_Setting_5624459.json",
                        new DJXSdkConfig.Builder()
                                .debug(AppUtils.isAppDebug())//true为测试环境
                                .build());

                // Reads the same settings file as DJXSdk.init, with the debug flag also taken from
                // AppUtils.isAppDebug().
                DPSdk.init(KeKeDJApplication.this, "SDK_Setting_5624459.json",
                        new DPSdkConfig.Builder()
                                .debug(AppUtils.isAppDebug())//true为测试环境
                                .build());

            }

            @Override
            public void fail(int code, String msg) {
                Log.i("TAG", "fail:  code = " + code + " msg = " + msg);
                if (initCallback != null) {
                    // On failure the caller receives false and neither short-drama SDK is started,
                    // so a later retry has to call initCSJSdk again.
                    initCallback.onInitSuccess(false);
                }
            }
        });
    }

    private void initLoading() {
        // Sets the global LoadingLayout look: texts, images, tip and button colours, 14-size text
        // and a 150 by 40 reload button.
        LoadingLayout.getConfig()
                .setToastTip("客官，动作的方式请慢点！")
                .setErrorText("出错啦~请稍后重试！")
                .setEmptyText("抱歉，暂无数据")
                .setNoNetworkText("无网络连接，当前网络缓慢，请检查连接···")
                .setErrorImage(com.alvanix.R.mipmap.ic_error)
                .setAllPageBackgroundColor(com.alvanix.R.color.app_theme_activity_bg2)
                .setEmptyImage(com.alvanix.R.mipmap.ic_empty)
                .setNoNetworkImage(com.alvanix.R.mipmap.ic_no_network)
                .setAllTipTextColor(com.alvanix.R.color.text_main_accent)
                .setAllTipTextSize(14)
                .setReloadButtonText("点我重试哦")
                .setReloadButtonTextSize(14)
                .setReloadButtonTextColor(com.alvanix.R.color.text_main_accent)
                .setReloadButtonWidthAndHeight(150, 40)
                .setAllPageBackgroundColor(com.alvanix.R.color.ticket_bg);
    }

    /**
     * 剥离出应用启动主页面，这些初始化操作应当在隐私授权之后才去进行
     */
    public static void initDSF(Context context) {
        // Checked before the background task sets the flag, so this guard only stops calls made
        // after a task has begun.
        if (!isInitDSF) {
            // The Mob privacy grant is submitted as true on the calling thread before the IO task
            // starts; its result is only printed.
            MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                @Override
                public void onComplete(Void aVoid) {
                    System.out.println("--------隐私授权完成");
                }

                @Override
                public void onFailure(Throwable throwable) {
                    System.out.println("--------隐私授权失败" + throwable.getMessage());
                }
            });
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    // Set again at the start of the task so that calls arriving while it runs are
                    // skipped.
                    isInitDSF = true;
                    if (!isInit) {
                        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
                        isInit = true;
                    }

                    try {
                        // WeChat setup errors are caught and printed, so the task still returns
                        // null and onSuccess runs.
                        wXAPIFactory = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
                        wXAPIFactory.registerApp("YOUR_WECHAT_APP_ID");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onSuccess(Boolean result) {
                    isInitDSF = true;
                    System.out.println("初始化了");
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    // Clearing the flag lets a later initDSF call run the whole sequence again.
                    isInitDSF = false;
                }
            });
        }
    }

    /**
     * 视频边播边缓存
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast requires the application context to be this class; the proxy is created on
        // first use and cached on that instance.
        KeKeDJApplication app = (KeKeDJApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // The cache limit is 1024 * 1024 * 500 = 524,288,000 bytes, which fits in an int, so the
        // product does not overflow.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 500)       // 500 MB for cache
                .fileNameGenerator(new MyFileNameGenerator())
                .build();
    }

    @Override
    public void onTerminate() {
        VLog.e(this, "----onTerminate");
        super.onTerminate();
        // Callbacks are unregistered before System.exit(0) ends the process.
        unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        System.exit(0);
    }

    @Override
    public void onLowMemory() {
        VLog.e(this, "----onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        VLog.e(this, "----onTrimMemory=" + level);
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_UI_HIDDEN triggers any action; every other level is logged and passed
        // to super.
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN:
                try {
                    // Each cleanup has its own try, so a failure clearing Glide's memory cache
                    // still lets the OkGo requests be cancelled.
                    Glide.get(getApplicationContext()).clearMemory();
                } catch (Exception e) {
                }
                try {
                    OkGo.cancelAll(OkGo.getInstance().getOkHttpClient());
                } catch (Exception e) {
                }
        }
    }

    /**
     * 主机名校验，交由系统默认校验器处理
     */
    private class SafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Delegates every decision to the platform's default HttpsURLConnection verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    //App 网络库配置 最大超时时间设置
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The header interceptor from Http is added to every request made through this client.
        builder.addInterceptor(Http.addHeaderInterceptor());
        // All three timeouts are 60000 ms, which is 60 seconds each.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        // Cookies go to a database-backed store, so they persist across app restarts.
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));
        builder.hostnameVerifier(new SafeHostnameVerifier());
        // OkGo is bound to the client built above, with caching off and a global retry count of
        // one.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)//缓存永不过期
                .setRetryCount(1);//设置全局的重连次数
    }

    private void initSmartRefresh() {
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The Material header draws over the list, and the content does not move down
                // during a pull.
                layout.setEnableHeaderTranslationContent(false);
                return new MaterialHeader(context).setColorSchemeColors(com.alvanix.R.color.colorPrimary, com.alvanix.R.color.colorPrimary, com.alvanix.R.color.colorPrimary);
            }
        });
        // 设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Every layout gets a classic footer whose drawables are sized 14.
                return new ClassicsFooter(context).setDrawableSize(14);
            }
        });
    }

    public static String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            // The regex "\\s*" removes all whitespace, so "SM G991B " becomes "SMG991B"; a null
            // Build.MODEL yields "".
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }
}
