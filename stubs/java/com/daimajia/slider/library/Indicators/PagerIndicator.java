// Stand-in for AndroidImageSlider (com.daimajia.slider.library.Indicators.PagerIndicator): a row of
// dots, one per slide, the current one opaque.
package com.daimajia.slider.library.Indicators;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout {
    public enum IndicatorVisibility {
        Visible, Invisible
    }

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setCount(int count, int current) {
        removeAllViews();
        int size = Math.round(getResources().getDisplayMetrics().density * 6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFFFFFFFF);
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        select(current);
    }

    void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Unselected dots are the same white dot at 40% alpha, whereas the library switches
            // between separate selected and unselected drawables.
            getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    /** For SliderLayout, which lives in another package. */
    public static void update(PagerIndicator indicator, int count, int current) {
        if (count >= 0) indicator.setCount(count, current);
        else indicator.select(current);
    }
}
