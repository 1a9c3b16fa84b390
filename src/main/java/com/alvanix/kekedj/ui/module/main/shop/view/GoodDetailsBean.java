/*
 * Models the goods detail answer: one nested GoodsBean with the goods fields, a list of PhotosBean
 * pictures, a list of SkuBean spec groups each holding ContentBean values, a like flag and two
 * contact strings. Every value is a String, every list may be null until set, and nothing here
 * parses prices or counts. Inside this file the simple name GoodsBean means the nested class,
 * which is a different type from the shop bean package's GoodsBean.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import java.util.List;

/**
 * Data of shop_goodsDetails. isLike is "1" when the user likes the goods.
 */
public class GoodDetailsBean {

    private GoodsBean goods;
    /**
     * List order is kept as received; check for null before iterating.
     */
    private List<PhotosBean> photos;
    /**
     * This nests two levels: sku holds the SkuBean groups and each group's content holds its
     * values, so goods with colour and size would give two groups.
     */
    private List<SkuBean> sku;
    /**
     * Test it with "1".equals(isLike), which is false for null.
     */
    private String isLike;
    /**
     * kefu_qq and shop_qq are two independent strings, and neither falls back to the other here.
     */
    private String kefu_qq;
    private String shop_qq;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getKefu_qq() {
        return kefu_qq;
    }

    public void setKefu_qq(String kefu_qq) {
        this.kefu_qq = kefu_qq;
    }

    public String getShop_qq() {
        return shop_qq;
    }

    public void setShop_qq(String shop_qq) {
        this.shop_qq = shop_qq;
    }

    /**
     * The goods; desc_url is its description page.
     */
    public static class GoodsBean {

        private String id;
        private String goods_name;
        /**
         * shop_price and market_price are separate strings; a shown difference needs both parsed,
         * for example "100" minus "80" is 20.
         */
        private String shop_price;
        private String market_price;
        /**
         * goods_number and sales are counts kept as text.
         */
        private String goods_number;
        private String sales;
        private String store_name;
        /**
         * share_url and desc_url are stored as received; nothing here checks that they are
         * well-formed.
         */
        private String share_url;
        private String desc_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getDesc_url() {
            return desc_url;
        }

        public void setDesc_url(String desc_url) {
            this.desc_url = desc_url;
        }
    }

    /**
     * One picture.
     */
    public static class PhotosBean {

        /**
         * This is the raw string for one picture, used as received with no prefix added here.
         */
        private String filepath;

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }
    }

    /**
     * One spec group (sp_name) and its values.
     */
    public static class SkuBean {

        /**
         * sp_name labels the group and content holds its choices; content is null until set.
         */
        private String sp_name;
        private List<ContentBean> content;

        public String getSp_name() {
            return sp_name;
        }

        public void setSp_name(String sp_name) {
            this.sp_name = sp_name;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One spec value: its id and name.
         */
        public static class ContentBean {

            /**
             * Both values are strings, so ids compare as text: "01" and "1" are different values.
             */
            private String sp_value_id;
            private String sp_value_name;

            public String getSp_value_id() {
                return sp_value_id;
            }

            public void setSp_value_id(String sp_value_id) {
                this.sp_value_id = sp_value_id;
            }

            public String getSp_value_name() {
                return sp_value_name;
            }

            public void setSp_value_name(String sp_value_name) {
                this.sp_value_name = sp_value_name;
            }
        }
    }
}
