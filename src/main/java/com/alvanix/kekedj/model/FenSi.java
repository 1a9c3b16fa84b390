/*
 * Holds one profile entry as a Serializable record. The only getter that adjusts its value is
 * getPhoto, which turns relative paths into full URLs. Every other accessor stores and returns the
 * raw value, so nullable fields stay nullable for callers. sex and isDj are kept as strings here.
 */
package com.alvanix.kekedj.model;

import android.text.TextUtils;

import com.alvanix.api.HostConstants;

import java.io.Serializable;

public class FenSi implements Serializable {


    private String id;
    private String sex;
    private String photo;
    private String name;
    private String nickname;
    private String introduce;
    private String year;
    private int allow;
    private int allowMe;
    private int musicCount;
    private String area;
    private String email;
    private String hits;
    private String isDj;
    private int dj_id;
    private int province;
    private int city;
    private String telephone;
    private String status;

    public void setId(String id) {
        this.id = id;
    }

    public void setSex(String sex) {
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
     * Returns the stored id with no fallback, so it may be null.
     */
    public String getId() {
        return id;
    }

    public String getSex() {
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

    /**
     * Returned raw with no empty-string fallback, so it may be null.
     */
    public String getArea() {
        return area;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returned raw, including any line breaks and a possible null.
     */
    public String getIntroduce() {
        return introduce;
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

    public String getIsDj() {
        return isDj;
    }

    public void setIsDj(String isDj) {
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
     * The text begins with the label DJInfo{ and prints the raw field values, including dj_id.
     */
    @Override
    public String toString() {
        return "DJInfo{" +
                "id=" + id +
                ", sex='" + sex + '\'' +
                ", photo='" + photo + '\'' +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", introduce='" + introduce + '\'' +
                ", year='" + year + '\'' +
                ", allow=" + allow +
                ", allowMe=" + allowMe +
                ", musicCount=" + musicCount +
                ", area='" + area + '\'' +
                ", email='" + email + '\'' +
                ", hits='" + hits + '\'' +
                ", isDj=" + isDj +
                ", dj_id=" + dj_id +
                ", province=" + province +
                ", city=" + city +
                ", telephone='" + telephone + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
