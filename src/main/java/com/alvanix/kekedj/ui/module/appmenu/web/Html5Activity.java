/*
 * Shows a web page in a full-size WebView built in code under the toolbar, with the address and
 * sharing options taken from the launching intent. onCreate fixes the order: intent extras are
 * read and resolved first, then views are built, then the WebView is set up, then listeners are
 * attached, and the page is loaded last. mHostUrl is shared state: it is the loaded address, the
 * share link, and the reload target. Page JavaScript reaches the activity through the androidObj
 * bridge, which posts messages that handleMessage runs on the UI thread.
 */
package com.alvanix.kekedj.ui.module.appmenu.web;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding.view.RxView;
import com.mob.tools.utils.UIHandler;
import com.alvanix.BaseFrameWorkApplication;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.activity.NightWebViewActivity;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.log.VLog;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.AppUtil;
import com.alvanix.utils.HandlerUtils;
import com.alvanix.utils.StringHelper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Implements Handler.Callback so that UIHandler messages sent by the JavaScript bridge come back
 * to handleMessage.
 */
public class Html5Activity extends NightWebViewActivity implements Handler.Callback {

    private LinearLayout mLayout;
    private boolean isDateout;
    private String mPhoto;
    private String mMemo;
    private String mShare;
    private String mTitle;
    private String mHostUrl;
    private String mSharedUrl;
    private String mAction;
    private boolean isShared;

    private WebView mWebView;

    /**
     * Every later step needs the fields set by getBundleData. QQinitWebView and addListeners need
     * the WebView that initViews creates, so these calls must stay in this order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        getBundleData();
        initViews();
        QQinitWebView();
        addListeners();
        initDatas();
    }


    /**
     * Reads the extras and then resolves the two addresses. After this method, mHostUrl and
     * mSharedUrl are either both empty or both non-empty, so later code can call
     * mSharedUrl.contains without a null check when mHostUrl is set.
     */
    private void getBundleData() {
        isDateout = getIntent().getBooleanExtra("dateout", true);
        isShared = getIntent().getBooleanExtra("isShared", false);
        mPhoto = getIntent().getStringExtra("photo");
        mAction = getIntent().getStringExtra("action");
        mMemo = getIntent().getStringExtra("memo");
        mShare = getIntent().getStringExtra("share");
        mTitle = getIntent().getStringExtra("title");
        mHostUrl = getIntent().getStringExtra("host");
        mSharedUrl = getIntent().getStringExtra("SharedUrl");


        VLog.d("html5", "isDateout=" + isDateout);
        VLog.d("html5", "isShared=" + isShared);
        VLog.d("html5", "mPhoto=" + mPhoto);
        VLog.d("html5", "mAction=" + mAction);
        VLog.d("html5", "mMemo=" + mMemo);
        VLog.d("html5", "mShare=" + mShare);
        VLog.d("html5", "mTitle=" + mTitle);
        VLog.d("html5", "mHostUrl=" + mHostUrl);
        VLog.d("html5", "mSharedUrl=" + mSharedUrl);
        if(VLog.isDebug()) {
            Toast.makeText(this, "url:" + mHostUrl + "\n"+mSharedUrl, Toast.LENGTH_SHORT).show();
        }

        // Puts the visitor uid or the logged-in uid into the host address. For example,
        // "…?u={uid}" with a logged-in uid of 42 becomes "…?u=42". This runs before the fallbacks,
        // so a host copied from SharedUrl keeps its "{uid}" text.
        if (!StringHelper.isEmpty(mHostUrl) && mHostUrl.contains("{uid}")) {
            if (PreferencesUtil.isNotLogin(this, false, "")) {//没有登陆  读取临时的用户数据
                mHostUrl = mHostUrl.replace("{uid}", PreferencesUtil.getVisitorUser(getApplicationContext()).getUid());
            } else {//登陆之后的Id
                mHostUrl = mHostUrl.replace("{uid}", PreferencesUtil.getUser(getApplicationContext()).getUid());
            }
        }
        //如果服务器没有返回相关的主要地址，则需要调用
        if (StringHelper.isEmpty(mHostUrl) && !StringHelper.isEmpty(mSharedUrl)) {
            mHostUrl = mSharedUrl;
        }

        // Here SharedUrl takes the host address after the uid has been filled in.
        if (StringHelper.isEmpty(mSharedUrl) && !StringHelper.isEmpty(mHostUrl)) {
            mSharedUrl = mHostUrl;
        }

    }

