// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the privacy switches the app overrides.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() {
        return true;
    }
}
