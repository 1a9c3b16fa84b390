/*
 * Extends CustomGSYVideoPlayerView with its own cover ImageView, installed as the thumb view in
 * the constructor and filled by setUp. It also exposes the inherited progress bar and start
 * button. Each seek bar callback runs the base handling first and then forwards the same arguments
 * to the optional MyOnSeekBarChangeListener.
 */
package com.alvanix.kekedj.ui.module.main.video.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.alvanix.kekedj.views.CustomGSYVideoPlayerView;
import com.bumptech.glide.Glide;

/**
 * The video detail player: a cover photo until playback begins, and an optional listener that
 * also hears the seek bar.
 */
public class VideoPlayer extends CustomGSYVideoPlayerView {
    /**
     * Adds no methods, so any implementation is also a plain SeekBar.OnSeekBarChangeListener.
     */
    public interface MyOnSeekBarChangeListener extends SeekBar.OnSeekBarChangeListener {
    }

    private MyOnSeekBarChangeListener mOnSeekBarChangeListener;
    private final ImageView mCover;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCover = new ImageView(context);
        // CENTER_CROP fills the cover area and crops the photo's overflow instead of letterboxing
        // it.
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCover);
    }

    public void setUp(String url, String photo) {
        setUp(url, true, "");
        // An empty or null photo leaves the cover blank, but the video is set up either way.
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(getContext()).load(photo).into(mCover);
        }
    }

    public void startVideo() {
        startPlayLogic();
    }

    public SeekBar getProgressBar() {
        return mProgressBar;
    }

    public ImageView getStartButton() {
        return mStartButton;
    }

    public void setOnSeekBarChangeListener(MyOnSeekBarChangeListener listener) {
        mOnSeekBarChangeListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // super runs first so the player's own seek handling happens before the listener hears the
        // event.
        super.onProgressChanged(seekBar, progress, fromUser);
        if (mOnSeekBarChangeListener != null) mOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        if (mOnSeekBarChangeListener != null) mOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        if (mOnSeekBarChangeListener != null) mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
    }
}
