/*
 * Shows a long-duration toast with the application context; both methods behave the same way and
 * silently swallow any exception the toast call throws.
 */
package com.alvanix.utils;

import android.widget.Toast;

import com.alvanix.BaseFrameWorkApplication;

public class ToastUtils {
    public static void show(String msgException) {
        try {
            Toast.makeText(BaseFrameWorkApplication.getContext(), msgException, Toast.LENGTH_LONG).show();
        } catch (Exception e) {

        }
    }

    public static void showToast(String localData) {
        try {

            Toast.makeText(BaseFrameWorkApplication.getContext(), localData, Toast.LENGTH_LONG).show();

        } catch (Exception e) {
        }
    }
}
