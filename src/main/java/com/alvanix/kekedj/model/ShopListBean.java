/*
 * Mutable goods row with a getter and a setter per field, so it can be built on the client as well
 * as read. Price and sales are text, not numbers, so they need parsing before any arithmetic or
 * sorting.
 */
package com.alvanix.kekedj.model;

/**
 * One goods row of shop_goodsList. source "2" opens the goods the other way.
 */
public class ShopListBean {

    private String id;
    private String goods_name;
    private String goods_img;
    private String shop_price;
    private String sales;
    /**
     * Compared as text; "2" takes the other opening path, and any other value, null included, does
     * not.
     */
    private String source;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
