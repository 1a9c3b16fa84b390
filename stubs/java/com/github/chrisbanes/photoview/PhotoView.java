// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView): an ImageView that fits its
// image and zooms it with two fingers (1x to 4x) and pans it with one while zoomed.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final Matrix mBase = new Matrix();
    private final Matrix mZoom = new Matrix();
    private final ScaleGestureDetector mScale;
    private float mScaleNow = 1f;
    private float mLastX, mLastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScale = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The zoom is held between 1x and 4x in this stub; PhotoView's default limits are
                // 1x and 3x.
                float target = Math.max(1f, Math.min(4f, mScaleNow * d.getScaleFactor()));
                float f = target / mScaleNow;
                mScaleNow = target;
                mZoom.postScale(f, f, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mZoom.reset();
        mScaleNow = 1f;
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
        mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    private void apply() {
        Matrix m = new Matrix(mBase);
        m.postConcat(mZoom);
        setImageMatrix(m);
    }

    /**
     * Only pinch zoom and one-finger panning are handled here; PhotoView also zooms on double tap
     * and flings the image.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScale.onTouchEvent(event);
        if (event.getPointerCount() == 1 && !mScale.isInProgress()) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mScaleNow > 1f) {
                mZoom.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                apply();
            }
            mLastX = event.getX();
            mLastY = event.getY();
        }
        return super.onTouchEvent(event) || getDrawable() != null;
    }
}
