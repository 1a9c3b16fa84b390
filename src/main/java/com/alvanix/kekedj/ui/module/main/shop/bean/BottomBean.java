/*
 * Holds an order footer's values for OrderListAdapter, which shows status_name and order_amount
 * and compares order_status with "1" to decide whether the row takes taps.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

/**
 * Footer row of one order in the order list.
 */
public class BottomBean {

    /**
     * Travels inside the bean that OrderListAdapter hands to its click listener.
     */
    private String order_id;
    private String order_amount;
    private String order_status;
    private String status_name;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }
}
