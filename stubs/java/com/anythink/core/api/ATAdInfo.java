// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): the information about a shown ad. The stand-in
// loads no ad, so none is ever handed to the app.
package com.anythink.core.api;

public class ATAdInfo {
    private int networkFirmId;

    public int getNetworkFirmId() {
        return networkFirmId;
    }
}
