/*
 * Serializable holder of values for one track: title, size, length, bitrate, file type, three
 * money amounts, two message texts and a set of integer flags. It has no logic, and every getter
 * returns its field as set. Ints that were never set read 0, and strings that were never set read
 * null.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

public class CheckMusic implements Serializable {
    /**
     * Int flags whose values are not defined in this class; they default to 0, so a missing flag
     * cannot be told apart from an explicit 0.
     */
    private int low_act;
    private int down_act;
    private int rich;
    /**
     * Text, not a number, like size and length below; nothing here parses it or converts units.
     */
    private String low_size;
    private int isdown;
    private int musicType;

    private String title;
    private String size;
    private String length;
    /**
     * Three separate amounts kept as text; nothing here adds or compares them, so any arithmetic
     * needs parsing by the caller.
     */
    private String kmoney;
    private String umoney;
    private String money;
    /**
     * Another int flag, 0 when unset, like downMp3 below.
     */
    private int isVip;
    private int downMp3;
    private String fileType;
    private String bitrate;
    /**
     * Two free-text messages stored and returned unchanged.
     */
    private String jfmsg;
    private String czmsg;

    public int getLow_act() {
        return low_act;
    }

    public void setLow_act(int low_act) {
        this.low_act = low_act;
    }

    public int getDown_act() {
        return down_act;
    }

    public void setDown_act(int down_act) {
        this.down_act = down_act;
    }

    public int getRich() {
        return rich;
    }

    public void setRich(int rich) {
        this.rich = rich;
    }

    public String getLow_size() {
        return low_size;
    }

    public void setLow_size(String low_size) {
        this.low_size = low_size;
    }

    public int getIsdown() {
        return isdown;
    }

    public void setIsdown(int isdown) {
        this.isdown = isdown;
    }

    public int getMusicType() {
        return musicType;
    }

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setKmoney(String kmoney) {
        this.kmoney = kmoney;
    }

    public void setUmoney(String umoney) {
        this.umoney = umoney;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setDownMp3(int downMp3) {
        this.downMp3 = downMp3;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setJfmsg(String jfmsg) {
        this.jfmsg = jfmsg;
    }

    public void setCzmsg(String czmsg) {
        this.czmsg = czmsg;
    }

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public String getLength() {
        return length;
    }

    public String getKmoney() {
        return kmoney;
    }

    public String getUmoney() {
        return umoney;
    }

    public String getMoney() {
        return money;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getDownMp3() {
        return downMp3;
    }

    public String getFileType() {
        return fileType;
    }

    public String getBitrate() {
        return bitrate;
    }

    public String getJfmsg() {
        return jfmsg;
    }

    public String getCzmsg() {
        return czmsg;
    }
}
