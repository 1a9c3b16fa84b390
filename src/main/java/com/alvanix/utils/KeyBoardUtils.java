/*
 * Shows and hides the on-screen keyboard through InputMethodManager. Every hide path ends in
 * closeKeybord with a window token, which is how the manager identifies the window.
 */
package com.alvanix.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(Activity activity, View view) {
        if (view == null) {
            return;
        }
        // The view is focused first so the keyboard opens for it.
        view.requestFocus();
        // SHOW_IMPLICIT is a request the system may decline.
        imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity, View view) {
        if (view != null) {
            closeKeybord(view.getWindowToken(), activity);
        }
    }

    /** hides the keyboard of the activity's focused view */
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view, the decor view's token still names the activity's window.
        hideSoftInput(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void closeKeybord(EditText editText, Context context) {
        if (editText != null) {
            closeKeybord(editText.getWindowToken(), context);
        }
    }

    public static void closeKeybord(IBinder windowToken, Context context) {
        imm(context).hideSoftInputFromWindow(windowToken, 0);
    }
}
