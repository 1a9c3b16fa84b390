/*
 * Read-only category tile; newNum is text, so treating it as a number needs parsing, and it stays
 * null until filled.
 */
package com.alvanix.kekedj.model;

/**
 * One category tile of v2_getMusciCate.
 */
public class TaoQu {

    private String id;
    private String name;
    private String img;
    private String icon;
    private String newNum;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getIcon() {
        return icon;
    }

    public String getNewNum() {
        return newNum;
    }
}
