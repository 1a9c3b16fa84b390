/*
 * Keeps the chosen filter as Strings, price bounds included, so a missing bound is simply null.
 * Nothing here checks that lowPrice is below topPrice.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

/**
 * Filter chosen in the goods filter popup: category (cid), brand (bid) and price range.
 */
public class ChooseBean {

    private String cid;
    private String bid;
    private String lowPrice;
    private String topPrice;
    /**
     * Stays 0 until setType is called.
     */
    private int type;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getTopPrice() {
        return topPrice;
    }

    public void setTopPrice(String topPrice) {
        this.topPrice = topPrice;
    }

    public void setType(int type) {
        this.type = type;
    }
}
