/*
 * Pairs a label with a type string for one sort choice; neither field is checked or defaulted, so
 * both are null until set.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

/**
 * One sort option of the goods list.
 */
public class FilterBean {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
