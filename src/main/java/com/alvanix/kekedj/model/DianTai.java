/*
 * Read-only tile of sUrl, title and photo; Serializable lets a tile travel whole in an Intent or
 * Bundle.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

/**
 * Radio tile of index_getIndexRadio; sUrl opens it with radio_detail.
 */
public class DianTai implements Serializable {

    private String sUrl;
    private String title;
    private String photo;

    public String getsUrl() {
        return sUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }
}
