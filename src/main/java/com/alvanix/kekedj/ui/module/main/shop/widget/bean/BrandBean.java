/*
 * Plain holder of one brand's brand_id and brand_name as strings. Nothing here checks or converts
 * them, so either may be null until set.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget.bean;

/**
 * One brand of shop_brand.
 */
public class BrandBean {

    private String brand_id;
    private String brand_name;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }
}
