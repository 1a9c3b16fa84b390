// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): a FrameLayout around a
// ViewPager2 that shows the adapter's pages, reports page taps, and loops to the next page every
// 3 s while auto play is on; a registered Lifecycle starts the loop on resume and stops it on pause.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager2 mPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mClickListener;
    private boolean mAutoPlay = true;

    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                // The modulo jumps from the last page back to page 0 with a scroll across every
                // page between, whereas the library, with looping on, keeps paging forward.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count);
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        // Only the pager is added; the library also shows a page indicator by default.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mClickListener = listener;
        if (mAdapter != null) mAdapter.mClickListener = listener;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mPager.registerOnPageChangeCallback(callback);
    }

    public void registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
    }

    public void create() {
        mAdapter.mClickListener = mClickListener;
        mPager.setAdapter(mAdapter);
        startLoop();
    }

    public void refreshData(List<T> data) {
        mAdapter.mData.clear();
        if (data != null) mAdapter.mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        startLoop();
    }

    public List<T> getData() {
        return mAdapter == null ? new ArrayList<>() : mAdapter.mData;
    }

    public void startLoop() {
        stopLoop();
        if (mAutoPlay) mHandler.postDelayed(mLoop, INTERVAL);
    }

    public void stopLoop() {
        mHandler.removeCallbacks(mLoop);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }
}
