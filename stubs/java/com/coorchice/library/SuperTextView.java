// Stand-in for SuperTextView (com.coorchice.library.SuperTextView): a TextView on a rounded
// background of a solid colour with a stroke, a centre string (the text itself) and a right string
// drawn at the right edge.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {
    private final GradientDrawable mBackground = new GradientDrawable();
    private int mSolid;
    private int mStrokeColor;
    private float mStrokeWidth;
    private String mRightString;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        // None of the library's XML attributes are read here, so a colour or stroke set in a
        // layout is ignored and only the setters below style the view.
        super(context, attrs);
        // The corner radius is fixed at 4 dp here, while the library takes it from its corner
        // attribute or setter.
        mBackground.setCornerRadius(getResources().getDisplayMetrics().density * 4);
    }

    public void setSolid(int color) {
        mSolid = color;
        applyBackground();
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        applyBackground();
    }

    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
        applyBackground();
    }

    private void applyBackground() {
        mBackground.setColor(mSolid);
        mBackground.setStroke(Math.round(mStrokeWidth), mStrokeColor);
        setBackground(mBackground);
    }

    public void setCenterString(String text) {
        setText(text);
    }

    public CharSequence getCenterString() {
        return getText();
    }

    public void setRightString(String text) {
        mRightString = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRightString != null) {
            Paint paint = getPaint();
            paint.setColor(getCurrentTextColor());
            float x = getWidth() - getPaddingRight() - paint.measureText(mRightString);
            float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(mRightString, x, y, paint);
        }
    }
}
