// Stand-in for PureVerticalSeekBar (com.jaywei.PureVerticalSeekBar) of the app's own com.jaywei
// widget module, which is not in this tree (no published library is known to hold the class): a
// SeekBar standing upright, its minimum at the bottom.
package com.jaywei;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class PureVerticalSeekBar extends AppCompatSeekBar {
    public PureVerticalSeekBar(Context context) {
        super(context);
    }

    public PureVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int h = getHeight() - getPaddingTop() - getPaddingBottom();
                if (h > 0) {
                    float y = Math.max(0, Math.min(h, getHeight() - getPaddingBottom() - event.getY()));
                    setProgress(Math.round(getMax() * y / h), true);
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
