/*
 * Plain data holder for a gift popup. Prices, the discount, a recharge id and a photo are kept as
 * strings, and the show, countdown and receive values are ints. Apart from the accessors, only
 * isShow adds logic, reading is_show as a flag.
 */
package com.alvanix.model;

public class GiftPopupConfig {

    /**
     * Prices are strings, so this class does no numeric parsing or rounding on them.
     */
    private String price;
    private String day_price;
    private String act_price;
    private String recharge_id;
    private String discount;
    private String photo;
    private int is_show;
    /**
     * countdown and receive start at 0 when they are never set, and is_show also defaults to 0, so
     * isShow returns false.
     */
    private int countdown = 0;
    private int receive = 0;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDay_price() {
        return day_price;
    }

    public void setDay_price(String day_price) {
        this.day_price = day_price;
    }

    public String getAct_price() {
        return act_price;
    }

    public void setAct_price(String act_price) {
        this.act_price = act_price;
    }

    public String getRecharge_id() {
        return recharge_id;
    }

    public void setRecharge_id(String recharge_id) {
        this.recharge_id = recharge_id;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    /**
     * True only for exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isShow() {
        return this.is_show == 1;
    }
}
