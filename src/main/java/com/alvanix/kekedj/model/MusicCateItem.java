/*
 * Holds one music category item: name, vv, kk, photo and hits are stored as strings and returned
 * unchanged. customIndex and isSelected are extra state that starts at 0 and false, and they
 * change only through their setters.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

public class MusicCateItem implements Serializable {
    private String name;
    private String vv;
    private String kk;
    private String photo;

    private String hits;

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    /**
     * Starts at 0 until setCustomIndex is called.
     */
    private int customIndex = 0;
    private boolean isSelected;
    public int getCustomIndex() {
        return customIndex;
    }

    public void setCustomIndex(int customIndex) {
        this.customIndex = customIndex;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getKk() {
        return kk;
    }

    public void setKk(String kk) {
        this.kk = kk;
    }

    public String getVv() {
        return vv;
    }

    public void setVv(String vv) {
        this.vv = vv;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Prints customIndex wrapped in quotes like a string and leaves out hits.
     */
    @Override
    public String toString() {
        return "MusicCateItem{" +
                "kk='" + kk + '\'' +
                ", vv='" + vv + '\'' +
                ", name='" + name + '\'' +
                ", photo='" + photo + '\'' +
                ", customIndex='" + customIndex + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
