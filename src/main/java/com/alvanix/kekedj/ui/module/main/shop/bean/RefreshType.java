/*
 * An event whose int type is fixed by the only constructor and has no setter; AddressDetailAct
 * posts it with 1 after a successful save or delete.
 */
package com.alvanix.kekedj.ui.module.main.shop.bean;

/**
 * EventBus event asking the shop screens to reload; type says which, gid is the goods id
 * where one is meant.
 */
public class RefreshType {

    private int type;
    private String gid;

    public int getType() {
        return type;
    }

    public String getGid() {
        return gid;
    }

    public RefreshType(int type) {
        this.type = type;
    }
}
