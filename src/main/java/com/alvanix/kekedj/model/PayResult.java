/*
 * Copies three keys out of the map once, in the constructor; a missing key gives null and a null
 * map throws NullPointerException.
 */
package com.alvanix.kekedj.model;

import java.util.Map;

/**
 * Alipay pay result, read from the map PayTask.payV2 returns (keys resultStatus, result, memo).
 * resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    /**
     * Compare as a string, e.g. "9000".equals(getResultStatus()), which also copes with a null
     * status.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
