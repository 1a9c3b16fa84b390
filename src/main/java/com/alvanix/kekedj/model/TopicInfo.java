/*
 * Describes a topic or album listing (owner, titles, images, counts, times, a favorite flag and
 * its song list) that can move between Android components through Java serialization or as a
 * Parcelable. writeToParcel and the Parcel constructor are a pair that must handle the same fields
 * in the same order. They carry only the twelve string fields, so is_fav, musics, vip_number and
 * smallmemo come back as false, null, 0 and null after a Parcel round trip. Counts such as hits,
 * music_num and fav_num are held as strings, not numbers.
 */
package com.alvanix.kekedj.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 曲风
 */

public class TopicInfo implements Serializable, Parcelable {
    private String sUrl;            // 唯一标示与跳转url
    private String uid;            // 用户id
    private String title;        // 专辑名
    private String nickname;    // 用户昵称
    private String uphoto;        // 头像
    private String photo;        // 封面
    private String hits;        // 热度
    private String music_num;
    private String fav_num;        //喜欢数量
    private String fav_time;    // 喜欢时间
    private String edittime;    // 上传时间
    private String content;

    public boolean isIs_fav() {
        return is_fav;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    /**
     * Kept out of both the Parcel and toString, so only Java serialization or a direct setter call
     * carries it.
     */
    private boolean is_fav;        // 是否喜欢
    /**
     * Not parceled; toString prints the list through each element's own toString.
     */
    private List<Song> musics;    // 歌曲
    /**
     * Not parceled, but printed by toString.
     */
    private int vip_number;

    public int getVip_number() {
        return vip_number;
    }

    public void setVip_number(int vip_number) {
        this.vip_number = vip_number;
    }

    public String getSmallmemo() {
        return smallmemo;
    }

    public void setSmallmemo(String smallmemo) {
        this.smallmemo = smallmemo;
    }

    /**
     * Declared after its accessors; unlike vip_number, it is neither parceled nor printed by
     * toString.
     */
    private String smallmemo;   // 话题简介

    /**
     * Leaves strings and the list null, is_fav false and vip_number 0, for callers that fill the
     * object by setters.
     */
    public TopicInfo() {

    }

    /**
     * Reads the twelve strings back in exactly the order writeToParcel wrote them. Parcel values
     * carry no names, so swapping two reads would silently put, for example, the uid into sUrl.
     */
    protected TopicInfo(Parcel in) {
        sUrl = in.readString();
        uid = in.readString();
        title = in.readString();
        nickname = in.readString();
        uphoto = in.readString();
        photo = in.readString();
        hits = in.readString();
        music_num = in.readString();
        fav_num = in.readString();
        fav_time = in.readString();
        edittime = in.readString();
        content = in.readString();
    }

    /**
     * Writes the twelve string fields. Any field added here must be read at the same position in
     * the Parcel constructor, and flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sUrl);
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(nickname);
        dest.writeString(uphoto);
        dest.writeString(photo);
        dest.writeString(hits);
        dest.writeString(music_num);
        dest.writeString(fav_num);
        dest.writeString(fav_time);
        dest.writeString(edittime);
        dest.writeString(content);
    }

    /**
     * Returning 0 declares that the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild TopicInfo objects and arrays
     * from a Parcel.
     */
    public static final Creator<TopicInfo> CREATOR = new Creator<TopicInfo>() {
        @Override
        public TopicInfo createFromParcel(Parcel in) {
            return new TopicInfo(in);
        }

        // Returns an array of the given size with every slot null, for the framework to fill.
        @Override
        public TopicInfo[] newArray(int size) {
            return new TopicInfo[size];
        }
    };

    public String getsUrl() {
        return sUrl;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUphoto() {
        return uphoto;
    }

    public void setUphoto(String uphoto) {
        this.uphoto = uphoto;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getMusic_num() {
        return music_num;
    }

    public void setMusic_num(String music_num) {
        this.music_num = music_num;
    }

    public String getFav_num() {
        return fav_num;
    }

    public void setFav_num(String fav_num) {
        this.fav_num = fav_num;
    }

    public String getFav_time() {
        return fav_time;
    }

    public void setFav_time(String fav_time) {
        this.fav_time = fav_time;
    }

    public String getEdittime() {
        return edittime;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Song> getMusics() {
        return musics;
    }

    public void setMusics(List<Song> musics) {
        this.musics = musics;
    }

    /**
     * Prints the twelve strings plus musics and vip_number; is_fav and smallmemo are left out.
     */
    @Override
    public String toString() {
        return "TopicInfo{" +
                "sUrl='" + sUrl + '\'' +
                ", uid='" + uid + '\'' +
                ", title='" + title + '\'' +
                ", nickname='" + nickname + '\'' +
                ", uphoto='" + uphoto + '\'' +
                ", photo='" + photo + '\'' +
                ", hits='" + hits + '\'' +
                ", music_num='" + music_num + '\'' +
                ", fav_num='" + fav_num + '\'' +
                ", fav_time='" + fav_time + '\'' +
                ", edittime='" + edittime + '\'' +
                ", content='" + content + '\'' +
                ", musics=" + musics +
                ", vip_number=" + vip_number +
                '}';
    }
}
