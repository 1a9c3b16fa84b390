/*
 * Static helpers for Android views: dp/px conversion using the application's display density,
 * setters for text, images, visibility, backgrounds and compound drawables, and layout-parameter
 * changes for margins, size and ListView height. It also has a lenient string-to-double parse and
 * a reflective call to a non-public InputMethodManager method. The view setters do nothing for a
 * null view. The conversions read density through KeKeDJApplication.getContext().
 */
package com.alvanix.kekedj.ui.module.main.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvanix.kekedj.KeKeDJApplication;

import java.lang.reflect.Method;

public class UiUtil {
    /**
     * dip转为PX
     */
    public static int dp2px(float dp) {
        float density = KeKeDJApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * pixel转为dip
     */
    public static int px2dip(int pxValue) {
        DisplayMetrics dm = KeKeDJApplication.getContext().getResources().getDisplayMetrics();

        float scale = dm.density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static void setImageResource(ImageView imageResource, int imageId) {
        if (imageResource != null)
            imageResource.setImageResource(imageId);
    }

    public static void setText(TextView textView, int text) {
        if (textView != null)
            textView.setText(text);
    }

    public static void setText(TextView textView, CharSequence text) {
        if (textView != null)
            textView.setText(text);
    }


    /**
     * false gives GONE, so the view also gives up its layout space instead of only being hidden.
     */
    public static void setVisibility(View view, boolean visibility) {
        if (view != null)
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Each row is measured with measure(0,0), which is UNSPECIFIED in both directions, and the
     * heights are summed with one divider between each pair. For example, 3 rows of 50 px with a 2
     * px divider give 150 + 2×2 = 154. Any exception, including one from a null list view, is
     * caught and leaves the height as it was.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        try {
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Keeps the left, right and bottom margins and replaces only the top one. The cast needs the
     * parent to have supplied MarginLayoutParams, and setLayoutParams re-applies them so layout
     * runs again.
     */
    public static void setTopMargin(View container, int top) {
        if (container == null) {
            return;
        }
        ViewGroup.MarginLayoutParams profileLp = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        profileLp.setMargins(profileLp.leftMargin, top, profileLp.rightMargin, profileLp.bottomMargin);
        container.setLayoutParams(profileLp);
    }

    /**
     * width and height are raw layout values, either pixels or the MATCH_PARENT/WRAP_CONTENT
     * constants.
     */
    public static void setHW(View container, int width, int height) {
        if (container != null) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = height;
            params.width = width;
            container.setLayoutParams(params);
        }
    }

    /**
     * View.setBackground exists from API 16 (JELLY_BEAN); older versions go through
     * setBackgroundDrawable.
     */
    public static void setBackground(View view, Drawable drawable) {
        if (view != null)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
    }

    public static void setBackgroundColor(View view, int color) {
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }

    public static void setBackground(Context context, View view, int id) {
        setBackground(view, ContextCompat.getDrawable(context, id));
    }

    public static void setBackgroundColor(Context context, View view, int id) {
        setBackgroundColor(view, ContextCompat.getColor(context, id));
    }

    public static void setCompoundDrawables(TextView text, Context context, int drawable_left, int drawable_top,
                                            int drawable_right, int drawable_bottom) {
        if (text != null)
            text.setCompoundDrawables(getTestDrawable(context, drawable_left), getTestDrawable(context, drawable_top),
                    getTestDrawable(context, drawable_right), getTestDrawable(context, drawable_bottom));
    }

    /**
     * -1 means no drawable and yields null, which leaves that side empty in setCompoundDrawables.
     * Bounds are set to the minimum size because setCompoundDrawables draws with the drawable's
     * own bounds.
     */
    public static Drawable getTestDrawable(Context context, int drawable_id) {
        Drawable drawable = null;
        if (drawable_id != -1) {
            drawable = ContextCompat.getDrawable(context, drawable_id);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        return drawable;
    }

    /**
     * Returns 0 when parsing fails, including for null input: "abc" gives 0.0, while " 1.5 " gives
     * 1.5 because Double.valueOf trims whitespace.
     */
    public static double stringValueOfDouble(String in) {
        double b = 0;
        try {
            b = Double.valueOf(in);
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Looks up windowDismissed(IBinder) on InputMethodManager and calls it with this activity's
     * decor-view window token; a missing method or an access failure is caught.
     */
    public static void clearEditext(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            Method m = InputMethodManager.class.getDeclaredMethod("windowDismissed", new Class[]{IBinder.class});
            m.invoke(imm, new Object[]{
                    context.getWindow().getDecorView().getWindowToken()
            });
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }


    /**
     * Measures with an UNSPECIFIED spec both ways, so the result is the width the view asks for
     * with no parent limit; this also replaces the view's current measurement.
     */
    public static int getViewWidth(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, w);
        return (view.getMeasuredWidth());
    }
}
