package com.alvanix.model;

import android.text.TextUtils;

/**
 * The signed-in user (user_detail / login answers, stored by PreferencesUtil). A uid that is empty
 * or "-1" means nobody is signed in.
 */
public class UserInfo {
    private String uid;
    private String token;
    private String nickname;
    private String photo;
    private int sex;
    private String introduce;
    private String telephone;
    private int isTel;
    private int setTel;
    private int setPwd;
    private String score;
    private int isdj;
    private int DJLevel;
    private int follow_num;
    private int fans_num;
    private int collect_num;
    private int inviter_open;
    private String inviter_qr_code;
    private String password;
    private VipData vipData = new VipData();
    private GiftPopupConfig popup;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getIsTel() {
        return isTel;
    }

    public void setIsTel(int isTel) {
        this.isTel = isTel;
    }

    public int getSetTel() {
        return setTel;
    }

    public void setSetTel(int setTel) {
        this.setTel = setTel;
    }

    public int getSetPwd() {
        return setPwd;
    }

    public void setSetPwd(int setPwd) {
        this.setPwd = setPwd;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getIsdj() {
        return isdj;
    }

    public void setIsdj(int isdj) {
        this.isdj = isdj;
    }

    public int getDJLevel() {
        return DJLevel;
    }

    public void setDJLevel(int DJLevel) {
        this.DJLevel = DJLevel;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getInviter_open() {
        return inviter_open;
    }

    public void setInviter_open(int inviter_open) {
        this.inviter_open = inviter_open;
    }

    public String getInviter_qr_code() {
        return inviter_qr_code;
    }

    public void setInviter_qr_code(String inviter_qr_code) {
        this.inviter_qr_code = inviter_qr_code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public VipData getVipData() {
        return vipData;
    }

    public void setVipData(VipData vipData) {
        this.vipData = vipData;
    }

    public GiftPopupConfig getPopup() {
        return popup;
    }

    public void setPopup(GiftPopupConfig popup) {
        this.popup = popup;
    }

    /** the avatar to show once signed in */
    public String getPhotoLogin() {
        return isLogin() ? photo : "";
    }

    /** the phone number with its middle four digits hidden, e.g. 138****5678 */
    public String getTelephoneHide() {
        if (telephone == null || telephone.length() < 11) {
            return telephone;
        }
        return telephone.substring(0, 3) + "****" + telephone.substring(7);
    }

    public String getVipStr() {
        return vipData == null ? null : vipData.getVipStr();
    }

    public boolean isLogin() {
        return !isNotLogin();
    }

    public boolean isNotLogin() {
        return TextUtils.isEmpty(uid) || "-1".equals(uid);
    }

    public boolean isVip() {
        return vipData != null && vipData.isVip();
    }

    public boolean isSVip() {
        return vipData != null && vipData.isSVip();
    }

    public boolean isAllVip() {
        return vipData != null && vipData.isAllVip();
    }

    /** VIP still valid with at most day days left (see VipData) */
    public boolean isVipOutDate(int day) {
        return vipData != null && vipData.isVipOutDate(day);
    }

    public boolean isVipOutDateSVip(int day) {
        return vipData != null && vipData.isVipOutDateSVip(day);
    }
}
