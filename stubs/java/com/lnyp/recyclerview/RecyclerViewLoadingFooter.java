// Stand-in for lnyp's RecyclerViewLoadingFooter (com.lnyp.recyclerview): the list footer that shows
// one of its states: nothing (Normal), loading, "has more" (tap to load), network error (tap to
// retry) or the end of the list.
package com.lnyp.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RecyclerViewLoadingFooter extends FrameLayout {
    public enum State {
        Normal, TheEnd, Loading, NetWorkError, HasMore
    }

    private State state = State.Normal;
    private final View loadingView;
    private final TextView hasMoreView;
    private final TextView networkErrorView;
    private final TextView theEndView;

    public RecyclerViewLoadingFooter(Context context) {
        this(context, null);
    }

    public RecyclerViewLoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout loading = new LinearLayout(context);
        loading.setGravity(Gravity.CENTER);
        int size = dp(20);
        loading.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        loading.addView(text("正在加载..."));
        loadingView = loading;
        hasMoreView = text("点击加载更多");
        networkErrorView = text("网络不给力，点击重试");
        theEndView = text("已经到底了");
        for (View v : new View[]{loadingView, hasMoreView, networkErrorView, theEndView}) {
            v.setPadding(0, dp(12), 0, dp(12));
            v.setVisibility(GONE);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        loadingView.setVisibility(state == State.Loading ? VISIBLE : GONE);
        hasMoreView.setVisibility(state == State.HasMore ? VISIBLE : GONE);
        networkErrorView.setVisibility(state == State.NetWorkError ? VISIBLE : GONE);
        theEndView.setVisibility(state == State.TheEnd ? VISIBLE : GONE);
    }

    public View getLoadingView() {
        return loadingView;
    }

    public View getHasMoreView() {
        return hasMoreView;
    }

    public View getNetworkErrorView() {
        return networkErrorView;
    }

    public View getTheEndView() {
        return theEndView;
    }
}
