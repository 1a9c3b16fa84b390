/*
 * Mutable section record whose setters let code build sections on the client as well as read them.
 * kk has a setter but no getter here. The list is held by reference, not copied, so changes made
 * to it show through the section.
 */
package com.alvanix.kekedj.model;

import java.util.List;

/**
 * One section of the song library: type "cates" or "types", its name, key and items.
 */
public class MusicCate {

    private String type;
    private String kk;
    private String name;
    private List<MusicCateItem> list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKk(String kk) {
        this.kk = kk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MusicCateItem> getList() {
        return list;
    }

    public void setList(List<MusicCateItem> list) {
        this.list = list;
    }
}
