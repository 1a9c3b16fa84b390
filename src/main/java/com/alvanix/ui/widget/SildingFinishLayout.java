package com.alvanix.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A layout that finishes its activity when swiped to the right by more than half its width.
 */
public class SildingFinishLayout extends RelativeLayout {
    private float downX;

    public SildingFinishLayout(Context context) {
        super(context);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getX() - downX > getWidth() / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() - downX > getWidth() / 2f
                && getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
        return true;
    }
}
