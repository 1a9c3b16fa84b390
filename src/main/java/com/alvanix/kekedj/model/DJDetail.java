/*
 * Serializable DJ profile holding identity, level, counts, area, introduction, photo, a follow
 * flag and a list of AllSearch entries. Most getters return fields as stored. The three count
 * getters turn a null or empty value into "0", and getIntroduce strips spaces and saves the result
 * back into the field. toString reads the fields directly, so it shows raw counts, and it shows
 * the stripped introduction only after getIntroduce has run.
 */
package com.alvanix.kekedj.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class DJDetail  implements Serializable {
    private String dj_id;           //唯一id
    private String level;           //DJ权限，0 非dj 1 是dj 2 禁止申请Dj 3禁止申请DJ和DJ上传功能
    private String dj_name;//名字
    private String music_num;                 //单曲数
    private String video_num;                  //作品数
    private String fans_num;                   //粉丝数
    private String hits;                //人气
    private String area;                //地区
    private String introduce;//介绍
    private String photo;//头像       图片地址需要补齐 HostConstants.BASE_URL_NO_END_PHOTO地址
    private String is_follow;//是否关注 1 关注 0 未关注 2 自己

    /**
     * Count with no fallback: getDanqu_num returns null when unset, and toString leaves it out.
     */
    private String danqu_num;

    public String getDj_id() {
        return dj_id;
    }

    public void setDj_id(String dj_id) {
        this.dj_id = dj_id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDj_name() {
        return dj_name;
    }

    public void setDj_name(String dj_name) {
        this.dj_name = dj_name;
    }

    public String getDanqu_num() {
        return danqu_num;
    }

    public void setDanqu_num(String danqu_num) {
        this.danqu_num = danqu_num;
    }

    public String getMusic_num() {
        // TextUtils.isEmpty is true for null and for "", so an unset or empty count reads as "0",
        // while "15" passes through. The video and fans count getters follow the same rule, but
        // danqu_num and hits do not.
        if (TextUtils.isEmpty(music_num)){
            return "0";
        }
        return music_num;
    }

    public void setMusic_num(String music_num) {
        this.music_num = music_num;
    }

    public String getVideo_num() {
        if (TextUtils.isEmpty(video_num)){
            return "0";
        }
        return video_num;
    }

    public void setVideo_num(String video_num) {
        this.video_num = video_num;
    }

    public String getFans_num() {
        if (TextUtils.isEmpty(fans_num)){
            return "0";
        }
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIntroduce() {
        if (!TextUtils.isEmpty(introduce)){
            // Removes every ' ' character but not tabs or newlines, and writes the result back. So
            // "Deep House  Set" becomes "DeepHouseSet", and later calls find nothing left to
            // strip.
            introduce = introduce.replace(" ", "");
        }
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public List<AllSearch> getData() {
        return data;
    }

    public void setData(List<AllSearch> data) {
        this.data = data;
    }

    /**
     * List held by reference: the setter keeps the caller's list and the getter hands back that
     * same list, so a change made through either side shows up in both.
     */
    private List<AllSearch> data;

    @Override
    public String toString() {
        return "DJDetail{" +
                "dj_id='" + dj_id + '\'' +
                ", level='" + level + '\'' +
                ", dj_name='" + dj_name + '\'' +
                ", music_num='" + music_num + '\'' +
                ", video_num='" + video_num + '\'' +
                ", fans_num='" + fans_num + '\'' +
                ", hits='" + hits + '\'' +
                ", area='" + area + '\'' +
                ", introduce='" + introduce + '\'' +
                ", photo='" + photo + '\'' +
                ", is_follow='" + is_follow + '\'' +
                ", data=" + data +
                '}';
    }

}
