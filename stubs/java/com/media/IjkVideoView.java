// Stand-in for IjkVideoView (com.media.IjkVideoView) of the app's own com.media video widget module,
// which is not in this tree (no published library is known to hold the class): the platform
// VideoView.
package com.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class IjkVideoView extends VideoView {
    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
