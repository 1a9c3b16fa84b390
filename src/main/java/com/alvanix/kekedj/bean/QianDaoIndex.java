/*
 * Holds one sign-in status record: the sign-in counts, the last sign-in time, the signed and
 * continuous flags, pairs of reward amounts and counts per activity, a score and a rule URL. Each
 * member is a plain getter or setter pair, and toString prints all 19 fields. The field names
 * match the keys listed in the class comment, and the types mix int, long and String, so callers
 * must compare each flag in the type it is stored as. Being Serializable with no explicit version
 * id, its serialized form depends on the exact set of fields.
 */
package com.alvanix.kekedj.bean;

import java.io.Serializable;

public class QianDaoIndex implements Serializable {

    /**
     * total : 791801
     * continuous : 80105
     * addtime : 1520265199
     * is_sign : 0
     * is_continuous : 0
     * sign_money_week : 1
     * sign_money_qiandao_nums : 1
     * sign_money_guanzhu : 0
     * sign_money_guanzhu_nums : 10
     * sign_money_down_music : 1
     * sign_money_down_music_nums : 1
     * sign_money_down_video : 1
     * sign_money_down_video_nums : 1
     * sign_money_collect : 1
     * sign_money_collect_nums : 1
     * sign_money_chongzhi : 1
     * sign_money_chongzhi_nums : 1
     * score : 15608703
     */


    private String total; //累计签到天数--------
    /**
     * Held as text even though the sample value is a whole number, so callers must parse it before
     * doing arithmetic.
     */
    private String continuous;//累计连续签到天数--------
    /**
     * The sample value 1520265199 has ten digits, the size of a timestamp in seconds rather than
     * milliseconds.
     */
    private long addtime;//最后签到时间（时间戳）-----
    /**
     * The only flag stored as an int; when never set it stays 0, the not-signed value.
     */
    private int is_sign;//is_sign 是否签到，1签到，0未签到
    /**
     * Unlike is_sign this flag is a String, so compare it with "1" or "2" rather than with int
     * values.
     */
    private String is_continuous;//is_continuous 是否连续签到，1是，2否---------
    /**
     * Each reward field from here on pairs with a matching _nums field that holds its count or
     * threshold, all kept as strings.
     */
    private String sign_money_week; //每周签到送音乐币
    private String sign_money_qiandao_nums; //签到天数
    private String sign_money_guanzhu;  //关注用户奖励
    private String sign_money_guanzhu_nums; //关注用户数量


    /**
     * Download rewards for songs and for videos, each followed by its count field.
     */
    private String sign_money_down_music;   //下载歌曲奖励
    private String sign_money_down_music_nums;  //下载歌曲数量
    private String sign_money_down_video;  //下载视频奖励
    private String sign_money_down_video_nums;  //下载视频数量


    /**
     * Collect reward and its count, followed by the recharge reward and its count.
     */
    private String sign_money_collect;  //收藏歌曲
    private String sign_money_collect_nums;  //收藏歌曲数量
    private String sign_money_chongzhi; //金额
    /**
     * Count paired with sign_money_chongzhi; it has no comment of its own but follows the same
     * pattern.
     */
    private String sign_money_chongzhi_nums;
    /**
     * Kept as a String; the sample is an eight-digit number, so parse it before comparing or
     * adding.
     */
    private String score;
    /**
     * Not among the keys in the class comment; it is read and written only through its own getter
     * and setter.
     */
    private String scoreRuleUrl;

    /**
     * Returns the raw int flag, where 1 means signed and 0 means not signed.
     */
    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getScoreRuleUrl() {
        return scoreRuleUrl;
    }

    public void setScoreRuleUrl(String scoreRuleUrl) {
        this.scoreRuleUrl = scoreRuleUrl;
    }

    public String getContinuous() {
        return continuous;
    }

    public void setContinuous(String continuous) {
        this.continuous = continuous;
    }

