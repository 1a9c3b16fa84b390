/*
 * Turns on adjustViewBounds at construction, so with one side wrap_content the view resizes to the
 * drawable's aspect ratio.
 */
package com.alvanix.kekedj.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that keeps the aspect ratio of its image: the height follows the width.
 */
public class MyImageView extends AppCompatImageView {
    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }
}
