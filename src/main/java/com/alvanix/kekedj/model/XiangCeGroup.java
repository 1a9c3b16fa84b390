/*
 * Pairs a dateStr text with a list of PhotosBean entries, with getters, setters and a toString
 * that prints both.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;
import java.util.List;

/**
 * For Java serialization of an instance to succeed, the list and its PhotosBean entries must be
 * serializable too.
 */
public class XiangCeGroup implements Serializable {

    private String dateStr;
    private List<PhotosBean> photos;

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    public String getDateStr() {
        return dateStr;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    @Override
    public String toString() {
        return "XiangCeGroup{" +
                "dateStr='" + dateStr + '\'' +
                ", photos=" + photos +
                '}';
    }
}
