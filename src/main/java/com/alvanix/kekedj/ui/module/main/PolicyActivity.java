/*
 * Shows a web page in a titled screen. The title and address come from the launching intent's
 * "title" and "url" extras. The toolbar back button closes the activity.
 */
package com.alvanix.kekedj.ui.module.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.activity.NightWebViewActivity;

public class PolicyActivity extends NightWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or the toolbar and WebView lookups
        // return null.
        setContentView(R.layout.policy_layout);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView) findViewById(R.id.ibtn_toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webViewPolicy = (WebView) this.findViewById(R.id.webViewPolicy);
        webViewPolicy.setHorizontalScrollBarEnabled(false); //水平不显示
        webViewPolicy.setVerticalScrollBarEnabled(false); //垂直不显示
        // JavaScript is enabled so script-driven policy pages render; without it only their static
        // markup appears.
        webViewPolicy.getSettings().setJavaScriptEnabled(true); //支持网页JavaScript
        // A missing "url" extra passes null to loadUrl.
        webViewPolicy.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Hands an address to whatever activity handles ACTION_VIEW. Any exception, such as a parse
     * failure or no matching handler, is swallowed silently.
     */
    private void startWEB(String web) {
        try {
            String url = web;
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
        }
    }
}
