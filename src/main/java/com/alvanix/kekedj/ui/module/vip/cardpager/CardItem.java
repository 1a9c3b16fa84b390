/*
 * Holds one card's description string, which the pager shows on that card.
 */
package com.alvanix.kekedj.ui.module.vip.cardpager;

public class CardItem {

    private String mTextResource;

    public CardItem(String desc) {
        mTextResource = desc;
    }

    public String getText() {
        return mTextResource;
    }
}
