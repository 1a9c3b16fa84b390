/*
 * Carries one refund record as flat string fields: the status, the order's shipping, delivery,
 * store, payment and time fields, and a single goods with its reason. Unlike OrderDetailBean there
 * is no goods list, so one record describes exactly one goods. Nothing is parsed, and every field
 * is null until its setter runs.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

/**
 * Data of shop_refundGoodsInfo. status "0".."4".
 */
public class RefundBean {

    /**
     * Compare with equals on a string literal; a null value, or one outside the documented range,
     * matches none of the checks.
     */
    private String status;
    /**
     * shipping_name and shipping_code are set separately, and either may be present without the
     * other.
     */
    private String shipping_name;
    private String shipping_code;
    /**
     * consignee, mobile and address are independent strings; none is derived from another here.
     */
    private String consignee;
    private String mobile;
    private String address;
    private String store_name;
    /**
     * This holds exactly one goods, flat on the record, not a list as in OrderDetailBean.
     */
    private String img_url;
    private String goods_name;
    /**
     * Count and price are both text; for example "2" and "15.00" give 30.00 only after parsing
     * both.
     */
    private String goods_num;
    private String goods_price;
    /**
     * The reason is stored as received, with no length or emptiness check here.
     */
    private String reason;
    /**
     * Kept as text; no date type or time zone is applied.
     */
    private String add_time;
    private String order_sn;
    private String pay_code;
    private String payorder_sn;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getPayorder_sn() {
        return payorder_sn;
    }

    public void setPayorder_sn(String payorder_sn) {
        this.payorder_sn = payorder_sn;
    }
}
