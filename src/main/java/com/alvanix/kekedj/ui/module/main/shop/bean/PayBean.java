/*
 * Wraps a single String field that is set and read as is, with no parsing or checks.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

/**
 * Alipay answer of shop_createOrder / shop_payAgain: data is the order string.
 */
public class PayBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
