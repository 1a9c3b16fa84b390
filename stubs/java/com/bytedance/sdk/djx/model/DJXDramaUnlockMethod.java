// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx): how episodes are unlocked.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
