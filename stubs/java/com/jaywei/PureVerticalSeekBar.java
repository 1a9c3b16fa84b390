// Stand-in for PureVerticalSeekBar (com.jaywei.PureVerticalSeekBar) of the app's own com.jaywei
// widget module, which is not in this tree (no published library is known to hold the class): a
// SeekBar standing upright, its minimum at the bottom. It is VerticalSeekBar2 under this name.
package com.jaywei;

import android.content.Context;
import android.util.AttributeSet;

import com.alvanix.kekedj.views.VerticalSeekBar2;

public class PureVerticalSeekBar extends VerticalSeekBar2 {
    public PureVerticalSeekBar(Context context) {
        super(context);
    }

    public PureVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
