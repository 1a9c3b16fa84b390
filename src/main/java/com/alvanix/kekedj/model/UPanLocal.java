/*
 * Stores one listing in the local database through LitePal. It combines the summary-only fields of
 * UPanInfo (nickname, avatar, classid, leixing) with every detail field of UPanDetail, so one row
 * can hold both views. It is Serializable but not Parcelable, and has no methods beyond accessors
 * and toString. Nothing in this class converts from or to the other two classes, so callers copy
 * values field by field. The annotation on classX lets the same object also be read from JSON
 * whose key is class.
 */
package com.alvanix.kekedj.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class UPanLocal extends DataSupport implements Serializable {
    /**
     * A long here, unlike the int id in ThreadInfo. LitePal treats a field named id as the row's
     * primary key.
     */
    private long id;

    private String nickname;

    private String avatar;

    private int classid;

    private String leixing;

    /**
     * mid, like the other int fields, reads as 0 on a new object until set.
     */
    private int mid;
    private String title;
    private String smallmemo;
    private int music_list;
    private int video_list;
    /**
     * Gson maps the JSON key class, which cannot be a Java field name, onto classX.
     */
    @SerializedName("class")
    private String classX;
    private String size;
    private String fullsize;
    private String photo;
    private String money;
    private String sUrl;
    /**
     * Raw int flag. UPanDetail.isIs_fav treats only the value 1 as favorite, and this class has no
     * such helper.
     */
    private int is_favs;
    private int video_num;
    private int music_num;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSmallmemo() {
        return smallmemo;
    }

    public void setSmallmemo(String smallmemo) {
        this.smallmemo = smallmemo;
    }

    public int getMusic_list() {
        return music_list;
    }

    public void setMusic_list(int music_list) {
        this.music_list = music_list;
    }

    public int getVideo_list() {
        return video_list;
    }

    public void setVideo_list(int video_list) {
        this.video_list = video_list;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFullsize() {
        return fullsize;
    }

    public void setFullsize(String fullsize) {
        this.fullsize = fullsize;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getIs_favs() {
        return is_favs;
    }

    public void setIs_favs(int is_favs) {
        this.is_favs = is_favs;
    }

    public String getsUrl() {
        return sUrl;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public int getMusic_num() {
        return music_num;
    }

    public void setMusic_num(int music_num) {
        this.music_num = music_num;
    }

    public int getVideo_num() {
        return video_num;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    /**
     * Prints id and all eighteen data fields, so a logged row can be matched against its UPanInfo
     * and UPanDetail sources.
     */
    @Override
    public String toString() {
        return "UPanLocal{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", classid=" + classid +
                ", leixing='" + leixing + '\'' +
                ", title='" + title + '\'' +
                ", photo='" + photo + '\'' +
                ", smallmemo='" + smallmemo + '\'' +
                ", music_list=" + music_list +
                ", video_list=" + video_list +
                ", classX='" + classX + '\'' +
                ", size='" + size + '\'' +
                ", fullsize='" + fullsize + '\'' +
                ", money='" + money + '\'' +
                ", is_favs=" + is_favs +
                ", sUrl='" + sUrl + '\'' +
                ", music_num=" + music_num +
                ", video_num=" + video_num +
                ", mid=" + mid +
                '}';
    }
}
