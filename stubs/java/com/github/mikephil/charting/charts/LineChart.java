// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.charts.LineChart): a View that draws
// the data set as a line (straight or cubic) across the x indices, scaled between the smallest and
// largest value with 10% room above and below, with optional circles and value texts, revealed by
// animateXY. The description, grid, axes and legend are kept as settings only (the app turns them
// off); touch settings only enable or disable the view's touch handling.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private LineData mData;
    private String mDescription = "";
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground = true;
    private boolean mHighlightFullBar;
    private float mPhaseX = 1f, mPhaseY = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public void setDescription(String description) { mDescription = description; }
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBar = enabled; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public void animateXY(int durationX, int durationY) {
        animate(durationX, true);
        animate(durationY, false);
    }

    private void animate(int duration, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(a -> {
            if (x) mPhaseX = (float) a.getAnimatedValue();
            else mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Tapping the chart highlights nothing in this stub, unlike MPAndroidChart, which by
        // default highlights the touched entry when touch is enabled.
        return mTouchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSet() == null) return;
        LineDataSet set = mData.getDataSet();
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        float density = getResources().getDisplayMetrics().density;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Entry e : entries) {
            min = Math.min(min, e.getVal());
            max = Math.max(max, e.getVal());
        }
        float range = max - min == 0 ? 1 : max - min;
        min -= range * 0.1f;
        max += range * 0.1f;
        int xCount = Math.max(mData.getXVals().size(), entries.get(entries.size() - 1).getXIndex() + 1);
        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - getPaddingRight() - left, h = getHeight() - getPaddingBottom() - top;
        int shown = Math.max(1, (int) Math.ceil(entries.size() * mPhaseX));
        float[] px = new float[shown], py = new float[shown];
        for (int i = 0; i < shown; i++) {
            Entry e = entries.get(i);
            px[i] = left + (xCount <= 1 ? w / 2 : w * e.getXIndex() / (xCount - 1));
            float val = min + (e.getVal() - min) * mPhaseY;
            py[i] = top + h - h * (val - min) / (max - min);
        }
        mPath.reset();
        mPath.moveTo(px[0], py[0]);
        for (int i = 1; i < shown; i++) {
            if (set.isDrawCubic()) {
                float k = set.getCubicIntensity();
                float prevDx = (px[i] - px[Math.max(0, i - 2)]) * k, prevDy = (py[i] - py[Math.max(0, i - 2)]) * k;
                int next = Math.min(shown - 1, i + 1);
                float curDx = (px[next] - px[i - 1]) * k, curDy = (py[next] - py[i - 1]) * k;
                mPath.cubicTo(px[i - 1] + prevDx, py[i - 1] + prevDy, px[i] - curDx, py[i] - curDy, px[i], py[i]);
            } else {
                mPath.lineTo(px[i], py[i]);
            }
        }
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(mPath, mLinePaint);
        mTextPaint.setColor(set.getColor());
        for (int i = 0; i < shown; i++) {
            if (set.isDrawCircles()) canvas.drawCircle(px[i], py[i], set.getCircleSize() * density / 2, mTextPaint);
            if (mData.isDrawValues()) {
                mTextPaint.setTextSize(mData.getValueTextSize() * density);
                canvas.drawText(String.valueOf(entries.get(i).getVal()), px[i], py[i] - 4 * density, mTextPaint);
            }
        }
    }
}
