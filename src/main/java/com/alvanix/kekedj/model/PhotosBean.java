/*
 * Read-only id and photo pair; both stay null unless filled from outside, since no setter or
 * constructor sets them.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

/**
 * One photo of a DJ's album (XiangCeGroup.photos); passed in an Intent, hence Serializable.
 */
public class PhotosBean implements Serializable {

    private String id;
    private String photo;

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }
}
