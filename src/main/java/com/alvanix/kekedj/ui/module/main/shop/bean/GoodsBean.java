/*
 * Carries one goods line of the cart: name, picture, chosen spec text, prices and quantity, all as
 * strings with no parsing or validation. Extending CartItemBean lets it share one list with
 * ShopBean header rows, and the fields here hold only the goods data.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

import com.ocnyang.cartlayout.bean.CartItemBean;

/**
 * Goods row of the cart list (item type 2).
 */
public class GoodsBean extends CartItemBean {

    /**
     * The goods id is separate from cart_id below; neither is derived from the other, so keep the
     * right one for each use.
     */
    private String id;
    private String goods_name;
    private String goods_img;
    private String spec_key_name;
    private String goods_price;
    private String market_price;
    private String type;
    /**
     * Quantity arrives as text; parse it before counting or totalling, and expect null until it is
     * set.
     */
    private String goods_num;
    private String cart_id;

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

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }
}
