// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): init only records the app id; no
// ad network is contacted.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static String appId;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }
}
