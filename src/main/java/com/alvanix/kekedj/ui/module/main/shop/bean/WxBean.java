/*
 * Wraps one WxOrderBean.DataBean imported from the vip card pager package, so this screen and that
 * package share one pay-parameter type.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

import com.alvanix.kekedj.ui.module.vip.cardpager.WxOrderBean;

/**
 * WeChat order the shop page hands over: orderId holds the WeChat pay parameters.
 */
public class WxBean {

    private WxOrderBean.DataBean orderId;

    public WxOrderBean.DataBean getOrderId() {
        return orderId;
    }

    public void setOrderId(WxOrderBean.DataBean orderId) {
        this.orderId = orderId;
    }
}
