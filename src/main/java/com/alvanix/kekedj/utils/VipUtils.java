/*
 * Builds a title for a TextView, prefixing a rounded orange badge span over the leading " VIP "
 * text when asked.
 */
package com.alvanix.kekedj.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.alvanix.kekedj.views.RoundBackgroundSpan;

/**
 * Titles of VIP songs and videos start with an orange "VIP" badge.
 */
public class VipUtils {
    private static final String VIP = " VIP ";

    /**
     * Sets title on textView, with the badge in front when isVip. where names the calling list;
     * it does not change the text.
     */
    public static void setTextVipTag(String where, TextView textView, String title, boolean isVip) {
        // A null title shows as empty text rather than "null".
        String text = title == null ? "" : title;
        if (!isVip) {
            textView.setText(text);
            return;
        }
        // The extra space separates badge from title; the span covers only VIP.length(), 5 chars,
        // so that space stays outside the badge.
        SpannableStringBuilder builder = new SpannableStringBuilder(VIP + " " + text);
        // 5 is the corner radius in px handed to RoundBackgroundSpan.
        builder.setSpan(new RoundBackgroundSpan(Color.parseColor("#F98F1D"), 5), 0, VIP.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
