// Stand-in for VerticalSeekBar (com.jude.VerticalSeekBar) of the app's own com.jude library module,
// which is not in this tree (no published library is known to hold the class): a vertical seek bar
// View (0 at the bottom, max at the top) drawn as a track, a filled part and a round thumb; dragging
// it reports progress to its OnSeekBarChangeListener.
package com.jude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalSeekBar extends View {
    public interface OnSeekBarChangeListener {
        void onProgressChanged(VerticalSeekBar seekBar, int progress);

        void onStartTrackingTouch(VerticalSeekBar seekBar, int progress);

        void onStopTrackingTouch(VerticalSeekBar seekBar, int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        if (progress > this.max) progress = this.max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the progress without telling the listener. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    /** Sets the progress and moves the thumb to it. */
    public void setProgressAndThumb(int progress) {
        setProgress(progress);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.6f;
    }

    private float yOf(int value) {
        float r = radius();
        float top = getPaddingTop() + r, bottom = getHeight() - getPaddingBottom() - r;
        return bottom - (bottom - top) * value / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float r = radius();
        paint.setStrokeWidth(Math.max(2f, r / 3));
        paint.setColor(Color.GRAY);
        canvas.drawLine(cx, yOf(max), cx, yOf(0), paint);
        paint.setColor(Color.WHITE);
        float y = yOf(progress);
        canvas.drawLine(cx, y, cx, yOf(0), paint);
        canvas.drawCircle(cx, y, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float r = radius();
        float top = getPaddingTop() + r, bottom = getHeight() - getPaddingBottom() - r;
        int value = bottom <= top ? 0 : Math.round((bottom - event.getY()) / (bottom - top) * max);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, progress);
                // fall through
            case MotionEvent.ACTION_MOVE:
                setProgress(value);
                if (listener != null) listener.onProgressChanged(this, progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setProgress(value);
                if (listener != null) listener.onStopTrackingTouch(this, progress);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
