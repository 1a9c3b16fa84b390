// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx): the style of the unlock dialog.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON
}
