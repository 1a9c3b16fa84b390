// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the answer WeChat sends back to the app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();

    /**
     * Only ERR_OK and ERR_COMM exist in this stub; the SDK also names ERR_USER_CANCEL (-2) and
     * other failure codes.
     */
    public static class ErrCode {
        public static final int ERR_OK = 0;
        public static final int ERR_COMM = -1;
    }
}
