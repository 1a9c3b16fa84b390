/*
 * Flies a view across the screen from a start point to another view's position along a curved
 * path. setAnim adds a full-window transparent layer to the activity's decor view and places the
 * moving view in it with margins. It then animates horizontal and vertical offsets together over
 * 800 ms. When the animation ends, the moving view is hidden and the layer is removed again.
 */
package com.alvanix.kekedj.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class KeKeAnimationUtils {

    /**
     * Replaced with a fresh layer on every setAnim call, so a value given through the setter is
     * not used by setAnim.
     */
    private ViewGroup anim_mask_layout;

    public void setAnim_mask_layout(ViewGroup anim_mask_layout) {
        this.anim_mask_layout = anim_mask_layout;
    }

    /**
     * @param context
     * @return 创建动画层
     */
    private ViewGroup createAnimLayout(Context context) {
        // The context must be an Activity, because the layer is attached to its window's decor
        // view.
        ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow()
                .getDecorView();
        // The layer matches the parent in both directions, so margins on its children are measured
        // from the window's top-left corner.
        LinearLayout animLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE-1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);

        return animLayout;
    }

    /**
     * @param vg   动画层
     * @param view 要移动的View
     * @param location 动画的坐标
     * @return
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {

        int x = location[0];
        int y = location[1];

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins place the view at the given point, so location must be in window
        // coordinates.
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }


    /**
     * @param context
     * @param startView
     *            执行动画的view
     * @param animView
     *            动画的终点
     * @param pos
     *            动画的起点坐标
     */
    public void setAnim(Activity context, final View startView, View animView, int[] pos) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout(context);
        final ViewGroup layer = anim_mask_layout;
        // startView must not already have a parent, or adding it to the layer fails.
        anim_mask_layout.addView(startView);// 把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, startView, pos);

        // 计算位移
        int[] parentLocation = new int[2];
        // The target is read in window coordinates, the same space as pos, so the two can be
        // subtracted directly.
        animView.getLocationInWindow(parentLocation);

        int startX = pos[0];
        int startY = pos[1];

        // The offsets are relative to the start point. For example, start (100, 400) and target
        // (600, 50) give endX = 500 and endY = -350.
        int endX =  parentLocation[0] - startX;
        int endY = parentLocation[1] - startY;

        // X moves at constant speed while Y accelerates. The combined motion therefore traces a
        // curve rather than a straight line.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX,
                0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationY.setFillAfter(true);

        // false lets each child keep its own interpolator instead of sharing one. The 800 ms
        // duration set on the set applies to both translations.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(translateAnimationY);
        animationSet.addAnimation(translateAnimationX);
        animationSet.setDuration(800);
        view.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The view is shown only once the animation actually begins.
                startView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the view at the end stops it staying visible at the end point; the added
                // layer is then removed from the decor view, after the current draw.
                startView.setVisibility(View.GONE);
                layer.post(() -> ((ViewGroup) layer.getParent()).removeView(layer));

            }
        });


    }


}
