/*
 * Holds one listing's details (title, images, a short memo, list and count numbers, sizes, price,
 * a favorite flag, a key and an id) for Gson-based JSON mapping, and passes them between Android
 * components as Serializable or Parcelable. Unlike TopicInfo, every field goes into the Parcel.
 * Strings and ints are written and read in one fixed order that the constructor and writeToParcel
 * must share. The favorite state is kept as the raw int is_favs and turned into a boolean only by
 * isIs_fav.
 */
package com.alvanix.kekedj.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UPanDetail implements Serializable, Parcelable {

    private String title;
    private String photo;
    private String smallmemo;
    private int music_list;
    private int video_list;
    /**
     * @SerializedName("class") 序列化利用类名映射，转化名称
     */
    @SerializedName("class")
    private String classX;
    private String size;
    private String fullsize;
    /**
     * size, fullsize and money are strings, so any arithmetic on them needs parsing first.
     */
    private String money;
    private int is_favs;
    private String sUrl;
    private int music_num;
    private int video_num;
    private int mid;


    /**
     * Leaves strings null and numbers 0, so Gson can build an empty instance and then set fields
     * by reflection.
     */
    public UPanDetail() {
    }

    /**
     * Reads fourteen values in the exact order they were written. A readInt where writeString was
     * used, or the reverse, misreads every later field.
     */
    protected UPanDetail(Parcel in) {
        title = in.readString();
        photo = in.readString();
        smallmemo = in.readString();
        music_list = in.readInt();
        video_list = in.readInt();
        classX = in.readString();
        size = in.readString();
        fullsize = in.readString();
        money = in.readString();
        is_favs = in.readInt();
        sUrl = in.readString();
        music_num = in.readInt();
        video_num = in.readInt();
        mid = in.readInt();
    }

    /**
     * This order is the contract with the Parcel constructor: title, photo and smallmemo, two
     * ints, classX, three strings, is_favs, sUrl, then three ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(photo);
        dest.writeString(smallmemo);
        dest.writeInt(music_list);
        dest.writeInt(video_list);
        dest.writeString(classX);
        dest.writeString(size);
        dest.writeString(fullsize);
        dest.writeString(money);
        dest.writeInt(is_favs);
        dest.writeString(sUrl);
        dest.writeInt(music_num);
        dest.writeInt(video_num);
        dest.writeInt(mid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Android's Parcelable lookup; newArray gives an array of the requested size with
     * every slot null.
     */
    public static final Creator<UPanDetail> CREATOR = new Creator<UPanDetail>() {
        @Override
        public UPanDetail createFromParcel(Parcel in) {
            return new UPanDetail(in);
        }

        @Override
        public UPanDetail[] newArray(int size) {
            return new UPanDetail[size];
        }
    };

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
     * Prints every field under its Java name, so classX appears rather than the JSON key class.
     */
    @Override
    public String toString() {
        return "UPanDetail{" +
                "title='" + title + '\'' +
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

    /**
     * True only when is_favs is exactly 1. For example, 1 gives true, while 0, 2 or -1 all give
     * false. Gson reads fields, not methods, so this getter adds no JSON key.
     */
    public boolean isIs_fav() {
        return is_favs == 1;
    }
}
