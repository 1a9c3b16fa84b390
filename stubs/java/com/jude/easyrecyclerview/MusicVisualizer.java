// Stand-in for MusicVisualizer (com.jude.easyrecyclerview.MusicVisualizer) of the app's own com.jude
// library module, which is not in this tree (the published EasyRecyclerView has no such class): a
// small "now playing" View of setCount bars, each setWidth dp wide, whose heights change every
// 150 ms while it is shown.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class MusicVisualizer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private int count = 4;
    private float barWidthDp = 3;
    private final Runnable animator = new Runnable() {
        @Override
        public void run() {
            invalidate();
            postDelayed(this, 150);
        }
    };

    public MusicVisualizer(Context context) {
        this(context, null);
    }

    public MusicVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    public void setCount(int count) {
        this.count = Math.max(1, count);
        invalidate();
    }

    public void setWidth(int widthDp) {
        this.barWidthDp = widthDp;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = barWidthDp * getResources().getDisplayMetrics().density;
        float gap = count > 1 ? (getWidth() - barWidth * count) / (count - 1) : 0;
        for (int i = 0; i < count; i++) {
            float left = i * (barWidth + gap);
            float top = getHeight() * random.nextFloat() * 0.8f;
            canvas.drawRect(left, top, left + barWidth, getHeight(), paint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(animator);
        if (visibility == VISIBLE && isShown()) post(animator);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) post(animator);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(animator);
        super.onDetachedFromWindow();
    }
}
