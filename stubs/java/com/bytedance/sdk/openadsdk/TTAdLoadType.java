// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the purpose of an ad request.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