    /**
     * The toolbar title comes from the "title" extra, not from the page. The WebView is created
     * here rather than in the layout, so every later use of mWebView depends on this method
     * running first.
     */
    private void initViews() {
        //1.绑定控件
        findViewById(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(mTitle);
        mLayout = (LinearLayout) findViewById(R.id.web_layout);
        LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView = new WebView(this);
        mWebView.setLayoutParams(mParam);
        mLayout.addView(mWebView);

        // The action picks the share button mode. "musicvideo" and "shangcheng" always show it,
        // "web" hides it, and "action" and "banner" show it only when isShared is set. An empty or
        // unknown action leaves the menu button as the layout defines it.
        if (!StringHelper.isEmpty(mAction)) {
            if ("action".equals(mAction)) {
                showShared();
            } else if ("banner".equals(mAction)) {

                showSharedBanner();
            } else if ("musicvideo".equals(mAction)) {//音乐电影
                normalShared(true);
            } else if ("shangcheng".equals(mAction)) {//商城
                normalShared(true);
            } else if ("web".equals(mAction)) {//网页跳转
                normalShared(false);
            }
        }

    }

    /**
     * Even when the button is hidden, the icon and click handler are still attached. The link
     * shared is always mHostUrl, and the title is read from the page at click time.
     */
    private void normalShared(boolean isShow) {
        if(isShow) {
            findViewById(R.id.ibtn_toolbar_menu).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.ibtn_toolbar_menu).setVisibility(View.GONE);
        }
        ((ImageView) findViewById(R.id.ibtn_toolbar_menu)).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_toolbar_shared));
        // throttleFirst drops any further taps within one second of the first, so a double tap
        // opens only one share sheet.
        RxView.clicks(findViewById(R.id.ibtn_toolbar_menu)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (TextUtils.isEmpty(mHostUrl)) {
                    Toast.makeText(Html5Activity.this, "分享链接为空！", Toast.LENGTH_SHORT).show();
                } else {
                    AuthUtil.getInstance().showShareTicket(Html5Activity.this, false, null, false, null,
                            mPhoto, mHostUrl, mHostUrl, mHostUrl, mWebView.getTitle(), mMemo,
                            4);
                }
            }
        });
    }

    /**
     * The click reads mWebView.getTitle() when tapped, so it shares the title of whatever page is
     * showing at that moment.
     */
    private void showShared() {
        if (isShared) {
            findViewById(R.id.ibtn_toolbar_menu).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.ibtn_toolbar_menu)).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_toolbar_shared));
            RxView.clicks(findViewById(R.id.ibtn_toolbar_menu)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    doShared(mWebView.getTitle());
                }
            });
        }
    }

    private void showSharedBanner() {
        if (isShared) {
            findViewById(R.id.ibtn_toolbar_menu).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.ibtn_toolbar_menu)).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_toolbar_shared));
            RxView.clicks(findViewById(R.id.ibtn_toolbar_menu)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    doShared(mWebView.getTitle());
                }
            });
        }
    }

    /**
     * If mSharedUrl contains "_{uid}", the share link is built by
     * PreferencesUtil.getShareUrlByUidURL from both addresses. Otherwise mHostUrl is shared. Both
     * the empty test and the contains call rely on the pairing set up in getBundleData.
     */
    private void doShared(String mWebTitle) {
        if (TextUtils.isEmpty(mHostUrl) && TextUtils.isEmpty(mSharedUrl)) {
            Toast.makeText(Html5Activity.this, "分享链接为空！", Toast.LENGTH_SHORT).show();
        } else {
            if (mSharedUrl.contains("_{uid}")) {
                String str = PreferencesUtil.getShareUrlByUidURL(this, "{uid}", mSharedUrl, mHostUrl);
                AuthUtil.getInstance().showShareTicket(Html5Activity.this, false, null, false, null,
                        mPhoto, str, str, str, mWebTitle, mMemo,
                        4);
            } else {
                AuthUtil.getInstance().showShareTicket(Html5Activity.this, false, null, false, null,
                        mPhoto, mHostUrl, mHostUrl, mHostUrl, mWebTitle, mMemo,
                        4);
            }
        }
    }

    private void doSharedBanner(String mWebTitle) {
        if (TextUtils.isEmpty(mHostUrl) && TextUtils.isEmpty(mSharedUrl)) {
            Toast.makeText(Html5Activity.this, "分享链接为空！", Toast.LENGTH_SHORT).show();
        } else {
            if (mSharedUrl.contains("_{uid}")) {
                String str = PreferencesUtil.getShareUrlByUidURL(this, "{uid}", mSharedUrl, mHostUrl);
                AuthUtil.getInstance().showShareTicket(Html5Activity.this, false, null, false, null,
                        mPhoto, str, str, str, mWebTitle, mMemo,
                        4);
            } else {
                AuthUtil.getInstance().showShareTicket(Html5Activity.this, false, null, false, null,
                        mPhoto, mHostUrl, mHostUrl, mHostUrl, mWebTitle, mMemo,
                        4);
            }
        }
    }

    /**
     * Loads the address that getBundleData resolved, including any uid it filled in.
     */
    private void initDatas() {
        mWebView.loadUrl(mHostUrl);
    }


    /**
     * Must run after initViews, which creates mWebView. JavaScript and DOM storage are on, and
     * pages are fitted to the screen width with zoom allowed.
     */
    public void QQinitWebView() {

        WebSettings mWebSettings = mWebView.getSettings();

        mWebSettings.setSupportZoom(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);

        saveData(mWebSettings);

        newWin(mWebSettings);

        // Removes these three names from the page's JavaScript objects before androidObj is added,
        // so androidObj is the only named bridge this class sets up.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");


        addJavaScript();

    }


    /**
     * Attaches the back button and the WebView clients. The chrome client overrides only call
     * through to the default behaviour.
     */
    private void addListeners() {
        findViewById(R.id.ibtn_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            // After each page load, a viewport meta tag set to device width is added to the first
            // head element, including on pages that already have one.
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                String WebViewwidthBase = "var meta = document.createElement('meta'); "
                        + "meta.setAttribute('name', 'viewport'); "
                        + "meta.setAttribute('content', 'width=device-width'); "
                        + "document.getElementsByTagName('head')[0].appendChild(meta);";
                webView.loadUrl("javascript:" + WebViewwidthBase);
            }

            // Shows a toast only when the device has no network. Any exception from the network
            // check is swallowed, so an HTTP error never closes the activity.
            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(webView, request, errorResponse);
                try {
                    if (!AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext())) {
                        Toast.makeText(Html5Activity.this, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }

                if(!TextUtils.isEmpty(mHostUrl))
                {
                }



            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                try {
                if(!AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext())) {
                    Toast.makeText(Html5Activity.this, "HttpCode【"+errorCode+"】：当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
                }
                } catch (Exception e) {

                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {

                return super.shouldInterceptRequest(webView, request);
            }
            @Override
            public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {

                return false;
            }

            // Links with the two custom schemes are dropped without loading. Every other address
            // is loaded in this same WebView, and returning true stops any other app from handling
            // the link.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (s.startsWith("vipshop://")) {
                    return true;
                }
                if (s.startsWith("tbopen://")) {
                    return true;
                }
                if (s.startsWith("http")) {
                    webView.loadUrl(s);
                } else {
                    webView.loadUrl(s);
                }

                return true;
            }
        });
    }

    /**
     * After a 3 second delay, replaces the page body with a fixed not-found text. The WebView is
     * captured when this is called.
     */
    private static void loadErrorView(final WebView webView) {
        HandlerUtils.postRunnable(new Runnable() {

            @Override
            public void run() {
                webView.loadUrl("javascript:document.body.innerHTML=\"" + "Page No FOUND!" + "\"");
            }

        }, 3000);

    }


    /**
     * pauseTimers stops JavaScript timers for every WebView in the process, not only this one, and
     * onResume restarts them.
     */
    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    /**
     * 新窗口设置
     */
    private void newWin(WebSettings mWebSettings) {
        //下面两个方法，主要是处理js中用window.open()打开窗口
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * 保存数据设置
     */
    private void saveData(WebSettings mWebSettings) {
        mWebSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        mWebSettings.setDatabaseEnabled(true); // 开启 database storage API 功能
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * These two clients are never passed to mWebView in the code shown; only the anonymous clients
     * set in addListeners are installed.
     */
    WebViewClient webViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        // Gives the requesting view back as the new window's WebView, so the popup content loads
        // in place.
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView newWebView = view;
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;

        }
    };


    /**
     * The back key moves back through page history first and closes the activity only when no
     * history is left.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The WebView is removed from its parent before destroy is called, and the clients are cleared
     * so that callbacks stop reaching this activity. A later lifecycle call such as onPause would
     * get a null mWebView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * On API levels below 16, follows WebView → mWebViewCore → mBrowserFrame through reflection
     * and sets the static sConfigCallback to null. On newer levels it does nothing.
     */
    public void releaseAllWebViewCallback() {
        try {
            if (Build.VERSION.SDK_INT < 16) {
                Field field = WebView.class.getDeclaredField("mWebViewCore");
                field = field.getType().getDeclaredField("mBrowserFrame");
                field = field.getType().getDeclaredField("sConfigCallback");
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addJavaScript() {
        mWebView.addJavascriptInterface(new JavaScriptInterface(this), "androidObj");
    }

    /**
     * Exposed to page JavaScript as androidObj. Its methods run on the WebView's bridge thread,
     * not the UI thread, so they post message codes instead of touching the WebView directly.
     */
    private static class JavaScriptInterface {

        private Html5Activity mUseDescriptionDelegate;

        public JavaScriptInterface(Html5Activity useDescriptionDelegate) {
            this.mUseDescriptionDelegate = useDescriptionDelegate;
        }

        @JavascriptInterface
        public void onRefresh() {
            UIHandler.sendEmptyMessage(222,mUseDescriptionDelegate);

        }

        @JavascriptInterface
        public void onGoPage() {
            UIHandler.sendEmptyMessage(333,mUseDescriptionDelegate);
        }

    }


    /**
     * Runs on the UI thread. Message 222 reloads the current page and message 333 loads mHostUrl
     * again. Both do nothing but show a toast when there is no network, returning false in that
     * case; any exception is swallowed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 222:
                try {
                    if(!AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext())) {
                        Toast.makeText(Html5Activity.this, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    mWebView.reload();
                } catch (Exception e) {

                }
                break;
            case 333:
                try {
                    if(!AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext())) {
                        Toast.makeText(Html5Activity.this, "当前网络缓慢，请检查连接！", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    mWebView.loadUrl(mHostUrl);
                } catch (Exception e) {

                }
                break;

        }
        return true;
    }
    @Override
    public void finish() {
        super.finish();
    }
}
