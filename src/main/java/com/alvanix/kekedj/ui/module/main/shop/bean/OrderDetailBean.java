/*
 * Models the order detail answer as one OrderBean with the order's own fields plus a list of
 * nested GoodsBean lines, all filled by setters and kept as Strings. Only the nested GoodsBean is
 * Serializable, so a single goods line can go into an Intent while OrderBean cannot. Amounts,
 * counts, status codes and times stay as text here, and any field or the goods list is null until
 * set.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of shop_goodsOrderShow: the order and its goods.
 */
public class OrderDetailBean {

    private OrderBean order;
    /**
     * Inside this class the simple name GoodsBean means the nested class below, not the package's
     * top-level GoodsBean, because a member type shadows a same-package type of the same name;
     * code outside must write OrderDetailBean.GoodsBean.
     */
    private List<GoodsBean> goods;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Order fields. order_status "0" cancelled .. "4" received.
     */
    public static class OrderBean {

        private String order_id;
        /**
         * The total is text such as "12.50"; use BigDecimal rather than double when summing or
         * comparing it so the cents stay exact.
         */
        private String order_amount;
        /**
         * Because this is a String, test it as "4".equals(getOrder_status()), which returns false
         * instead of throwing when the field is null.
         */
        private String order_status;
        /**
         * shipping_name and shipping_code belong together, as do consignee, mobile and address
         * below, but each is set separately and any one may be null.
         */
        private String shipping_name;
        private String shipping_code;
        private String consignee;
        private String mobile;
        private String address;
        private String store_name;
        private String order_sn;
        /**
         * Kept exactly as received; no date type or time zone is applied here.
         */
        private String add_time;
        private String pay_code;
        private String payorder_sn;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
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

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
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

    /**
     * One goods of the order; passed in an Intent.
     */
    public static class GoodsBean implements Serializable {

        /**
         * Serialization works because every field is a String; adding a field of a
         * non-serializable type would make writing this object into an Intent fail at runtime.
         */
        private String goods_id;
        /**
         * goods_id and rec_id are separate fields, and neither is filled from the other.
         */
        private String rec_id;
        private String goods_name;
        /**
         * Count and unit price are both text; a line total needs both parsed, for example "2" and
         * "9.90" give 19.80.
         */
        private String goods_num;
        private String goods_price;
        private String img_url;
        /**
         * Raw flag text as received; nothing here converts it to a boolean.
         */
        private String is_send;
        private String spec_key_name;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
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

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getIs_send() {
            return is_send;
        }

        public void setIs_send(String is_send) {
            this.is_send = is_send;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public void setSpec_key_name(String spec_key_name) {
            this.spec_key_name = spec_key_name;
        }
    }
}
