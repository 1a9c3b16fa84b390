// Stand-in for MagicaSakura (com.bilibili.magicasakura.widgets.TintToolbar): a Toolbar.
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * Applies no theme tint, unlike MagicaSakura.
 */
public class TintToolbar extends Toolbar {
    public TintToolbar(Context context) {
        super(context);
    }

    public TintToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
