/*
 * Holds one address's fields as plain Strings, so id and status are text, not numbers. Being
 * Serializable lets it travel as an Intent extra.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

import java.io.Serializable;

/**
 * One delivery address of shop_address. status "1" marks the default; passed in Intents.
 */
public class AddressListBean implements Serializable {

    private String id;
    private String consignee;
    private String mobile;
    private String address;
    /**
     * No default is set; the value stays null until setStatus is called.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
