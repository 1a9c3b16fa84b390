/*
 * Stores one music setting row: an enable flag, useid and eqcount. It extends LitePal's
 * DataSupport, which gives it the library's save and query methods, and id is the field LitePal
 * uses as the row key.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class MusicConfig extends DataSupport implements Serializable {
    /**
     * Row key used by LitePal; setId writes it directly.
     */
    private long id;
    private boolean enable;
    private int useid;
    private int eqcount;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getUseid() {
        return useid;
    }

    public void setUseid(int useid) {
        this.useid = useid;
    }

    public int getEqcount() {
        return eqcount;
    }

    public void setEqcount(int eqcount) {
        this.eqcount = eqcount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isEnable() {
        return enable;
    }

    @Override
    public String toString() {
        return "MusicConfig{" +
                "id=" + id +
                ", enable=" + enable +
                ", useid=" + useid +
                ", eqcount=" + eqcount +
                '}';
    }
}
