/*
 * Plain holder of a category's gc_id and gc_name as strings. Nothing validates them, so either may
 * be null until set.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget.bean;

/**
 * One category of shop_category.
 */
public class ShopCateBean {

    private String gc_id;
    private String gc_name;

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }
}
