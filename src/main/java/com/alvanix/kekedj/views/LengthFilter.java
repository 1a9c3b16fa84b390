/*
 * Caps text length at mMax chars, trimming incoming input to the room left and never cutting
 * between the two halves of a surrogate pair.
 */
package com.alvanix.kekedj.views;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthFilter implements InputFilter {
    private final int mMax;

    public LengthFilter(int max) {
        mMax = max;
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced range is removed. For example, with max 10, a destination of
        // length 8 and 2 chars being replaced, 10-(8-2)=4 chars may be inserted.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;
            // If the cut would leave a lone high surrogate at the end, step back one char. If that
            // leaves nothing, insert nothing.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    /**
     * @return the maximum length enforced by this input filter
     */
    public int getMax() {
        return mMax;
    }
}
