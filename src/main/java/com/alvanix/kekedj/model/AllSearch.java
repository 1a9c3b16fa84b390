/*
 * Serializable data holder that puts many kinds of search data into one type. It has track fields
 * (title, size, duration, bitrate, play and download links), profile fields (nickname, uid,
 * contact data, region codes, DJ level and status) and counters. It has no logic beyond plain
 * accessors, so any field that is never set stays null, 0 or false. toString reads the fields
 * directly and prints only part of them.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

public class AllSearch implements Serializable {

    /**
     * Kept as text, separate from the numeric uid below; nothing in this class links the two.
     */
    private String id;
    private String area;
    private String sUrl;
    /**
     * getPhoto returns this unchanged: unlike Carousel.getPhoto, no base host is put in front of a
     * relative path, so callers must complete it themselves.
     */
    private String photo;
    private String title;
    /**
     * This field and the text fields below it (size, year, duration, bitrate, edittime, addtime)
     * are stored exactly as given. Nothing here parses or checks them, so a caller that needs a
     * number or a time must convert the value itself.
     */
    private String money;
    private String size;
    private String year;
    private String duration;
    private String bitrate;
    private String edittime;
    private String addtime;
    private String tingUrl;         //播放地址
    private String classType;       //类型
    private String downloadUrl;
    private String memo;

    /**
     * fans_num, music_num and visit_num are longs that read 0 when never set, while fav_num is a
     * String that stays null. Callers must therefore handle a missing favourite count differently
     * from the other counts.
     */
    private long fans_num;
    private String fav_num;
    private long music_num;
    private long visit_num;
    private String lookUrl;
    private String content;

    private String nickname;
    /**
     * A long that reads 0 when never set, so an absent uid and a zero uid look the same.
     */
    private long uid;
    private String m3u8Url;//MV合集的播放链接同一加上m3u8
    /**
     * One of three image fields, with photo and bigphoto; each has its own accessors and none is
     * filled from another.
     */
    private String uphoto;

    /**
     * 0 您已被阻止成为dj  1 等待审核  2 已审核通过，禁止申请
     */
    private String status;
    /**
     * 权限
     * 0 非DJ 1 DJ 2 禁止申请DJ 3 禁止申请DJ和DJ上传功能
     */
    private String level;
    /**
     * Contact fields stored as given; toString prints both, so its output carries them wherever it
     * is logged.
     */
    private String telephone;
    private String email;
    private String introduce;

    private String name;
    /**
     * This and the int fields allow, allowMe and musicCount below read 0 when unset; toString
     * wraps sex in quotes although it is a number.
     */
    private int sex;//性别
    private String hits;
    private int allow;//关注
    private int allowMe;//粉丝
    private int musicCount;//电台
    /**
     * Backs both pairs isDj/setDj and getIsDj/setIsDj, so a write through either setter is seen by
     * both getters.
     */
    private boolean isDj;
    /**
     * Nested object held by reference: the setter keeps the instance it is given, and toString
     * leaves it out.
     */
    private TingUrlData tingUrlData;

    /**
     * Int flag that reads 0 when unset; toString omits it.
     */
    private int is_vip;

    public String getUphoto() {
        return uphoto;
    }

    public void setUphoto(String uphoto) {
        this.uphoto = uphoto;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getBigphoto() {
        return bigphoto;
    }

    public void setBigphoto(String bigphoto) {
        this.bigphoto = bigphoto;
    }

    /**
     * Declared after its accessors, which makes no difference to how Java uses it; toString leaves
     * this field out.
     */
    private String bigphoto;

    public TingUrlData getTingUrlData() {
        return tingUrlData;
    }

    public void setTingUrlData(TingUrlData tingUrlData) {
        this.tingUrlData = tingUrlData;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getsUrl() {
        return sUrl;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public long getMusic_num() {
        return music_num;
    }

    public void setMusic_num(long music_num) {
        this.music_num = music_num;
    }

    public long getVisit_num() {
        return visit_num;
    }

    public void setVisit_num(long visit_num) {
        this.visit_num = visit_num;
    }

    public long getFans_num() {
        return fans_num;
    }

    public void setFans_num(long fans_num) {
        this.fans_num = fans_num;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getFav_num() {
        return fav_num;
    }

    public void setFav_num(String fav_num) {
        this.fav_num = fav_num;
    }

    public boolean isDj() {
        return isDj;
    }

    public void setDj(boolean dj) {
        isDj = dj;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    public void setTingUrl(String tingUrl) {
        this.tingUrl = tingUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getEdittime() {
        return edittime;
    }

    public String getTingUrl() {
        return tingUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMemo() {
        return memo;
    }

    public void setLookUrl(String lookUrl) {
        this.lookUrl = lookUrl;
    }

    public String getLookUrl() {
        return lookUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Region codes held as ints, 0 when unset; toString prints them without quotes.
     */
    private int province;//省
    private int city;//城市

    public void setProvince(int province) {
        this.province = province;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setHits(String hits) {
        this.hits = hits;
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
     * Writes the same field as setDj.
     */
    public void setIsDj(boolean isDj) {
        this.isDj = isDj;
    }

    public String getYear() {
        return year;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public int getProvince() {
        return province;
    }

    public int getCity() {
        return city;
    }

    public String getStatus() {
        return status;
    }

    public String getHits() {
        return hits;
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
        return area;
    }

    /**
     * Reads the same field as isDj().
     */
    public boolean getIsDj() {
        return isDj;
    }



    /**
     * Builds a debug string from part of the fields. Size, duration, bitrate, classType, nickname,
     * uid, m3u8Url, uphoto, bigphoto, tingUrlData, is_vip, level and the three long counters are
     * not included, so they never appear in output built from it.
     */
    @Override
    public String toString() {
        return "AllSearch{" +
                "id='" + id + '\'' +
                "sUrl='" + sUrl + '\'' +
                ", photo='" + photo + '\'' +
                ", title='" + title + '\'' +
                ", money='" + money + '\'' +
                ", edittime='" + edittime + '\'' +
                ", addtime='" + addtime + '\'' +
                ", tingUrl='" + tingUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", memo='" + memo + '\'' +
                ", lookUrl='" + lookUrl + '\'' +
                ", content='" + content + '\'' +
                ", year='" + year + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", introduce='" + introduce + '\'' +
                ", telephone='" + telephone + '\'' +
                ", email='" + email + '\'' +
                ", province=" + province +
                ", city=" + city +
                ", status='" + status + '\'' +
                ", hits='" + hits + '\'' +
                ", fav_num='" + fav_num + '\'' +
                ", allow=" + allow +
                ", allowMe=" + allowMe +
                ", musicCount=" + musicCount +
                ", area='" + area + '\'' +
                ", isDj=" + isDj +
                '}';
    }


}
