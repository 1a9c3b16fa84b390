package com.alvanix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A settings row: a text in the centre (android:text at first) and one at the right end.
 */
public class SuperTextView extends FrameLayout {
    private final TextView center;
    private final TextView right;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        center = new TextView(context);
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        center.setText(a.getText(0));
        a.recycle();
        right = new TextView(context);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public SuperTextView setCenterString(String text) {
        center.setText(text);
        return this;
    }

    public CharSequence getCenterString() {
        return center.getText();
    }

    public SuperTextView setRightString(String text) {
        right.setText(text);
        return this;
    }
}
