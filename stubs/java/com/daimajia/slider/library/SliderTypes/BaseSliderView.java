// Stand-in for AndroidImageSlider (com.daimajia.slider.library.SliderTypes.BaseSliderView): one
// slide: an image url loaded with Glide (empty/error drawables), a Bundle of the app's data, and a
// click listener; the description is not shown.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public abstract class BaseSliderView {
    protected final Context mContext;
    private Bundle mBundle;
    private String mUrl;
    private int mErrorRes;
    private int mEmptyRes;
    private ScaleType mScaleType = ScaleType.CenterCrop;
    private OnSliderClickListener mListener;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public abstract View getView();

    public BaseSliderView bundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public BaseSliderView description(String description) {
        return this;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView error(int res) {
        mErrorRes = res;
        return this;
    }

    public BaseSliderView empty(int res) {
        mEmptyRes = res;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mListener = listener;
        return this;
    }

    /** Loads the image into target and routes taps on view to the listener. */
    protected void bindEventAndShow(View view, ImageView target) {
        view.setOnClickListener(v -> {
            if (mListener != null) mListener.onSliderClick(this);
        });
        target.setScaleType(mScaleType == ScaleType.CenterCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        if (mUrl == null || mUrl.isEmpty()) {
            if (mEmptyRes != 0) target.setImageResource(mEmptyRes);
            return;
        }
        // Images load through Glide here, while the library loads slides with Picasso, so caching
        // and placeholder handling follow Glide.
        Glide.with(mContext).load(mUrl).placeholder(mEmptyRes).error(mErrorRes).into(target);
    }

    public enum ScaleType {
        CenterCrop, FitCenterCrop
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
