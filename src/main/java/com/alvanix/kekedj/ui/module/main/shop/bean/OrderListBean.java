/*
 * Models one order of the order list: store name, raw status, refund state, amount, a status
 * label, and a nested list of its goods. The same store name, status and refund state appear in
 * TopBean, and the order fields together with the goods fields appear in OrderItemBean. All values
 * are strings or a list filled by setters, and nothing here derives one field from another.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

import java.util.List;

/**
 * One order of shop_goodsOrderList.
 */
public class OrderListBean {

    private String order_id;
    private String store_name;
    /**
     * This is the raw status code; status_name below is a separate field, so changing one never
     * updates the other.
     */
    private String order_status;
    private String refund_state;
    /**
     * The amount stays as text, for example "12.50"; parse it with BigDecimal before comparing or
     * summing.
     */
    private String order_amount;
    private String status_name;
    /**
     * This is null until setGoods_list runs, so any loop over it needs a null check first.
     */
    private List<GoodsListBean> goods_list;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getRefund_state() {
        return refund_state;
    }

    public void setRefund_state(String refund_state) {
        this.refund_state = refund_state;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * One goods of the order.
     */
    public static class GoodsListBean {

        /**
         * Unlike OrderItemBean, a goods entry here carries no order id or status, so that context
         * comes only from the enclosing OrderListBean.
         */
        private String img_url;
        private String goods_name;
        private String spec_key_name;
        private String goods_price;
        private String goods_num;
        /**
         * This is per-goods refund text, separate from the order-level refund_state above.
         */
        private String refund_status_name;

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

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public void setSpec_key_name(String spec_key_name) {
            this.spec_key_name = spec_key_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getRefund_status_name() {
            return refund_status_name;
        }

        public void setRefund_status_name(String refund_status_name) {
            this.refund_status_name = refund_status_name;
        }
    }
}
