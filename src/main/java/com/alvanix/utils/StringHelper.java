/*
 * Text checks (empty, the word null, email and mobile-number patterns) and copying text to the
 * clipboard.
 */
package com.alvanix.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringHelper {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * A 1 followed by exactly ten digits, with no spaces, dashes or country code.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** empty, or the text "null" */
    public static boolean isEmptyNull(String s) {
        // Trimming lets " NULL " count too; isEmpty runs first, so s is never null when trimmed.
        return TextUtils.isEmpty(s) || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean notNull(Object o) {
        return o != null;
    }

    public static boolean isEmail(String s) {
        return !TextUtils.isEmpty(s) && EMAIL.matcher(s).matches();
    }

    /** an 11-digit mainland mobile number starting with 1 */
    public static boolean isMobileNumber(String s) {
        return !TextUtils.isEmpty(s) && MOBILE.matcher(s).matches();
    }

    public static void copyStr(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
