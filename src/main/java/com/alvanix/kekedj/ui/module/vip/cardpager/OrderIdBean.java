/*
 * Plain bean for the create-order response: code is the server status and data wraps the new
 * order's id. Both stay null when the response lacks them, so check data before reading order_id.
 */
package com.alvanix.kekedj.ui.module.vip.cardpager;

/**
 * Response of pay_createOrder.
 */
public class OrderIdBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The new order.
     */
    public static class DataBean {

        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
