/*
 * Pairs a cover drawable resource id with a title; both fields are public and mutable.
 */
package com.alvanix.kekedj.ui.module.main.page;

public class ZhuanJiInfo {

    public int coverResId;

    public String title;


    public ZhuanJiInfo(int coverResId, final String title) {
        this.coverResId = coverResId;
        this.title = title;
    }

}
