/*
 * Pairs an item's sUrl with its download URL; both are read-only and null until filled.
 */
package com.alvanix.kekedj.model;

/**
 * Download link of one item of a U盘 bundle (MdownUrl / VdownUrl of download_downloadAction).
 */
public class DownInfo {

    private String sUrl;
    private String downUrl;

    public String getsUrl() {
        return sUrl;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
