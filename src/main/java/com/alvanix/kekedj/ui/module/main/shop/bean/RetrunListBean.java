/*
 * Describes one refund or exchange entry as flat string fields: two order ids, the goods' id,
 * picture, name, count, price and spec, plus status, store and type. Nothing is parsed or
 * validated, and each field is null until its setter runs.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

/**
 * One refund or exchange of shop_goodsOrderRefundList; type "0" refund, else exchange.
 */
public class RetrunListBean {

    /**
     * order_id and oid are distinct fields, and neither is filled from the other.
     */
    private String order_id;
    private String oid;
    private String goods_id;
    private String goods_img;
    private String goods_name;
    /**
     * Count and price stay text; parse both before computing a refund sum, for example "2" ×
     * "4.50" = 9.00.
     */
    private String goods_num;
    private String goods_price;
    private String spec_key_name;
    /**
     * The status is a raw string; compare it with equals on a literal so a null value simply
     * matches nothing.
     */
    private String status;
    private String store_name;
    /**
     * Testing "0".equals(type) gives refund only for "0", so any other value, including null,
     * falls into the exchange branch.
     */
    private String type;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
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

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
