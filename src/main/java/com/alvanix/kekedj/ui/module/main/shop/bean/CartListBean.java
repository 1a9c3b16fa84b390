/*
 * Two levels for a cart listing: each CartListBean is one shop with a list of GoodsBean entries.
 * Every field, prices and counts included, is kept as a String. Nothing here computes totals or
 * checks values, so callers must parse goods_price and goods_num themselves.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

import java.util.List;

/**
 * One shop of shop_cartList with its goods.
 */
public class CartListBean {

    private String name;
    private String sc_id;
    private String shop_id;
    /**
     * Starts null; no empty list is created here.
     */
    private List<GoodsBean> goods;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSc_id() {
        return sc_id;
    }

    public void setSc_id(String sc_id) {
        this.sc_id = sc_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * One goods entry in the cart.
     */
    public static class GoodsBean {

        /**
         * id and cart_id are separate values, and the bean does not relate them.
         */
        private String id;
        private String goods_name;
        private String goods_img;
        private String spec_key_name;
        /**
         * Prices are text, so "12.50" stays exactly as received; comparing or summing needs
         * parsing first, and market_price is kept beside it unchanged.
         */
        private String goods_price;
        private String market_price;
        private String type;
        /**
         * The quantity is text as well, so any arithmetic must parse it and handle values that are
         * not numbers.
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

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getType() {
            return type;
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
}
