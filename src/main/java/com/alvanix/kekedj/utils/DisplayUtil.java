/*
 * Caches the default display's pixel width, height and density in static fields, read through the
 * application context's window service. Each getter calls init() while its field is still zero, so
 * callers need not call init() first.
 */
package com.alvanix.kekedj.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alvanix.kekedj.KeKeDJApplication;

public class DisplayUtil {

    private static int width;
    private static int height;
    private static float density;

    public static void init() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) KeKeDJApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        density = displayMetrics.density;
    }


    public static int getWidth() {
        // A zero field means the metrics were never read; init() then fills all three fields
        // together.
        if (width == 0) {
            init();
        }
        return width;
    }

    public static int getHeight() {
        if (height == 0) {
            init();
        }
        return height;
    }

    public static float getDensity() {
        if (density == 0) {
            init();
        }
        return density;
    }

}
