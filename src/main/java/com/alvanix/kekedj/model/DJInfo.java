/*
 * Holds one user or DJ profile as a Serializable record. Setters store values unchanged, and
 * several getters adjust the value as it is read: getId picks among three id fields, getPhoto
 * turns a relative path into a full URL, and area, nickname and introduce come back as "" instead
 * of null. Because of this, what a caller reads can differ from what was set, while toString
 * prints the raw stored values.
 */
package com.alvanix.kekedj.model;

import android.text.TextUtils;

import com.alvanix.api.HostConstants;

import java.io.Serializable;

public class DJInfo implements Serializable {

    /**
     * Raw id as stored; getId may return dj_id or uid instead of this value.
     */
    private String id;
    private int uid;
    private int sex;
    private String photo;
    private String name;
    private String nickname;
    private String introduce;
    private String year;
    private int allow;
    private int allowMe;
    private int zuopin_num;
    private int musicCount;
    private String area;
    private String email;
    private String hits;
    private int isDj;
    private int dj_id;
    private int province;
    private int city;
    private String telephone;
    private String status;

    /**
     * Read as a flag through isAttention as well as returned raw by getFollow.
     */
    private int follow;
    private int number;
    private int music_num;
    private int video_num;
    private int fans_num;
    private String level;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    /**
     * True only when follow is exactly 1; the default 0 and every other value read as not
     * followed.
     */
    public boolean isAttention() {
        return follow == 1;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getZuopin_num() {
        return zuopin_num;
    }

    public void setZuopin_num(int zuopin_num) {
        this.zuopin_num = zuopin_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setAllow(int allow) {
        this.allow = allow;
    }

    public void setAllowMe(int allowMe) {
        this.allowMe = allowMe;
    }

    public void setMusicCount(int musicCount) {
        this.musicCount = musicCount;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Resolves in a fixed order: a positive dj_id wins, then a non-empty id, then uid. For
     * example, dj_id=7 gives "7" whatever id holds, and dj_id=0 with id null and uid=42 gives
     * "42". With nothing set, the result is "0" from the default uid.
     */
    public String getId() {
        if (dj_id > 0) return dj_id + "";
        if (TextUtils.isEmpty(id)) return uid + "";
        return id;
    }

    public int getSex() {
        return sex;
    }

    public String getPhoto() {
        if (TextUtils.isEmpty(photo)) return "";
        if (photo.startsWith("https://") || photo.startsWith("http://")) {
            return photo;
        } else {
            return HostConstants.BASE_URL_NO_END_PHOTO + photo;
        }
    }

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }

    public int getAllow() {
        return allow;
    }

    public int getAllowMe() {
        return allowMe;
    }

    public int getMusicCount() {
        return musicCount;
    }

    public String getArea() {
        // Null maps to "" so the text can be shown without a null check.
        if (TextUtils.isEmpty(area)) return "";
        return area;
    }

    public String getNickname() {
        if (TextUtils.isEmpty(nickname)) return "";
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Removes every "\n" but leaves "\r", and inserts nothing in its place, so "line1\nline2"
     * becomes "line1line2".
     */
    public String getIntroduce() {
        if (TextUtils.isEmpty(introduce)) return "";
        return introduce.replace("\n", "");
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIsDj() {
        return isDj;
    }

    public void setIsDj(int isDj) {
        this.isDj = isDj;
    }

    public int getDj_id() {
        return dj_id;
    }

    public void setDj_id(int dj_id) {
        this.dj_id = dj_id;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getStatus() {
        return status;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    /**
     * Prints raw fields, so id, photo, area, nickname and introduce may show null where the
     * getters return a fallback. dj_id, follow, number, music_num, video_num and fans_num are not
     * included.
     */
    @Override
    public String toString() {
        return "DJInfo{" +
                "id='" + id + '\'' +
                ", uid=" + uid +
                ", sex=" + sex +
                ", photo='" + photo + '\'' +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", introduce='" + introduce + '\'' +
                ", year='" + year + '\'' +
                ", allow=" + allow +
                ", allowMe=" + allowMe +
                ", zuopin_num=" + zuopin_num +
                ", musicCount=" + musicCount +
                ", area='" + area + '\'' +
                ", email='" + email + '\'' +
                ", hits='" + hits + '\'' +
                ", isDj=" + isDj +
                ", level=" + level +
                ", province=" + province +
                ", city=" + city +
                ", telephone='" + telephone + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
