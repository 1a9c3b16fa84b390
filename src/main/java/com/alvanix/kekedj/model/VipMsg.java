/*
 * Wraps one vipStr text behind a getter and a setter; the field is package-private, so classes in
 * this package can also use it directly.
 */
package com.alvanix.kekedj.model;

public class VipMsg {
    String vipStr;

    public String getVipStr() {
        return vipStr;
    }

    public void setVipStr(String vipStr) {
        this.vipStr = vipStr;
    }

    @Override
    public String toString() {
        return "VipMsg{" +
                "vipStr='" + vipStr + '\'' +
                '}';
    }
}
