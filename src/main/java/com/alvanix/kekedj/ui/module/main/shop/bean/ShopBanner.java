/*
 * Pairs a picture string with a link string for one banner; both are raw, null until set, and
 * nothing here opens or validates the link.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

/**
 * One banner of shop_flashList.
 */
public class ShopBanner {

    private String photo;
    private String url;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
