/*
 * Draws a static knob: a grey disc sized to 90% of the smaller half-dimension and an orange
 * pointer line at one fixed angle. Nothing here reads touches or stores a value, so the pointer
 * never moves.
 */
package com.alvanix.kekedj.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A round knob of the equalizer page (bass, 3D): a dial with its pointer at the lowest position.
 */
public class AnalogController extends View {
    private final Paint mDialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 80 dp in px, the size asked for whenever the parent leaves the choice open.
     */
    private final int mDefaultSize;

    public AnalogController(Context context) {
        this(context, null);
    }

    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        mDialPaint.setColor(Color.rgb(0x3a, 0x3a, 0x3a));
        mPointerPaint.setColor(Color.rgb(0xF9, 0x8F, 0x1D));
        // A 3 dp stroke with round caps gives the pointer rounded ends.
        mPointerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        mPointerPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes 80 dp when unconstrained, caps it under AT_MOST and takes the given
        // size under EXACTLY.
        setMeasuredDimension(resolveSize(mDefaultSize, widthMeasureSpec), resolveSize(mDefaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half keeps the disc inside non-square views: 200×100 px gives radius 45.
        float radius = Math.min(cx, cy) * 0.9f;
        canvas.drawCircle(cx, cy, radius, mDialPaint);
        // The lowest position is at 7 o'clock (225 degrees from 3 o'clock, clockwise: 135).
        double angle = Math.toRadians(135);
        // The pointer runs from 40% to 85% of the radius, so it starts off-centre and stops short
        // of the rim; Canvas y grows downward, so a positive sine puts it below centre.
        canvas.drawLine(cx + (float) Math.cos(angle) * radius * 0.4f, cy + (float) Math.sin(angle) * radius * 0.4f,
                cx + (float) Math.cos(angle) * radius * 0.85f, cy + (float) Math.sin(angle) * radius * 0.85f, mPointerPaint);
    }
}
