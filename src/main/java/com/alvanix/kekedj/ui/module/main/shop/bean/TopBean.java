/*
 * Carries a store name together with an order status and refund state for one header row.
 * OrderListBean has the same three values as store_name, order_status and refund_state, so a
 * header can be filled from one order.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

/**
 * Store header row of one order in the order list.
 */
public class TopBean {

    private String storeName;
    private String order_status;
    private String refund_state;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getRefund_state() {
        return refund_state;
    }

    public void setRefund_state(String refund_state) {
        this.refund_state = refund_state;
    }
}
