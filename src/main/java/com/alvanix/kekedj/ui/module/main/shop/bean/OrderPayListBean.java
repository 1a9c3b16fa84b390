/*
 * Models the checkout summary as a delivery address plus a three-level goods tree. GoodsListBean
 * holds the total and per-shop ListBean groups, and each group holds its GoodsBean lines. Every
 * value is a string or a list filled by setters, and any level may be null until set.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

import java.util.List;

/**
 * Data of shop_payOrderBuyCar: the delivery address ("未知未知未知" when none) and the goods by
 * shop with the total price.
 */
public class OrderPayListBean {

    /**
     * AddressListBean is used here without an import because it sits in this package; it is the
     * same type AddressDetailAct reads as its "bean" extra.
     */
    private AddressListBean address;
    private GoodsListBean goodsList;

    public AddressListBean getAddress() {
        return address;
    }

    public void setAddress(AddressListBean address) {
        this.address = address;
    }

    public GoodsListBean getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(GoodsListBean goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Total price and the goods grouped by shop.
     */
    public static class GoodsListBean {

        /**
         * The total is one string and is never summed from list here, so it keeps whatever value
         * was set even if the goods change.
         */
        private String allPrice;
        /**
         * There is one ListBean per shop, each with its own goods list.
         */
        private List<ListBean> list;

        public String getAllPrice() {
            return allPrice;
        }

        public void setAllPrice(String allPrice) {
            this.allPrice = allPrice;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The goods of one shop.
         */
        public static class ListBean {

            /**
             * This is heading text for the group; no id links the goods below to it.
             */
            private String name;
            private List<GoodsBean> goods;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * One goods.
             */
            public static class GoodsBean {

                /**
                 * Inside ListBean the simple name GoodsBean means this nested class, not the
                 * package's top-level cart GoodsBean; from outside, write the full nested path.
                 */
                private String goods_img;
                private String goods_name;
                /**
                 * Count and price are strings; a line comes to count × price after parsing, for
                 * example "3" × "2.00" = 6.00.
                 */
                private String goods_num;
                private String goods_price;
                private String spec_key_name;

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
            }
        }
    }
}
