/*
 * One String field with a getter and setter; nothing here checks or formats it.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

/**
 * Alipay order the shop page hands over: orderId is the Alipay order string.
 */
public class AliBean {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
