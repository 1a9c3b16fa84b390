/*
 * Read-only plan with id, title and price; price is kept as text, so any arithmetic needs parsing
 * first.
 */
package com.alvanix.kekedj.model;

/**
 * One plan of the legacy VIP list (VipChar.combo).
 */
public class KBInfo {

    private String id;
    private String title;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
