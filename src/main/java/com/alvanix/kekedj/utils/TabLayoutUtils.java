/*
 * Reaches into a TabLayout's first child, treated as the strip holding the tab views, and rewrites
 * each tab's horizontal padding and LinearLayout params, then requests a new layout so the change
 * shows. Both public methods share the strip lookup and return without change when it finds
 * nothing.
 */
package com.alvanix.kekedj.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Spacing of the tab views in a TabLayout's tab strip (its first child); the indicator follows
 * each tab view's width.
 */
public class TabLayoutUtils {
    /**
     * Gives every tab view leftDip and rightDip dp of margin and paddingDip dp of inner padding.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip, int paddingDip) {
        // dp values become px before use; the int cast truncates, so 2.5 px becomes 2.
        int left = dp(tabs.getResources(), leftDip);
        int right = dp(tabs.getResources(), rightDip);
        int padding = dp(tabs.getResources(), paddingDip);
        ViewGroup strip = strip(tabs);
        if (strip == null) {
            return;
        }
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(padding, tab.getPaddingTop(), padding, tab.getPaddingBottom());
            // Width 0 with weight 1 splits the strip evenly among the tabs whatever their content;
            // these new params replace any set before.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
        }
        tabs.requestLayout();
    }

    /**
     * Sizes every tab view to its content and puts space px between neighbouring tabs (half on
     * each side).
     */
    public static void setTabWidth(TabLayout tabs, int space) {
        ViewGroup strip = strip(tabs);
        if (strip == null) {
            return;
        }
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Horizontal padding is cleared so the wrap-content width equals the tab's content
            // alone.
            tab.setPadding(0, tab.getPaddingTop(), 0, tab.getPaddingBottom());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Integer halving drops an odd pixel: space 9 gives 4 on each side, 8 between two
            // tabs.
            params.leftMargin = space / 2;
            params.rightMargin = space / 2;
            tab.setLayoutParams(params);
        }
        tabs.requestLayout();
    }

    private static ViewGroup strip(TabLayout tabs) {
        // Null when tabs is null, has no children, or its first child is not a ViewGroup.
        if (tabs == null || tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) tabs.getChildAt(0);
    }

    private static int dp(Resources resources, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.getDisplayMetrics());
    }
}
