/*
 * Shows a web page inside an app screen delegate, with a toolbar title, an optional share button,
 * a loading dialog and a local error page. setIntentByDelegate reads the intent extras first.
 * initWidget then runs initViews, which builds the toolbar, creates the WebView, shows the dialog,
 * applies settings and starts loading, and then initListeners, which attaches the page clients.
 * Toolbar clicks and the page's androidObj bridge calls both reach handleMessage as message codes.
 * onDestroy detaches the clients and destroys the WebView.
 */
package com.alvanix.kekedj.ui.module.appmenu.web;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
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
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class WebViewDelegate extends KeKeAppDelegate {
    public WebView mWebview;
    /**
     * Read from the "dateout" extra, defaulting to true. The share button appears only when this
     * is true and mShare is non-empty.
     */
    private boolean isDateout;//false:隐藏
    private String mTitle;
    private String mShare;
    private String mPhoto;
    private String mMemo;
    /**
     * Replaced by the "host" extra whenever a non-null intent arrives. An empty value makes
     * loading fall back to a fixed page and stops failures from switching to the error page.
     */
    private String mHostUrl = AppConfig.APP_API_HEAD + AppConfig.APP_API_HOST + "/about_1.html";//自定义url

    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        // With no intent, every field keeps its default, including the built-in page in mHostUrl.
        if (intent == null) return;
        isDateout = intent.getBooleanExtra("dateout", true);
        mPhoto = intent.getStringExtra("photo");
        mMemo = intent.getStringExtra("memo");
        mShare = intent.getStringExtra("share");
        mTitle = intent.getStringExtra("title");
        mHostUrl = intent.getStringExtra("host");
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // Only iModels[0] is stored, under the key "UseDescription", so callers must pass at least
        // one model. The LinkedHashMap keeps insertion order.
        HashMap<String, IModel> modelHashMaps = new LinkedHashMap<>();
        modelHashMaps.put("UseDescription", iModels[0]);
        return modelHashMaps;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_user_description;
    }

    @Override
    public void initWidget() {
        // The order matters: initViews creates mWebview, and initListeners dereferences it.
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The dialog is shown at the end of this method and hidden by the progress callback once
        // loading passes 50.
        mRunHourseDialog = new RunHourseDialog(getActivity(), "", 0);
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        // The menu button is registered with its own view id, which is the value handleMessage
        // switches on when it is clicked.
        if (!StringHelper.isEmpty(mShare) && isDateout) {
            get(R.id.ibtn_toolbar_menu).setVisibility(View.VISIBLE);
            getImageView(R.id.ibtn_toolbar_menu).setImageDrawable(ContextCompat.getDrawable(getRxAppCompatActivity(), R.mipmap.icon_toolbar_shared));
            onRxClickTime(get(R.id.ibtn_toolbar_menu), 1, R.id.ibtn_toolbar_menu);
        }
        getTextView(R.id.tv_toolbar_title).setText(TextUtils.isEmpty(mTitle) ? "使用说明" : mTitle);
        mWebview = new WebView(getActivity());
        LinearLayout mLlGroup = get(R.id.ll_group);
        // Inserted at index 1, so the WebView sits right after the group's first child.
        mLlGroup.addView(mWebview, 1);
        mRunHourseDialog.show();
        // This issues loadUrl before initListeners attaches the clients, which happens later in
        // the same initWidget pass.
        QQinitWebView();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        //**********************使用说明*************************
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The dialog is dismissed at 51% progress rather than on completion, so a
                // half-loaded page is already visible. The null and isShowing checks make repeated
                // calls harmless.
                if (newProgress > 50) {
                    if (null != mRunHourseDialog) {
                        if (mRunHourseDialog.isShowing()) {
                            mRunHourseDialog.dismiss();
                        }
                    }
                }
            }
        });

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Dismissing and then re-showing restarts the dialog for every new navigation,
                // including the error page. Any exception from the dialog is ignored, so the load
                // goes on.
                try {
                    if (null != mRunHourseDialog) {
                        if (mRunHourseDialog.isShowing()) {
                            mRunHourseDialog.dismiss();
                        }
                        mRunHourseDialog.show();
                    }
                } catch (Exception e) {

                }
            }


            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // 注入 viewport meta，使页面宽度适配屏幕
                webView.loadUrl("javascript:" + "var meta = document.createElement('meta'); meta.setAttribute('name', 'viewport'); meta.setAttribute('content', 'width=device-width'); document.getElementsByTagName('head')[0].appendChild(meta);");

            }

            /**
             * 网络异常
             */
            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(webView, request, errorResponse);
                try {
                    // The toast appears only when no network is available. The error page below is
                    // loaded either way.
                    if (!AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext()))
                        showToast("当前网络缓慢，请检查连接！");
                } catch (Exception e) {
                }
                // Only main-frame failures swap in the error page, so a failing image or script
                // leaves the current page in place.
                if (!TextUtils.isEmpty(mHostUrl) && request.isForMainFrame())
                    webView.loadUrl("file:///android_asset/error/error.html");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Unlike the HTTP-error path, this overload has no main-frame check. It shows the
                // numeric error code in its toast.
                try {
                    if (!AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext()))
                        showToast("HttpCode【" + errorCode + "】：当前网络缓慢，请检查连接！");
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(mHostUrl))
                    view.loadUrl("file:///android_asset/error/error.html");
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String function) {
                final String f = function;
                webView.loadUrl(f);
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
                // Returning false lets the WebView handle every key itself.
                return false;
            }

        });
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.ibtn_toolbar_menu:
                // mHostUrl is passed as all three link arguments, with mPhoto, mTitle and mMemo
                // describing the shared item.
                AuthUtil.getInstance().showShareTicket(getActivity(), false, null, false, null, mPhoto, mHostUrl,
                        mHostUrl, mHostUrl, mTitle, mMemo, 5);
                break;
            // Sent by the page's androidObj.onRefresh(). The page is reloaded only when a network
            // is available; otherwise only a toast is shown.
            case 222://刷新
                try {
                    if (!AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext()))
                        showToast("当前网络缓慢，请检查连接！");
                    else mWebview.reload();
                } catch (Exception e) {
                }
                break;
            // Sent by androidObj.onGoPage(). It loads mHostUrl, or a page built from HostConstants
            // when mHostUrl is empty.
            case 333://跳转页面
                try {
                    if (!AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext()))
                        showToast("当前网络缓慢，请检查连接！");
                    else
                        mWebview.loadUrl(TextUtils.isEmpty(mHostUrl) ? HostConstants.BASE_URL_NO_END_PHOTO + "/about_1.html" : mHostUrl);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void onDestroy() {
        try {
            // The clients are detached first so that no callback reaches the dialog or the
            // delegate during teardown. Each step has its own try, so one failure does not skip
            // the rest.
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
            if (null != mWebview) {
                // The view is hidden and destroyed, then the field is nulled, which makes the null
                // check above skip this block on a second call.
                mWebview.setVisibility(View.GONE);
                mWebview.destroy();
                mWebview = null;
            }
            mRunHourseDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        try {
            // The dialog is closed before the activity finishes, so it is not left showing over a
            // closing window.
            if (null != mRunHourseDialog) {
                if (mRunHourseDialog.isShowing())
                    mRunHourseDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    private void QQinitWebView() {
        try {
            WebSettings webSettings = mWebview.getSettings();
            // The app's name is appended to the default user agent, so every request and page
            // script can see it.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + getActivity().getResources().getString(com.alvanix.R.string.app_name));
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(false);
            // SINGLE_COLUMN is used when a host URL was supplied, and NARROW_COLUMNS when mHostUrl
            // is empty.
            if (!TextUtils.isEmpty(mHostUrl))
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            else
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            // File access stays on, but pages loaded from file URLs cannot read other files or
            // reach other origins.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
            }
            webSettings.setJavaScriptEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setDatabasePath(getActivity().getDir("databases", 0).getPath());
            webSettings.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0).getPath());
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

            // These named bridge objects are removed before androidObj is added, so androidObj is
            // the bridge this code adds.
            mWebview.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebview.removeJavascriptInterface("accessibility");
            mWebview.removeJavascriptInterface("accessibilityTraversal");
            addJavaScript();
            // An empty mHostUrl falls back to a fixed about page.
            mWebview.loadUrl(TextUtils.isEmpty(mHostUrl) ? "https://api.app.example/about_1.html" : mHostUrl);
        } catch (Resources.NotFoundException e) {
        }
    }

    private void addJavaScript() {
        // Page script calls androidObj.onRefresh() or androidObj.onGoPage(), which lead to
        // messages 222 and 333.
        mWebview.addJavascriptInterface(new JavaScriptInterface(this), "androidObj");
    }

    public void releaseAllWebViewCallback() {
        try {
            // The reflection only runs below API level 16, where it clears a static callback three
            // fields deep. On newer levels the method does nothing.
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

    /**
     * The class is static and holds an explicit reference to the delegate. Its methods run on a
     * WebView thread rather than the UI thread, so they only post message codes to the delegate's
     * handler.
     */
    private static class JavaScriptInterface {
        private WebViewDelegate mUseDescriptionDelegate;

        public JavaScriptInterface(WebViewDelegate useDescriptionDelegate) {
            this.mUseDescriptionDelegate = useDescriptionDelegate;
        }

        @JavascriptInterface
        public void onRefresh() {
            mUseDescriptionDelegate.getMyHandler().sendEmptyMessage(222);
        }

        @JavascriptInterface
        public void onGoPage() {
            mUseDescriptionDelegate.getMyHandler().sendEmptyMessage(333);
        }

    }

    /**
     * Wraps a body fragment in a full page with a fixed, non-scalable viewport, images capped at
     * 100% width, and a white background.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0," +
                "minimum-scale = 1.0,maximum-scale = 1.0,user-scalable=no\"> <style>img{max-width: 100%; width:" +
                "auto; height:auto;}</style></head><body style=\"background:#fff;\">";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    /**
     * 回调数据解析
     */
    private void onHuiDiao(String jsonData) throws Exception {
        // When the response code equals HostConstants.SUCCESS, the "content" field is shown as
        // HTML. Any other code shows a fixed placeholder. Both branches skip loading if the
        // WebView is already destroyed.
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            if (mWebview != null)
                mWebview.loadData(JsonUtils.getByKeyInData(jsonData, "content"), "text/html; charset=UTF-8", null);
        } else {
            if (mWebview != null)
                mWebview.loadData("暂无使用说明", "text/html; charset=UTF-8", null);
        }
    }
}
