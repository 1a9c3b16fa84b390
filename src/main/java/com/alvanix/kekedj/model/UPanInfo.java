/*
 * Holds a summary of one listing (owner nickname and avatar, key, title, a class id, size, cover
 * photo, music and video counts, and a leixing string) as a Serializable and Parcelable holder.
 * All ten fields are written to and read from a Parcel in the same order, so an instance passed
 * through an Intent or Bundle keeps every value. There is no Gson annotation here, so any JSON
 * mapping uses the field names as they stand.
 */
package com.alvanix.kekedj.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UPanInfo implements Serializable, Parcelable {

    private String nickname;
    private String avatar;
    private String sUrl;
    private String title;
    private int classid;
    private String size;
    private String photo;
    private int music_num;
    private int video_num;
    /**
     * leixing is held as free text, separate from the numeric classid.
     */
    private String leixing;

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

    public String getsUrl() {
        return sUrl;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    /**
     * Log lines start with UpanInfo, spelled with a lower-case p, and list all ten fields.
     */
    @Override
    public String toString() {
        return "UpanInfo{" +
                "nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sUrl='" + sUrl + '\'' +
                ", title='" + title + '\'' +
                ", classid=" + classid +
                ", size='" + size + '\'' +
                ", photo='" + photo + '\'' +
                ", music_num=" + music_num +
                ", video_num=" + video_num +
                ", leixing='" + leixing + '\'' +
                '}';
    }

    /**
     * Leaves strings null and counts 0, for setter-based or reflection-based filling.
     */
    public UPanInfo() {
    }

    /**
     * Reads in the order writeToParcel writes: four strings, classid, two strings, two counts,
     * then leixing.
     */
    protected UPanInfo(Parcel in) {
        nickname = in.readString();
        avatar = in.readString();
        sUrl = in.readString();
        title = in.readString();
        classid = in.readInt();
        size = in.readString();
        photo = in.readString();
        music_num = in.readInt();
        video_num = in.readInt();
        leixing = in.readString();
    }

    /**
     * Any change to this sequence must be mirrored in the Parcel constructor, because a Parcel
     * carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(sUrl);
        dest.writeString(title);
        dest.writeInt(classid);
        dest.writeString(size);
        dest.writeString(photo);
        dest.writeInt(music_num);
        dest.writeInt(video_num);
        dest.writeString(leixing);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds UPanInfo objects and arrays from a Parcel through this field.
     */
    public static final Creator<UPanInfo> CREATOR = new Creator<UPanInfo>() {
        @Override
        public UPanInfo createFromParcel(Parcel in) {
            return new UPanInfo(in);
        }

        @Override
        public UPanInfo[] newArray(int size) {
            return new UPanInfo[size];
        }
    };
}
