/*
 * Mutable bean with a getter and setter per field, so the sign-in code fills it piece by piece and
 * the login screens read it back; no value is checked or defaulted here.
 */
package com.alvanix.kekedj.model;

/**
 * Third-party sign-in result (WeChat or QQ) handed to the login screens. gender is "1" male,
 * "2" female, "0" unknown; platmName is the platform name.
 */
public class AuthInfo {

    /**
     * Set by the caller with no check, so a screen that branches on it must handle null.
     */
    private String platmName;
    private String openid;
    private String unionid;
    private String userToken;
    private String nickname;
    /**
     * Stored as text, not a number, so compare with "1", "2" or "0" as strings; any other value,
     * null included, has no meaning here.
     */
    private String gender;
    private String avatar;
    private String avatar_s;

    public String getPlatmName() {
        return platmName;
    }

    public void setPlatmName(String platmName) {
        this.platmName = platmName;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_s() {
        return avatar_s;
    }

    public void setAvatar_s(String avatar_s) {
        this.avatar_s = avatar_s;
    }
}
