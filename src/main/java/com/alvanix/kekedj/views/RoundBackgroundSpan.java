/*
 * Takes the width of its own text and draws that text over a rounded rectangle spanning the full
 * line height.
 */
package com.alvanix.kekedj.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text on a rounded rectangle of bgColor with corner radius radius px.
 */
public class RoundBackgroundSpan extends ReplacementSpan {
    private final int mBgColor;
    private final int mRadius;

    public RoundBackgroundSpan(int bgColor, int radius) {
        mBgColor = bgColor;
        mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Claims exactly the text width and leaves fm untouched, so the line height is not
        // changed.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The shared paint's colour is saved and put back so the text, and later text drawn with
        // this paint, keeps its colour.
        int textColor = paint.getColor();
        float width = paint.measureText(text, start, end);
        paint.setColor(mBgColor);
        // The box spans the line from top to bottom, not only the glyphs.
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), mRadius, mRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
