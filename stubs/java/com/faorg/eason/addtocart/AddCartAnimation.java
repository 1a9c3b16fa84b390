// Stand-in for AddCartAnimation (com.faorg.eason.addtocart.AddCartAnimation): flies an image of the
// given drawable in an arc from the start view to the end view inside the parent layout, then
// removes it. scale sizes the flying image against the start view.
package com.faorg.eason.addtocart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AddCartAnimation {
    public static void AddToCart(View startView, View endView, Drawable drawable, Context context, ViewGroup parent, int scale) {
        int[] parentAt = new int[2], from = new int[2], to = new int[2];
        parent.getLocationInWindow(parentAt);
        startView.getLocationInWindow(from);
        endView.getLocationInWindow(to);
        int size = Math.max(1, Math.min(startView.getWidth(), startView.getHeight()) * Math.max(1, scale));
        ImageView flyer = new ImageView(context);
        flyer.setImageDrawable(drawable);
        parent.addView(flyer, new ViewGroup.LayoutParams(size, size));
        float x0 = from[0] - parentAt[0], y0 = from[1] - parentAt[1];
        float x1 = to[0] - parentAt[0] + (endView.getWidth() - size) / 2f, y1 = to[1] - parentAt[1] + (endView.getHeight() - size) / 2f;
        float cx = (x0 + x1) / 2, cy = Math.min(y0, y1) - size * 2;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue(), u = 1 - t;
            flyer.setX(u * u * x0 + 2 * u * t * cx + t * t * x1);
            flyer.setY(u * u * y0 + 2 * u * t * cy + t * t * y1);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(flyer);
            }
        });
        animator.start();
    }
}
