/*
 * Wraps the standard GSY player with a GestureDetector that sees every touch before the player
 * does, so double taps can be reported without taking touches from the player's own controls.
 */
package com.alvanix.kekedj.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player's frame; a double tap on it is reported to the DoubleClickListener.
 */
public class CustomGSYVideoPlayerView extends StandardGSYVideoPlayer {
    public interface DoubleClickListener {
        void onDoubleClick();
    }

    private DoubleClickListener mDoubleClickListener;
    private final GestureDetector mGestureDetector;

    public CustomGSYVideoPlayerView(Context context) {
        this(context, null);
    }

    public CustomGSYVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The detector needs true from onDown to keep tracking the gesture and recognise
                // the second tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // With no listener set, the double tap is reported as unhandled.
                if (mDoubleClickListener != null) {
                    mDoubleClickListener.onDoubleClick();
                    return true;
                }
                return false;
            }
        });
    }

    public void setDoubleClickListener(DoubleClickListener listener) {
        mDoubleClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's answer is ignored and the event always reaches the player, so single taps
        // and drags work as before.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
