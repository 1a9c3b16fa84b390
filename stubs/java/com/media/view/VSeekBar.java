// Stand-in for VSeekBar (com.media.view.VSeekBar) of the app's own com.media video widget module,
// which is not in this tree (no published library is known to hold the class): a SeekBar standing
// upright, its minimum at the bottom. It is VerticalSeekBar2 under this name.
package com.media.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alvanix.kekedj.views.VerticalSeekBar2;

public class VSeekBar extends VerticalSeekBar2 {
    public VSeekBar(Context context) {
        super(context);
    }

    public VSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
