// Stand-in for the Bugly crash report SDK (com.tencent.bugly.crashreport): reports nothing outside
// the app; a posted exception is only written to the log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";

    /**
     * This method is empty in this stub, so no crash is collected or uploaded, unlike Bugly.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void postCatchedException(Throwable t) {
        Log.w(TAG, "caught exception", t);
    }
}
