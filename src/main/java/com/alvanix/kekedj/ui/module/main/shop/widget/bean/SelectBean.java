/*
 * Pairs a section name with its list of AttrListBean tags. The nested class is static, so tags can
 * be created on their own without a SelectBean.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget.bean;

import java.util.List;

/**
 * One section of the goods filter popup (sp_name) and its tags.
 */
public class SelectBean {

    private String sp_name;
    /**
     * Null until set, so code that iterates the tags has to allow for a missing list.
     */
    private List<AttrListBean> attr_list;

    public String getSp_name() {
        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public List<AttrListBean> getAttr_list() {
        return attr_list;
    }

    public void setAttr_list(List<AttrListBean> attr_list) {
        this.attr_list = attr_list;
    }

    /**
     * One tag: the id sent when chosen and its name.
     */
    public static class AttrListBean {

        /**
         * Both values are strings, and the id is not parsed or checked here.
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
