/*
 * Wraps one WxOrderBean.DataBean in a field named data, the same type WxBean keeps under orderId,
 * so both answers yield one object type.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

import com.alvanix.kekedj.ui.module.vip.cardpager.WxOrderBean;

/**
 * WeChat answer of shop_createOrder / shop_payAgain: data holds the pay parameters.
 */
public class WxPayBean {

    private WxOrderBean.DataBean data;

    public WxOrderBean.DataBean getData() {
        return data;
    }

    public void setData(WxOrderBean.DataBean data) {
        this.data = data;
    }
}
