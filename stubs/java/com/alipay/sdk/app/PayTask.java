// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): payV2 answers as if the user
// cancelled the cashier, a result map whose resultStatus is "6001". Only a test's own call of
// setNextPayPaidForTest() makes the next payV2 answer "9000"; nothing in the app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean nextPayPaid;

    /** Test hook: the next payV2 answers resultStatus "9000". */
    public static void setNextPayPaidForTest() {
        nextPayPaid = true;
    }

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once with no cashier shown, unlike Alipay's payV2, which blocks its thread until
     * the user leaves the cashier.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        boolean paid = nextPayPaid;
        nextPayPaid = false;
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "cancelled by the user");
        return result;
    }
}
