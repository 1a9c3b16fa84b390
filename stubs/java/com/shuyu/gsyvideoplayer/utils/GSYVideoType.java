// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils.GSYVideoType): the chosen way a
// video is fitted to its view.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    private static int sShowType = SCREEN_TYPE_DEFAULT;

    /**
     * Nothing in this stub reads the stored type, so video fitting never changes; in the library
     * it sets how the render view scales the video.
     */
    public static void setShowType(int type) {
        sShowType = type;
    }
}
