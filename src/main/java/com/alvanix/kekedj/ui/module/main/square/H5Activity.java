/*
 * Shows a web page inside the app and lets that page call back into native code for navigation and
 * payments. onCreate builds the load address from the "URL" and "json" extras, and initWebView
 * loads it with JavaScript enabled and this activity exposed to scripts as "android". The
 * WebViewClient records each started page's address in pageUrl, and show only acts when that
 * address has the same host as the app's API host. Payment messages go to Alipay through PayTask,
 * whose result map is turned into a toast, or to WeChat through a PayReq sent on the shared
 * IWXAPI.
 */
package com.alvanix.kekedj.ui.module.main.square;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.model.PayResult;
import com.alvanix.kekedj.ui.activity.NightWebViewActivity;
import com.alvanix.kekedj.ui.module.main.shop.bean.AliBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.WxBean;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.ObservaleUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.Subscriber;

public class H5Activity extends NightWebViewActivity {

    private WebView webView;
    private ProgressBar pg;
    /**
     * url and json are both read from the launching Intent and are only used to build lotteryUrl.
     */
    private String url,json;
    private TextView tv_title;
    private ImageView ivBack,ivShare;
    private IWXAPI api;
    private String lotteryUrl;
    /**
     * Written on the UI thread in onPageStarted and read in show, which the WebView calls on its
     * own JavaScript bridge thread, so it is volatile to make the latest address visible there.
     */
    private volatile String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        webView = (WebView) findViewById(R.id.webview);
        pg = (ProgressBar) findViewById(R.id.progressBar1);
        ivBack = (ImageView) findViewById(R.id.iv_h5_back);
        ivShare = (ImageView) findViewById(R.id.img_share);
        tv_title = findViewById(com.alvanix.R.id.tv_title);
        tv_title.setText(getIntent().getStringExtra("Title"));
        ivBack.setOnClickListener(view -> finish());
        url = getIntent().getStringExtra("URL");
        json = getIntent().getStringExtra("json");
        // Joins the two extras with "&", so "…?a=1" and "b=2" give "…?a=1&b=2". A missing extra is
        // concatenated as the text "null".
        lotteryUrl = url + "&" + json;
        Log.e("url",lotteryUrl);
        initWebView();
        ivShare.setOnClickListener(view -> doShared());
        // 获取IWXAPI实例
        api = KeKeDJApplication.wXAPIFactory;
    }

    private void doShared() {
        // The image and link are fixed addresses built from the app's API prefix and host, not
        // taken from the page being shown.
        String imgUrl = AppConfig.APP_API_HEAD+ AppConfig.APP_API_HOST +"/uploadfiles/UserFace/no-image.jpg";
        String webUrl = AppConfig.APP_API_HEAD +AppConfig.APP_API_HOST+"/index.php?ac=lottery_indexWap";
        String shareTitle = "熊猫DJ四周年庆幸运大抽奖活动";
        String shareContent = "生活有音乐，就在熊猫DJ";
        AuthUtil.getInstance().showShareTicket(this,false,null,false,null,imgUrl,webUrl,webUrl,webUrl,shareTitle,shareContent,4);
    }


    private void initWebView() {
        webView.loadUrl(lotteryUrl);
        // The client is set after loadUrl is called but in the same UI-thread step, before any
        // page callbacks can arrive.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Keeps the address that isAppPage checks. It is updated whenever a new page
                // starts, including redirects and in-page navigation.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });


        //打开webview的js支持
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient(){
            //此处是当页面加载的时候显示的进度
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // At 100 the bar is hidden. For any lower value it is shown again, so a later
                // navigation brings it back.
                if(i==100){
                    pg.setVisibility(View.GONE);
                }else{
                    pg.setVisibility(View.VISIBLE);
                    pg.setProgress(i);
                }
            }
        });
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 页面通过 android.show(...) 回调本页
        webView.addJavascriptInterface(H5Activity.this, "android");
    }

    /**
     * Returns true only when the page's host equals the host of the API prefix plus host, ignoring
     * case. A subdomain does not match, so "m.x.com" against "x.com" returns false. A null address
     * or an address without a host returns false.
     */
    private boolean isAppPage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        String host = Uri.parse(pageUrl).getHost();
        String appHost = Uri.parse(AppConfig.APP_API_HEAD + AppConfig.APP_API_HOST).getHost();
        return host != null && host.equalsIgnoreCase(appHost);
    }

    @JavascriptInterface
    public void show(String name){
        // Messages are ignored unless the current page comes from the app's own host, which limits
        // the bridge to the app's own pages.
        if (!isAppPage(pageUrl)) {
            return;
        }
        // name is either a plain command ("back", "chongzhi") or a JSON payment object. An empty
        // or null string does nothing.
        if (!TextUtils.isEmpty(name)){
            if (name.equals("back")){
                finish();
            }else if (name.equals("chongzhi")){
               startActivity(new Intent(this, OpenVipActivityV3.class));
            }else {
                JSONObject jsonObject = JSONObject.parseObject(name);
                // requireNonNull throws if the JSON has no "payType" key. Any value other than
                // "wx" is treated as Alipay.
                if (Objects.requireNonNull(jsonObject.get("payType")).equals("wx")){
                    WxBean wxBean = JSON.parseObject(name,WxBean.class);
                    payWeChat(wxBean);
                }else {
                    AliBean aliBean = JSON.parseObject(name,AliBean.class);
                    payAli(aliBean.getOrderId());
                }
            }
        }
    }

    /**
     * result is the Alipay order string. If it is null, no payment starts and the user sees an
     * error toast.
     */
    private void payAli(String result) {
        if (result != null) {
            // Strips "amp;" so HTML-escaped separators become plain ones, for example
            // "a=1&amp;b=2" becomes "a=1&b=2".
            final String s = result.replaceAll("amp;", "");
            ObservaleUtils.asyncTask(new Observable.OnSubscribe<Map<String, String>>() {
                @Override
                public void call(Subscriber<? super Map<String, String>> subscriber) {
                    try {
                        PayTask alipay = new PayTask(H5Activity.this);
                        // payV2 blocks until the payment UI returns. The second argument asks the
                        // SDK to show its loading indicator. The returned map is passed to
                        // payResult.
                        Map<String, String> result = alipay.payV2(s, true);
                        subscriber.onNext(result);
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                    // onCompleted is still called after onError here, but both handlers are empty,
                    // so a failed payment shows nothing.
                    subscriber.onCompleted();
                }
            }, new Subscriber<Map<String, String>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Map<String, String> result) {
                    Log.i("msp", result.toString());
                    // The Message only carries the result map in obj so that payResult can read
                    // it.
                    Message msg = new Message();
                    msg.obj = result;
                    payResult(msg);
                }
            });
        } else {
            ToastUtils.show("订单创建失败，请重试~");
        }
    }

    private void payResult(Message msg) {
        // Only the resultStatus code decides the toast. Only "9000" closes the activity; every
        // other code leaves the page open.
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(KeKeDJApplication.getContext(), "支付成功！", Toast.LENGTH_SHORT)
                    .show();
            finish();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(KeKeDJApplication.getContext(), "正在处理中，支付结果未知！", Toast.LENGTH_SHORT)
                    .show();
        } else if (TextUtils.equals(resultStatus, "4000")) {
            // 订单支付失败
            Toast.makeText(KeKeDJApplication.getContext(), "订单支付失败！", Toast.LENGTH_SHORT)
                    .show();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            // 用户中途取消
            Toast.makeText(KeKeDJApplication.getContext(), "您已经取消支付！", Toast.LENGTH_SHORT)
                    .show();
        } else if (TextUtils.equals(resultStatus, "6002")) {
            // 网络连接出错
            Toast.makeText(KeKeDJApplication.getContext(), "网络连接出错，请查看您的网络！", Toast.LENGTH_SHORT)
                    .show();
        } else if (TextUtils.equals(resultStatus, "6004")) {
            // 支付结果未知
            Toast.makeText(KeKeDJApplication.getContext(), "支付结果未知！", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // 其它支付错误
            Toast.makeText(KeKeDJApplication.getContext(), "支付失败(" + resultStatus + ")",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调微信支付
     */
    private void payWeChat(WxBean result) {
        if (result != null) {
            // getOrderId() holds the WeChat prepay fields in a nested object rather than a plain
            // id, and each field below is copied from it.
            Log.e("wechat","->"+result.getOrderId().getAPPID());
            PayReq request = new PayReq();
            request.appId = result.getOrderId().getAPPID();
            request.partnerId = result.getOrderId().getMCH_ID();
            request.prepayId = result.getOrderId().getPREPAY_ID();
            request.nonceStr = result.getOrderId().getNONCE_STR();
            request.timeStamp = String.valueOf(result.getOrderId().getTimeStr());
            // The WeChat app-payment request uses the fixed package value "Sign=WXPay". sign must
            // be the server's signature over these same fields.
            request.packageValue = "Sign=WXPay";
            request.sign = result.getOrderId().getPaySign();
            // Sending hands control to the WeChat app. The activity finishes straight away without
            // waiting for a payment result.
            api.sendReq(request);
            finish();
        }else {
            ToastUtils.show("订单创建失败，请重试~");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first moves through the web page history and closes the activity only when there is
        // no earlier page.
        if (webView.canGoBack()){
            webView.goBack();
        }else {
            finish();
        }
    }
}
