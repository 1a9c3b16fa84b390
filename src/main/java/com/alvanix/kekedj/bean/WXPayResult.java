/*
 * Holds the fields of a payment order response together with the values used to launch the payment
 * call. Most fields are named in upper case to match their JSON keys exactly; appId alone is
 * mapped from "APPID" through Gson's SerializedName. Every member is a plain getter or setter
 * pair. toString prints only the eight launch fields and leaves out RETURN_MSG, XML, RESULT_CODE,
 * DEVICE_INFO, TRADE_TYPE and order_id.
 */
package com.alvanix.kekedj.bean;

import com.google.gson.annotations.SerializedName;

public class WXPayResult {

    /**
     * XML : {"appid":"YOUR_APP_ID","mch_id":"YOUR_MCH_ID","nonce_str":"NONCE_STR","prepay_id":"PREPAY_ID","result_code":"SUCCESS","return_code":"SUCCESS","return_msg":"OK","sign":"SIGN","trade_type":"APP"}
     * appid : YOUR_APP_ID
     * mch_id : YOUR_MCH_ID
     * prepay_id : PREPAY_ID
     * nonce_str : NONCE_STR
     * timeStr : TIMESTAMP
     * packageValue : Sign=WXPay
     * extData : null
     * paySign : PAY_SIGN
     * result_code : SUCCESS
     * order_id : ORDER_ID
     * device_info :
     * trade_type : APP
     */

    public String getRETURN_MSG() {
        // Returns the server's return message, which toString does not print.
        return RETURN_MSG;
    }

    public void setRETURN_MSG(String RETURN_MSG) {
        this.RETURN_MSG = RETURN_MSG;
    }

    /**
     * Declared after its accessors; Gson matches it to the key RETURN_MSG by its exact,
     * case-sensitive field name.
     */
    private String RETURN_MSG;
    /**
     * Kept as a single String rather than parsed into separate fields by this class.
     */
    private String XML;
    private String RESULT_CODE;
    private String DEVICE_INFO;
    private String TRADE_TYPE;

    public String getXML() {
        return XML;
    }

    public void setXML(String XML) {
        this.XML = XML;
    }

    public String getRESULT_CODE() {
        return RESULT_CODE;
    }

    public void setRESULT_CODE(String RESULT_CODE) {
        this.RESULT_CODE = RESULT_CODE;
    }

    public String getDEVICE_INFO() {
        return DEVICE_INFO;
    }

    public void setDEVICE_INFO(String DEVICE_INFO) {
        this.DEVICE_INFO = DEVICE_INFO;
    }

    public String getTRADE_TYPE() {
        return TRADE_TYPE;
    }

    public void setTRADE_TYPE(String TRADE_TYPE) {
        this.TRADE_TYPE = TRADE_TYPE;
    }

    /**
     * Order id from the response; it is not part of toString.
     */
    private String order_id;
    /**
     * Maps the JSON key "APPID" onto the camel-case field; without this annotation Gson would look
     * for a key named appId.
     */
    @SerializedName("APPID")
    private String appId;
    /**
     * Merchant, prepay and nonce fields are named in upper case to match their keys, since they
     * have no annotation.
     */
    private String MCH_ID;

    private String PREPAY_ID;
    private String NONCE_STR;

    /**
     * The fields from here on are camel-case, so their JSON keys must be spelled exactly timeStr,
     * packageValue, extData and paySign.
     */
    private String timeStr;
    private String packageValue;
    /**
     * The sample in the class comment shows null, so callers should expect this to be unset.
     */
    private String extData;
    private String paySign;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMCH_ID() {
        return MCH_ID;
    }

    public void setMCH_ID(String MCH_ID) {
        this.MCH_ID = MCH_ID;
    }

    public String getPREPAY_ID() {
        return PREPAY_ID;
    }

    public void setPREPAY_ID(String PREPAY_ID) {
        this.PREPAY_ID = PREPAY_ID;
    }

    public String getNONCE_STR() {
        return NONCE_STR;
    }

    public void setNONCE_STR(String NONCE_STR) {
        this.NONCE_STR = NONCE_STR;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }



    /**
     * Prints only the launch fields, in declaration order starting from appId.
     */
    @Override
    public String toString() {
        return "WXPayResult{" +
                "appId='" + appId + '\'' +
                ", MCH_ID='" + MCH_ID + '\'' +
                ", PREPAY_ID='" + PREPAY_ID + '\'' +
                ", NONCE_STR='" + NONCE_STR + '\'' +
                ", timeStr='" + timeStr + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", extData='" + extData + '\'' +
                ", paySign='" + paySign + '\'' +
                '}';
    }
}
