/*
 * Holds two URLs per background picture, exposed only through getters, so both stay null until
 * filled from outside.
 */
package com.alvanix.kekedj.model;

/**
 * One picture entry of the background list BgUtils reads.
 */
public class BgModel {

    private String image_url;
    private String download_url;

    public String getImage_url() {
        return image_url;
    }

    public String getDownload_url() {
        return download_url;
    }
}
