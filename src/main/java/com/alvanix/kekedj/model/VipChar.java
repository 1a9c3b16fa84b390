/*
 * Holds a nickname, a photo, a vipStr text, a money value and a list of KBInfo entries as plain
 * mutable fields with getters and setters, and toString prints all five. Unlike VipCharge, it does
 * not implement Serializable.
 */
package com.alvanix.kekedj.model;

import java.util.List;

public class VipChar {

    /**
     * toString prints this list, which calls each KBInfo entry's own toString.
     */
    private List<KBInfo> combo;
    private String nickname;
    private String vipStr;
    private String money;
    private String photo;

    public List<KBInfo> getCombo() {
        return combo;
    }

    public void setCombo(List<KBInfo> combo) {
        this.combo = combo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getVipStr() {
        return vipStr;
    }

    public void setVipStr(String vipStr) {
        this.vipStr = vipStr;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public String toString() {
        return "VipChar{" +
                "combo=" + combo +
                ", nickname='" + nickname + '\'' +
                ", vipStr='" + vipStr + '\'' +
                ", money='" + money + '\'' +
                ", photo='" + photo + '\'' +
                '}';
    }
}
