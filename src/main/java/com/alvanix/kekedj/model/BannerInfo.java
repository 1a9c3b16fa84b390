/*
 * Only the slide picture is held; with no setter, photo stays null unless filled from outside.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

/**
 * One banner slide of index_indexDatas (flashPics); passed in a Bundle, hence Serializable.
 */
public class BannerInfo implements Serializable {

    private String photo;

    public String getPhoto() {
        return photo;
    }
}
