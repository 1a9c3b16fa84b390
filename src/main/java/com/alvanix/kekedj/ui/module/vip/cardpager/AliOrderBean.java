/*
 * Plain bean for the Alipay order response: code is the server status and data the order string. A
 * field missing from the response stays null.
 */
package com.alvanix.kekedj.ui.module.vip.cardpager;

/**
 * Response of pay_aliPay: data is the Alipay order string.
 */
public class AliOrderBean {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
