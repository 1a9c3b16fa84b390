/*
 * Carries the shop name for one cart header row; extending CartItemBean lets it sit in the same
 * list as GoodsBean rows. mid and aid are stored exactly as given.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

import com.ocnyang.cartlayout.bean.CartItemBean;

/**
 * Shop header row of the cart list (item type 1).
 */
public class ShopBean extends CartItemBean {

    private String shop_name;
    private String mid;
    private String aid;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}
