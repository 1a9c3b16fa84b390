/*
 * Each option carries its own selection, so a list of them is the filter's state: the view flips
 * selected and sets kk, while id, name, vv and genre have only getters and come in from outside.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;
import java.util.List;

/**
 * One option of a filter group (SearchCate.list): id, name and vv (the value sent as cN). kk is
 * the group key the Kotlin filter view fills in (c1..cN); genre holds sub-options of the "大类"
 * group. selected is the client's choice.
 */
public class CateInfo implements Serializable {

    private String id;
    private String name;
    private String vv;
    /**
     * Has a setter because it is assigned on the client, unlike vv.
     */
    private String kk;
    private List<Genre> genre;
    /**
     * Defaults to false, so every option starts unselected.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVv() {
        return vv;
    }

    public String getKk() {
        return kk;
    }

    public void setKk(String kk) {
        this.kk = kk;
    }

    public List<Genre> getGenre() {
        return genre;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
