/*
 * Page that loads a fixed news article from the configured API server into a WebView, with a
 * toolbar back button that closes the activity.
 */
package com.alvanix.kekedj.ui.module.main.commend;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.activity.NightWebViewActivity;

public class WageDescActivity extends NightWebViewActivity {

    private WebView webView;
    private ImageButton icBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 24 and later, a WebView is constructed and dropped before super.onCreate, so
        // WebView setup has already run once before the layout inflates its own.
        if (Build.VERSION.SDK_INT >= 24) {
            new WebView(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wages_desc);
        webView = findViewById(R.id.webview_intro);
        // The URL is built from the configured scheme prefix and host plus a fixed article path.
        webView.loadUrl(AppConfig.APP_API_HEAD + AppConfig.APP_API_HOST + "/news/1449.html");
        icBack = findViewById(R.id.ibtn_toolbar_back);
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
