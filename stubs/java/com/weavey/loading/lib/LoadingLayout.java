// Stand-in for LoadingLayout (com.weavey.loading.lib.LoadingLayout): a FrameLayout that shows its
// own children (the content) or one of the pages loading, empty, error and no network built from
// the global Config. The error and no-network pages carry a reload button that calls the
// OnReloadListener.
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class LoadingLayout extends FrameLayout {
    private static final int SUCCESS = 0, EMPTY = 1, ERROR = 2, NO_NETWORK = 3, LOADING = 4;
    private static final Config sConfig = new Config();

    private final List<View> mContent = new ArrayList<>();
    private View mStatusPage;
    private OnReloadListener mListener;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Config getConfig() {
        return sConfig;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mListener = listener;
    }

    public void showContent() {
        setStatus(SUCCESS);
    }

    public void showLoading() {
        setStatus(LOADING);
    }

    public void showEmpty() {
        setStatus(EMPTY);
    }

    public void showError() {
        setStatus(ERROR);
    }

    public void showNoNetwork() {
        setStatus(NO_NETWORK);
    }

    public void setStatus(int status) {
        if (mContent.isEmpty()) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mStatusPage) mContent.add(getChildAt(i));
            }
        }
        if (mStatusPage != null) {
            removeView(mStatusPage);
            mStatusPage = null;
        }
        for (View v : mContent) {
            v.setVisibility(status == SUCCESS ? VISIBLE : GONE);
        }
        if (status == SUCCESS) return;
        mStatusPage = buildPage(status);
        addView(mStatusPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private View buildPage(int status) {
        Context c = getContext();
        LinearLayout page = new LinearLayout(c);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setClickable(true);
        if (sConfig.backgroundColor != 0) {
            page.setBackgroundColor(ContextCompat.getColor(c, sConfig.backgroundColor));
        }
        if (status == LOADING) {
            page.addView(new ProgressBar(c));
            return page;
        }
        int image = status == EMPTY ? sConfig.emptyImage : status == ERROR ? sConfig.errorImage : sConfig.noNetworkImage;
        if (image != 0) {
            ImageView iv = new ImageView(c);
            iv.setImageResource(image);
            page.addView(iv);
        }
        TextView tv = new TextView(c);
        tv.setText(status == EMPTY ? sConfig.emptyText : status == ERROR ? sConfig.errorText : sConfig.noNetworkText);
        styleText(tv, sConfig.tipTextColor, sConfig.tipTextSize);
        page.addView(tv);
        if (status != EMPTY) {
            Button reload = new Button(c);
            reload.setText(sConfig.reloadButtonText);
            styleText(reload, sConfig.reloadButtonTextColor, sConfig.reloadButtonTextSize);
            float d = getResources().getDisplayMetrics().density;
            LinearLayout.LayoutParams lp = sConfig.reloadButtonWidth > 0
                    ? new LinearLayout.LayoutParams(Math.round(sConfig.reloadButtonWidth * d), Math.round(sConfig.reloadButtonHeight * d))
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            reload.setOnClickListener(v -> {
                if (mListener != null) mListener.onReload(v);
            });
            page.addView(reload, lp);
        }
        return page;
    }

    private void styleText(TextView tv, int colorRes, int sizeSp) {
        if (colorRes != 0) tv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        if (sizeSp > 0) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }

    public static class Config {
        String errorText = "", emptyText = "", noNetworkText = "", reloadButtonText = "", toastTip = "";
        int errorImage, emptyImage, noNetworkImage, backgroundColor, tipTextColor, tipTextSize;
        int reloadButtonTextColor, reloadButtonTextSize, reloadButtonWidth, reloadButtonHeight;

        public Config setToastTip(String text) { toastTip = text; return this; }
        public Config setErrorText(String text) { errorText = text; return this; }
        public Config setEmptyText(String text) { emptyText = text; return this; }
        public Config setNoNetworkText(String text) { noNetworkText = text; return this; }
        public Config setErrorImage(int res) { errorImage = res; return this; }
        public Config setEmptyImage(int res) { emptyImage = res; return this; }
        public Config setNoNetworkImage(int res) { noNetworkImage = res; return this; }
        public Config setAllPageBackgroundColor(int colorRes) { backgroundColor = colorRes; return this; }
        public Config setAllTipTextColor(int colorRes) { tipTextColor = colorRes; return this; }
        public Config setAllTipTextSize(int sp) { tipTextSize = sp; return this; }
        public Config setReloadButtonText(String text) { reloadButtonText = text; return this; }
        public Config setReloadButtonTextSize(int sp) { reloadButtonTextSize = sp; return this; }
        public Config setReloadButtonTextColor(int colorRes) { reloadButtonTextColor = colorRes; return this; }
        public Config setReloadButtonWidthAndHeight(int widthDp, int heightDp) {
            reloadButtonWidth = widthDp;
            reloadButtonHeight = heightDp;
            return this;
        }
    }
}
