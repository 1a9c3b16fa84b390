/*
 * Holds the price and stock for one spec choice as strings; parse store_count to a number before
 * comparing it with a wanted quantity such as goods_num.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

/**
 * Price and stock of a chosen spec (shop_getSpecValue).
 */
public class SpecValueBean {

    private String price;
    private String store_count;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStore_count() {
        return store_count;
    }

    public void setStore_count(String store_count) {
        this.store_count = store_count;
    }
}