    /**
     * Returns the stored timestamp as-is, with no conversion to milliseconds.
     */
    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }


    /**
     * Returns the text flag; null if the response did not include it.
     */
    public String getIs_continuous() {
        return is_continuous;
    }

    public void setIs_continuous(String is_continuous) {
        this.is_continuous = is_continuous;
    }

    public String getSign_money_week() {
        return sign_money_week;
    }

    public void setSign_money_week(String sign_money_week) {
        this.sign_money_week = sign_money_week;
    }

    public String getSign_money_guanzhu() {
        return sign_money_guanzhu;
    }

    public void setSign_money_guanzhu(String sign_money_guanzhu) {
        this.sign_money_guanzhu = sign_money_guanzhu;
    }

    public String getSign_money_guanzhu_nums() {
        return sign_money_guanzhu_nums;
    }

    public void setSign_money_guanzhu_nums(String sign_money_guanzhu_nums) {
        this.sign_money_guanzhu_nums = sign_money_guanzhu_nums;
    }

    public String getSign_money_down_music() {
        return sign_money_down_music;
    }

    public void setSign_money_down_music(String sign_money_down_music) {
        this.sign_money_down_music = sign_money_down_music;
    }

    public String getSign_money_down_music_nums() {
        return sign_money_down_music_nums;
    }

    public void setSign_money_down_music_nums(String sign_money_down_music_nums) {
        this.sign_money_down_music_nums = sign_money_down_music_nums;
    }

    public String getSign_money_down_video() {
        return sign_money_down_video;
    }

    public void setSign_money_down_video(String sign_money_down_video) {
        this.sign_money_down_video = sign_money_down_video;
    }

    public String getSign_money_down_video_nums() {
        return sign_money_down_video_nums;
    }

    public void setSign_money_down_video_nums(String sign_money_down_video_nums) {
        this.sign_money_down_video_nums = sign_money_down_video_nums;
    }

    public String getSign_money_collect() {
        return sign_money_collect;
    }

    public void setSign_money_collect(String sign_money_collect) {
        this.sign_money_collect = sign_money_collect;
    }

    public String getSign_money_collect_nums() {
        return sign_money_collect_nums;
    }

    public void setSign_money_collect_nums(String sign_money_collect_nums) {
        this.sign_money_collect_nums = sign_money_collect_nums;
    }

    public String getSign_money_chongzhi() {
        return sign_money_chongzhi;
    }

    public void setSign_money_chongzhi(String sign_money_chongzhi) {
        this.sign_money_chongzhi = sign_money_chongzhi;
    }

    public String getSign_money_chongzhi_nums() {
        return sign_money_chongzhi_nums;
    }

    public void setSign_money_chongzhi_nums(String sign_money_chongzhi_nums) {
        this.sign_money_chongzhi_nums = sign_money_chongzhi_nums;
    }



    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }



    public String getSign_money_qiandao_nums() {
        return sign_money_qiandao_nums;
    }

    public void setSign_money_qiandao_nums(String sign_money_qiandao_nums) {
        this.sign_money_qiandao_nums = sign_money_qiandao_nums;
    }

    /**
     * String fields are printed in single quotes and numeric ones without, so a missing string
     * shows as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "QianDaoIndex{" +
                "total='" + total + '\'' +
                ", continuous='" + continuous + '\'' +
                ", addtime=" + addtime +
                ", is_sign=" + is_sign +
                ", is_continuous='" + is_continuous + '\'' +
                ", sign_money_week='" + sign_money_week + '\'' +
                ", sign_money_qiandao_nums='" + sign_money_qiandao_nums + '\'' +
                ", sign_money_guanzhu='" + sign_money_guanzhu + '\'' +
                ", sign_money_guanzhu_nums='" + sign_money_guanzhu_nums + '\'' +
                ", sign_money_down_music='" + sign_money_down_music + '\'' +
                ", sign_money_down_music_nums='" + sign_money_down_music_nums + '\'' +
                ", sign_money_down_video='" + sign_money_down_video + '\'' +
                ", sign_money_down_video_nums='" + sign_money_down_video_nums + '\'' +
                ", sign_money_collect='" + sign_money_collect + '\'' +
                ", sign_money_collect_nums='" + sign_money_collect_nums + '\'' +
                ", sign_money_chongzhi='" + sign_money_chongzhi + '\'' +
                ", sign_money_chongzhi_nums='" + sign_money_chongzhi_nums + '\'' +
                ", score='" + score + '\'' +
                ", scoreRuleUrl='" + scoreRuleUrl + '\'' +
                '}';
    }
}
