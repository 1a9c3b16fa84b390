// Stand-in for Matisse (com.zhihu.matisse.internal.entity.CaptureStrategy): where a photo taken
// from the picker would be stored. The app never turns capture on, so the picker only keeps it.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
