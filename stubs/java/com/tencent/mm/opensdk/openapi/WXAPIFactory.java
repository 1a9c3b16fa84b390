// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): creates the app's IWXAPI. The stand-in
// acts as a WeChat whose user cancels every payment: sendReq of a PayReq starts the app's
// <package>.wxapi.WXPayEntryActivity (as WeChat does when it returns) with the answer in the
// intent's extras, and handleIntent reads them back into a PayResp for the handler's onResp.
// The answer is ERR_USER_CANCEL (-2), unless a test has called setNextPayPaidForTest(), which
// makes the next payment answer ERR_OK. Nothing in the app calls that hook.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String EXTRA_TYPE = "wxapi_stand_in_resp_type";
    private static final String EXTRA_ERR_CODE = "wxapi_stand_in_resp_err_code";
    private static final int ERR_USER_CANCEL = -2;
    /** The version this stand-in reports, one that supports payment. */
    private static final int SUPPORTED_API = 0x27000001;
    private static volatile boolean nextPayPaid;

    /** Test hook: the next payment sent through sendReq answers ERR_OK. */
    public static void setNextPayPaidForTest() {
        nextPayPaid = true;
    }

    /**
     * This stub ignores appId and checkSignature; the SDK ties the handle to appId and can check
     * WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext());
    }

    private static class Api implements IWXAPI {
        private final Context context;
        private volatile boolean registered;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            registered = true;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true in this stub, whether or not WeChat is on the device.
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return SUPPORTED_API;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Any request other than a PayReq fails here, and a PayReq is sent without the field
            // checks the SDK makes before sending.
            if (!registered || !(req instanceof PayReq)) {
                return false;
            }
            int errCode = ERR_USER_CANCEL;
            if (nextPayPaid) {
                nextPayPaid = false;
                errCode = BaseResp.ErrCode.ERR_OK;
            }
            Intent intent = new Intent()
                    .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
                    .putExtra(EXTRA_ERR_CODE, errCode);
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null
                    || intent.getIntExtra(EXTRA_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            handler.onResp(resp);
            return true;
        }
    }
}
