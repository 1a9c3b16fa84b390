/*
 * Two levels that mirror the response nesting: the outer object carries data, and data carries
 * only cart_id. Both stay null until set.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

/**
 * Response of shop_addCart.
 */
public class CartBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The new cart entry.
     */
    public static class DataBean {

        private String cart_id;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }
    }
}
