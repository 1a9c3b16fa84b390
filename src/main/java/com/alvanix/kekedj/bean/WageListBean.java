/*
 * Holds one row of a monthly wage list, with a person's id, photo and name, item counts, price,
 * scores and their percentages. Each member is a plain getter or setter pair with no logic. Most
 * values are Strings even when the sample is numeric; only price and total_score_pre are ints and
 * the two "pre" ratios are doubles. The field names follow the keys in the class comment,
 * including the spelling total_socre, so renaming a field breaks the match.
 */
package com.alvanix.kekedj.bean;

public class WageListBean {

    /**
     * id : 3
     * dj_id : 279
     * item_num : 3558.0
     * mouth_item : 36.986
     * mouth_levels_item : 1.00
     * price : 290
     * total_socre : 106.87
     * date_str : 2018-08
     * cnt : 12
     * total_price : 3090
     * total_score_pre : 48
     * mouth_lever_pre : 0.9
     * mouth_item_pre : 20.0
     * uid : 279
     * photo : uploads/example.jpg
     * name : 示例用户
     */

    private String id;
    /**
     * Kept as text even though the sample value is a number, as are id and uid.
     */
    private String dj_id;
    /**
     * Sample 3558.0 shows a decimal, which is why this is a String and not an int.
     */
    private String item_num;
    private String mouth_item;
    private String mouth_levels_item;
    /**
     * Stored as an int; the sample value is 290.
     */
    private int price;
    /**
     * The field keeps this exact spelling to match its key; the value is held as text, for example
     * "106.87".
     */
    private String total_socre;
    /**
     * Year and month as text in the form shown in the class comment, not a parsed date.
     */
    private String date_str;
    private String cnt;
    private String total_price;
    /**
     * Stored as an int, for example 48, while mouth_lever_pre and mouth_item_pre below are doubles
     * such as 0.9 and 20.0.
     */
    private int total_score_pre;
    private double mouth_lever_pre;
    private double mouth_item_pre;
    private String uid;
    /**
     * The sample is a relative path such as "uploads/example.jpg", not a full URL.
     */
    private String photo;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDj_id() {
        return dj_id;
    }

    public void setDj_id(String dj_id) {
        this.dj_id = dj_id;
    }

    public String getItem_num() {
        return item_num;
    }

    public void setItem_num(String item_num) {
        this.item_num = item_num;
    }

    public String getMouth_item() {
        return mouth_item;
    }

    public void setMouth_item(String mouth_item) {
        this.mouth_item = mouth_item;
    }

    public String getMouth_levels_item() {
        return mouth_levels_item;
    }

    public void setMouth_levels_item(String mouth_levels_item) {
        this.mouth_levels_item = mouth_levels_item;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTotal_socre() {
        return total_socre;
    }

    public void setTotal_socre(String total_socre) {
        this.total_socre = total_socre;
    }

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    /**
     * Returns the int value; when the key is absent it stays 0.
     */
    public int getTotal_score_pre() {
        return total_score_pre;
    }

    public void setTotal_score_pre(int total_score_pre) {
        this.total_score_pre = total_score_pre;
    }

    /**
     * Returns the double value; 0.0 when the key is absent.
     */
    public double getMouth_lever_pre() {
        return mouth_lever_pre;
    }

    public void setMouth_lever_pre(double mouth_lever_pre) {
        this.mouth_lever_pre = mouth_lever_pre;
    }

    public double getMouth_item_pre() {
        return mouth_item_pre;
    }

    public void setMouth_item_pre(double mouth_item_pre) {
        this.mouth_item_pre = mouth_item_pre;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
