// Stand-in for the Pangle short-video content SDK (com.bytedance.sdk.dp): the settings of the video feed widget.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    private int drawChannelType;
    private boolean hideFollow;
    private boolean hideChannelName;
    private boolean hideClose;
    private View.OnClickListener closeListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams drawChannelType(int type) {
        drawChannelType = type;
        return this;
    }

    public DPWidgetDrawParams hideFollow(boolean hide) {
        hideFollow = hide;
        return this;
    }

    public DPWidgetDrawParams hideChannelName(boolean hide) {
        hideChannelName = hide;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        hideClose = hide;
        closeListener = listener;
        return this;
    }
}
