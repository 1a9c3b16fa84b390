/*
 * Holds the data for one media item as mutable fields behind getters and setters, with nested
 * items of the same type kept in a child list. Most accessors pass values through unchanged. The
 * exceptions are the playback link accessors, which turn a missing m3u8Url into the text "null" or
 * into an empty string, and the two identifier getters, each of which prefers the other identifier
 * field when it is non-empty. Counts, sizes and times are kept as strings, so any parsing happens
 * elsewhere.
 */
package com.alvanix.kekedj.model;

import android.text.TextUtils;

import com.alvanix.log.VLog;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so an instance and the items in its others list can go through Java
 * serialization. Every field is a primitive, a String or that list, and the list's implementation
 * must itself be serializable.
 */
public class VideoInfo implements Serializable {

    /**
     * Public as well as exposed through getCoverResId and setCoverResId, so callers may read or
     * write it directly.
     */
    public int coverResId;

    private String uid;

    private String upanid;

    private int is_vip;

    private long downLoadTime;

    private boolean isAd;

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    /**
     * Read by both getIs_follow and isIs_follow, which return the same int.
     */
    private int is_follow;

    public int getIs_follow() {
        return is_follow;
    }

    public int getCoverResId() {
        return coverResId;
    }

    public void setCoverResId(int coverResId) {
        this.coverResId = coverResId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpanid() {
        return upanid;
    }

    public void setUpanid(String upanid) {
        this.upanid = upanid;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public long getDownLoadTime() {
        return downLoadTime;
    }

    public void setDownLoadTime(long downLoadTime) {
        this.downLoadTime = downLoadTime;
    }

    private String edittime;

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    private String downloadUrl;

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getEdittime() {
        return edittime;
    }

    /**
     * Builds on getLookUrl and maps its "null" result, an empty result, and an m3u8Url that is
     * literally the text "null" to an empty string, so callers never get a null reference.
     * Example: an m3u8Url of null gives "null" from getLookUrl and "" here, while "x.m3u8" passes
     * through unchanged.
     */
    public String getLookUrlEmpty() {
        String url = getLookUrl();
        if ("null".equals(url) || TextUtils.isEmpty(url)) {
            return "";
        }
        return url;
    }

    /**
     * Returns m3u8Url unchanged, or the four-letter text "null" when it is null or empty, so the
     * result is never a null reference; getLookUrlEmpty turns that text into "".
     */
    public String getLookUrl() {
        if (TextUtils.isEmpty(m3u8Url)) {
            return "null";
        }
        String url = m3u8Url;
        // Logs at error level through VLog on every call that finds a non-empty link, including
        // each call made by getLookUrlEmpty.
        VLog.e(this, "-----------------处理播放链接=" + url);
        return url;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    private String id;

    private String sUrl;

    private String title;
    private String photo;
    private String m3u8Url;
    private String hits;
    private String size;
    private String duration;
    private String mp3_rate;
    private String height;
    private String money;
    private String fav_num;

    private boolean is_fav;

    private String addtime;

    private String nickname;

    private String down_num;

    private String dj_id;

    /**
     * Prefers sUrl: returns it when non-empty and otherwise falls back to id, which may be null.
     * Example: id "7" with sUrl "a" gives "a", and id "7" with an empty sUrl gives "7".
     */
    public String getId() {
        if (!TextUtils.isEmpty(sUrl)) {
            return sUrl;
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Reverses getId's preference and returns id when it is non-empty, otherwise sUrl. With id "7"
     * and sUrl "a" this gives "7" while getId gives "a", so the two getters agree when exactly one
     * field is non-empty but differ when both hold different text.
     */
    public String getsUrl() {
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMp3_rate() {
        return mp3_rate;
    }

    public void setMp3_rate(String mp3_rate) {
        this.mp3_rate = mp3_rate;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFav_num() {
        return fav_num;
    }

    public void setFav_num(String fav_num) {
        this.fav_num = fav_num;
    }

    public boolean isIs_fav() {
        return is_fav;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * Nested items of the same type; toString prints this list, so each child's own toString runs
     * as well.
     */
    private List<VideoInfo> others;

    public List<VideoInfo> getOthers() {
        return others;
    }

    public void setOthers(List<VideoInfo> others) {
        this.others = others;
    }

    /**
     * Labels its output VideoDetail and prints only some fields: coverResId, uid, is_vip, isAd,
     * is_follow, edittime, downloadUrl, id, nickname, down_num, dj_id and dj_photo are left out.
     */
    @Override
    public String toString() {
        return "VideoDetail{" +
                "downLoadTime='" + downLoadTime +
                "'sUrl='" + sUrl + '\'' +
                ", upanid=" + upanid +
                ", title='" + title + '\'' +
                ", photo='" + photo + '\'' +
                ", m3u8Url='" + m3u8Url + '\'' +
                ", hits='" + hits + '\'' +
                ", size='" + size + '\'' +
                ", duration='" + duration + '\'' +
                ", mp3_rate='" + mp3_rate + '\'' +
                ", height='" + height + '\'' +
                ", money='" + money + '\'' +
                ", fav_num='" + fav_num + '\'' +
                ", is_fav=" + is_fav +
                ", addtime='" + addtime + '\'' +
                ", others=" + others +
                '}';
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * A second getter over nickname; there is no separate author field, so setNickname changes
     * both results.
     */
    public String getAuthor() {
        return nickname;
    }

    public String getDown_num() {
        return down_num;
    }

    public void setDown_num(String down_num) {
        this.down_num = down_num;
    }

    public String getDj_id() {
        return dj_id;
    }

    public void setDj_id(String dj_id) {
        this.dj_id = dj_id;
    }

    public String getDj_photo() {
        return dj_photo;
    }

    public void setDj_photo(String dj_photo) {
        this.dj_photo = dj_photo;
    }

    private String dj_photo;


    public int isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
