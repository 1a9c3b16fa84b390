/*
 * Plain data holder for an order response: code and msg at the top level and a nested DataBean
 * with the payment fields. Every field has a matching getter and setter and no other logic, so a
 * mapper or caller fills and reads it by property name. If the data is mapped by name, the
 * uppercase DataBean fields and their accessor names must keep matching the incoming keys.
 * Renaming one of them would leave that value unset.
 */
package com.alvanix.kekedj.ui.module.vip.cardpager;

public class WxOrderBean {

    private String code;
    /**
     * Refers to the nested DataBean class declared below in this file.
     */
    private WxOrderBean.DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public WxOrderBean.DataBean getData() {
        return data;
    }

    public void setData(WxOrderBean.DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static, so it can be created without an enclosing WxOrderBean instance, which reflective
     * mappers need.
     */
    public static class DataBean {

        private String RETURN_CODE;
        private String XML;
        private String RETURN_MSG;
        private String APPID;
        private String MCH_ID;
        private String DEVICE_INFO;
        private String NONCE_STR;
        private String SIGN;
        private String RESULT_CODE;
        private String PREPAY_ID;
        private String TRADE_TYPE;
        private String order_id;
        /**
         * Unlike the other DataBean fields this is an int, so it cannot hold a non-numeric value
         * or one beyond the 32-bit signed range.
         */
        private int timeStr;
        private String paySign;

        public String getRETURN_CODE() {
            return RETURN_CODE;
        }

        public void setRETURN_CODE(String RETURN_CODE) {
            this.RETURN_CODE = RETURN_CODE;
        }

        public String getXML() {
            return XML;
        }

        public void setXML(String XML) {
            this.XML = XML;
        }

        public String getRETURN_MSG() {
            return RETURN_MSG;
        }

        public void setRETURN_MSG(String RETURN_MSG) {
            this.RETURN_MSG = RETURN_MSG;
        }

        public String getAPPID() {
            return APPID;
        }

        public void setAPPID(String APPID) {
            this.APPID = APPID;
        }

        public String getMCH_ID() {
            return MCH_ID;
        }

        public void setMCH_ID(String MCH_ID) {
            this.MCH_ID = MCH_ID;
        }

        public String getDEVICE_INFO() {
            return DEVICE_INFO;
        }

        public void setDEVICE_INFO(String DEVICE_INFO) {
            this.DEVICE_INFO = DEVICE_INFO;
        }

        public String getNONCE_STR() {
            return NONCE_STR;
        }

        public void setNONCE_STR(String NONCE_STR) {
            this.NONCE_STR = NONCE_STR;
        }

        public String getSIGN() {
            return SIGN;
        }

        public void setSIGN(String SIGN) {
            this.SIGN = SIGN;
        }

        public String getRESULT_CODE() {
            return RESULT_CODE;
        }

        public void setRESULT_CODE(String RESULT_CODE) {
            this.RESULT_CODE = RESULT_CODE;
        }

        public String getPREPAY_ID() {
            return PREPAY_ID;
        }

        public void setPREPAY_ID(String PREPAY_ID) {
            this.PREPAY_ID = PREPAY_ID;
        }

        public String getTRADE_TYPE() {
            return TRADE_TYPE;
        }

        public void setTRADE_TYPE(String TRADE_TYPE) {
            this.TRADE_TYPE = TRADE_TYPE;
        }

        /**
         * The underscore is kept in the accessor names, giving getOrder_id and setOrder_id as the
         * property pair for order_id.
         */
        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(int timeStr) {
            this.timeStr = timeStr;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }
    }
}
