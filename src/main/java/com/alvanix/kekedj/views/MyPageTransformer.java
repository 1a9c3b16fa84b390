/*
 * Scales ViewPager pages by position: the centered page stays at full size, and pages shrink
 * linearly toward 0.8 at one page away, each pivoting on the edge nearest the center.
 */
package com.alvanix.kekedj.views;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MyPageTransformer implements ViewPager.PageTransformer {
    private float SCALE_MAX = 0.8f;
    private float ALPHA_MAX = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        float scale = position < 0 ? 1 - SCALE_MAX : SCALE_MAX - 1;
        // Example: at position -0.5 the factor is 0.2, giving -0.5*0.2+1 = 0.9. At 0.5 the factor
        // is -0.2, also giving 0.9. At ±1 the scale is 0.8, and at ±2 it is 0.6.
        scale = position * scale + 1;
        if (position < 0) {
            // Pages to the left pivot on their right edge and pages to the right on their left
            // edge, so each shrinks toward the center page.
            view.setPivotX(view.getWidth());
            view.setPivotY(view.getHeight() / 2);
        } else {
            view.setPivotX(0);
            view.setPivotY(view.getHeight() / 2);
        }

        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
