/*
 * Shows a usage web page in a WebView built at runtime, under a toolbar with a title, a back
 * button and an optional share button. setIntentByDelegate fills the page URL, title and share
 * data from the intent before initWidget runs. initWidget creates the WebView, configures it and
 * starts the load, then attaches the page clients. A loading dialog is shown when each page starts
 * and dismissed past half progress, and load errors swap in a bundled error page. Page script
 * calls back through an object named androidObj; those calls become handler messages that
 * handleMessage processes, as toolbar clicks do.
 */
package com.alvanix.kekedj.ui.module.appmenu.about;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alvanix.BaseFrameWorkApplication;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.views.RunHourseDialog;
import com.alvanix.utils.AppUtil;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class UseDescriptionDelegate extends KeKeAppDelegate {
    /**
     * Read from the dateout extra, which defaults to true when absent. The share button is shown
     * only while it is true.
     */
    private boolean isDateout;//登录过期
    private String mPhoto, mMemo,mShare, mTitle;
    public WebView mWebview;
    /**
     * Start address. setIntentByDelegate overwrites it with the host extra, so it becomes null
     * when a non-null intent lacks that extra. Every load then falls back to the https
     * about_1.html address.
     */
    private String mHostUrl = AppConfig.APP_API_HEAD + AppConfig.APP_API_HOST + "/about_1.html";

    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        // With no intent, every field keeps its initial value, including this default mHostUrl.
        if (intent == null) {
            return;
        }
        isDateout = intent.getBooleanExtra("dateout", true);
        mPhoto = intent.getStringExtra("photo");
        mMemo = intent.getStringExtra("memo");
        mShare = intent.getStringExtra("share");
        mTitle = intent.getStringExtra("title");
        mHostUrl = intent.getStringExtra("host");
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... mModels) {
        // Registers the first model passed under the key UseDescription; getiModelMap always
        // supplies a MainModel here.
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        iModelMap.put("UseDescription", mModels[0]);
        return iModelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Order matters: initViews creates mWebview, and initListeners dereferences it when it
        // attaches the clients.
        this.initViews();
        this.initListeners();
        this.initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The loading dialog exists before the WebView is created, so the page clients attached
        // later can show and dismiss it.
        mRunHourseDialog = new RunHourseDialog(getActivity(),"", 0);
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        // The share button appears only when a share extra was given and isDateout is true. Its
        // click reaches handleMessage under the ibtn_toolbar_menu id.
        if (!StringHelper.isEmpty(mShare)) {
            if(isDateout) {
                get(R.id.ibtn_toolbar_menu).setVisibility(View.VISIBLE);
                getImageView(R.id.ibtn_toolbar_menu).setImageDrawable(ContextCompat
                        .getDrawable(getRxAppCompatActivity(), R.mipmap.icon_toolbar_shared));
                onRxClickTime(get(R.id.ibtn_toolbar_menu), 1, R.id.ibtn_toolbar_menu);
            }
        }
        // An empty or absent title extra falls back to the built-in default title.
        getTextView(R.id.tv_toolbar_title).setText(TextUtils
                .isEmpty(mTitle) ? "使用说明" : mTitle);

        // The WebView is inserted as the second child of ll_group. The dialog is then shown, and
        // QQinitWebView applies the settings and starts the first load.
        mWebview = new WebView(getActivity());
        ((LinearLayout) get(R.id.ll_group)).addView(mWebview, 1);
        mRunHourseDialog.show();
        QQinitWebView();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The id passed to onRxClickTime is the msg.what that handleMessage matches on to finish
        // the activity.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The dialog closes once progress exceeds 50, for example at 51, rather than
                // waiting for the page to finish.
                if (newProgress > 50) {
                    if (mRunHourseDialog!=null&&mRunHourseDialog.isShowing()) {
                        mRunHourseDialog.dismiss();
                    }
                }
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    // Every page start, including link navigations and the error page, dismisses
                    // and reshows the dialog so it appears for the new load. Failures here are
                    // ignored.
                    if (mRunHourseDialog!=null) {
                        if(mRunHourseDialog.isShowing()){
                            mRunHourseDialog.dismiss();
                        }
                        mRunHourseDialog.show();
                    }
                } catch (Exception e) {}
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //添加js代码
                String js = "var meta = document.createElement('meta'); meta.setAttribute('name', 'viewport'); meta.setAttribute('content', 'width=device-width'); document.getElementsByTagName('head')[0].appendChild(meta);";
                view.loadUrl("javascript:" + js);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                try {
                    // The toast appears only when no network is available. The error-page swap
                    // below happens either way.
                    if(!AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext())) {
                        showToast("当前网络缓慢，请检查连接！");
                    }
                } catch (Exception e) {}
                // Only HTTP errors on the main document replace the page with the bundled error
                // page, and only when mHostUrl is set. Errors on subresources such as images do
                // not.
                if (request != null && request.isForMainFrame() && !TextUtils.isEmpty(mHostUrl)) {
                    //加载本地错误界面
                    view.loadUrl("file:///android_asset/error/error.html");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    // This callback puts the error code in the offline toast. When mHostUrl is
                    // set, the bundled error page replaces the failed page.
                    if(!AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext())) {
                        showToast("HttpCode【" + errorCode + "】：当前网络缓慢，请检查连接！");
                    }
                } catch (Exception e) {}
                if (!TextUtils.isEmpty(mHostUrl)) {
                    //加载本地错误界面
                    view.loadUrl("file:///android_asset/error/error.html");
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this same WebView; returning true keeps the system from
                // handling the URL itself.
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return false;
            }
        });
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate appDelegate) {
        super.handleMessage(msg, appDelegate);
        int what = msg.what;
        // Message 222 comes from the page's onRefresh and 333 from onGoPage. While offline, both
        // only show a toast.
        if (what == R.id.ibtn_toolbar_back) {
            getActivity().finish();
        } else if (what == 222) {//刷新网页
            try {
                if(!AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext())) {
                    showToast("当前网络缓慢，请检查连接！");
                    return;
                }
                mWebview.reload();
            } catch (Exception e) {}
        } else if (what == 333) {//网页返回主页
            try {
                if(!AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext())) {
                    showToast("当前网络缓慢，请检查连接！");
                    return;
                }
                // Returns to mHostUrl, or to the https about_1.html address when mHostUrl is empty
                // or null.
                mWebview.loadUrl(TextUtils
                        .isEmpty(mHostUrl) ? "https://" + AppConfig.APP_API_HOST + "/about_1.html"
                        : mHostUrl);
            } catch (Exception e) {}
        } else if (what == R.id.ibtn_toolbar_menu) {
            // Shares the photo, title and memo extras, passing mHostUrl for each of the three link
            // arguments.
            AuthUtil.getInstance().showShareTicket(getActivity(), false, null, false, null,
                    mPhoto, mHostUrl, mHostUrl, mHostUrl,
                    mTitle, mMemo, 5);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The clients are detached before the WebView is destroyed. Each teardown step has its
            // own try, so one failure does not skip the rest.
            mWebview.setWebChromeClient(null);
            mWebview.setWebViewClient(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            releaseAllWebViewCallback();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The WebView is hidden, destroyed and nulled, and the dialog reference is dropped,
            // before the parent's onDestroy runs.
            if (mWebview != null) {
                mWebview.setVisibility(View.GONE);
                mWebview.destroy();
                mWebview = null;
            }
            mRunHourseDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();// 父类调用放到后面
    }

    /**
     * 调用finish之前干什么点什么事情
     */
    @Override
    public void finish() {
        try {
            // Closes a visible loading dialog before the parent finish runs.
            if (mRunHourseDialog!=null&&mRunHourseDialog.isShowing()) {
                mRunHourseDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();// 父类调用放到后面
    }

    private void QQinitWebView() {
        try {
            WebSettings webSettings = mWebview.getSettings();
            String ua = webSettings.getUserAgentString();
            // Pages receive the default user agent followed by the app name. A missing string
            // resource throws NotFoundException, which the outer catch swallows, skipping every
            // later setting and the load.
            webSettings.setUserAgentString(ua + getActivity().getResources()
                    .getString(com.alvanix.R.string.app_name));

            ///////支持js///////
            webSettings.setJavaScriptEnabled(true);
            //告诉WebView启用DOM存储API，默认为false
            webSettings.setDomStorageEnabled(true);
            //启用或禁用WebView文件网址访问
            webSettings.setAllowFileAccess(true);
            //不同模式优先加载cache节点
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存
            // On API 16 and later, file URLs may not read other file URLs or other origins, even
            // though file access is enabled above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
            }
            //新建WebView时，允许HTML5 Geolocation API的默认位置启用。应用程序可以禁用每个WebView
            webSettings.setGeolocationEnabled(true);
            //设置WebView是否支持多窗口
            webSettings.setSupportMultipleWindows(false);
            // 设置是否支持缩放
            webSettings.setSupportZoom(true);
            //设置WebView是否使用其内置的缩放机制
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDatabaseEnabled(true);
            // A set mHostUrl selects SINGLE_COLUMN layout; otherwise NARROW_COLUMNS is used.
            if (!TextUtils.isEmpty(mHostUrl)) {
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            } else {
                //设置布局，会引起WebView重新布局,适应一列显示更利于手机操作
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            }
            /**
             * 允许导航到HTML5“视口”元标记定义的WebView的宽度，或者始终使用视图的宽度。
             默认设置为false，仅启用支持视口
             */
            webSettings.setUseWideViewPort(true);
            //使WebView的“概览模式”加载页面，完全缩小内容以适合屏幕
            webSettings.setLoadWithOverviewMode(true);
            //存储位置
            webSettings.setDatabasePath(getActivity().getDir("databases",
                    Context.MODE_PRIVATE).getPath());
            webSettings.setGeolocationDatabasePath(getActivity().getDir("geolocation",
                    Context.MODE_PRIVATE).getPath());
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // These three named objects are removed from the page's JavaScript bridge before
            // androidObj is added.
            mWebview.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebview.removeJavascriptInterface("accessibility");
            mWebview.removeJavascriptInterface("accessibilityTraversal");
            addJavaScript();
            //请求聚焦
            mWebview.requestFocus();
            // Only a set mHostUrl derives an initial scale: width times 100 divided by screen
            // height, in integer math. For example, 1080 by 1920 gives 56, a 56 percent initial
            // scale.
            if (!TextUtils.isEmpty(mHostUrl)) {
                //自适应屏幕
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int mDensity = metrics.widthPixels * 100 / CommonUtils
                        .getScreenHeight(getActivity());
                mWebview.setInitialScale(mDensity);
                int mDensityDpi = metrics.densityDpi;
                // Low density maps to CLOSE, medium to MEDIUM, and high or any other density to
                // FAR.
                if (mDensityDpi == DisplayMetrics.DENSITY_LOW) {
                    webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                } else if (mDensityDpi == DisplayMetrics.DENSITY_MEDIUM) {
                    webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                } else if (mDensityDpi == DisplayMetrics.DENSITY_HIGH) {
                    webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                } else {
                    webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                }
            }
            // Starts the first load, falling back to the https about_1.html address when mHostUrl
            // is empty or null.
            mWebview.loadUrl(TextUtils.isEmpty(mHostUrl) ? ("https://" + AppConfig.APP_API_HOST + "/about_1.html") : mHostUrl);
        } catch (Resources.NotFoundException e) {}
    }

    @SuppressLint("JavascriptInterface")
    private void addJavaScript() {
        // Page script reaches the wrapper below as androidObj.
        mWebview.addJavascriptInterface(new JavaScriptInterface(this), "androidObj");
    }

    /**
     * Bridge methods are called on a WebView background thread. They therefore only post message
     * codes to the delegate's handler, and handleMessage does the work.
     */
    private static class JavaScriptInterface {
        private UseDescriptionDelegate mUseDescriptionDelegate;

        public JavaScriptInterface(UseDescriptionDelegate webActivityDelegate) {
            mUseDescriptionDelegate = webActivityDelegate;
        }

        @JavascriptInterface
        public void onRefresh() {
            // Posts 222, which reloads the page when a network is available.
            mUseDescriptionDelegate.getMyHandler().sendEmptyMessage(222);
        }

        @JavascriptInterface
        public void onGoPage() {
            // Posts 333, which loads mHostUrl or the fallback address again.
            mUseDescriptionDelegate.getMyHandler().sendEmptyMessage(333);//网页返回主页
        }
    }

    public void releaseAllWebViewCallback() {
        // Below API 16, this follows mWebViewCore and mBrowserFrame by reflection and sets the
        // static sConfigCallback to null. On later versions it does nothing. A missing field only
        // prints a stack trace.
        if (android.os.Build.VERSION.SDK_INT < 16) {
            try {
                Field field = WebView.class.getDeclaredField("mWebViewCore");
                field = field.getType().getDeclaredField("mBrowserFrame");
                field = field.getType().getDeclaredField("sConfigCallback");
                field.setAccessible(true);
                field.set(null, null);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,minimum-scale = 1.0,maximum-scale = 1.0,user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body style=\"background:#fff;\">";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    /**
     * 根据返回的json加载说明内容
     */
    private void onHuiDiao(String result) throws Exception {
        if (HostConstants.SUCCESS.equals(JsonUtils.getCode(result))) {
            String data = JsonUtils.getByKeyInData(result, "content");
            if (mWebview != null) {
                mWebview.loadData(data, "text/html; charset=UTF-8", null);
            }
        } else {
            if (mWebview != null) {
                mWebview.loadData("暂无使用说明", "text/html; charset=UTF-8", null);
            }
        }
    }


    @Override
    public int getRootLayoutId() {
        // This layout must contain ll_group and the toolbar ids used in initViews.
        return R.layout.activity_user_description;
    }
}
