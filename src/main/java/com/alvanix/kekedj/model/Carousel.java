/*
 * Serializable carousel entry with a link, an image address and a note; getPhoto turns a relative
 * image path into a full one.
 */
package com.alvanix.kekedj.model;

import com.alvanix.api.HostConstants;
import com.alvanix.utils.StringHelper;

import java.io.Serializable;

public class Carousel implements Serializable {
    private String url; // pid
    private String photo; // 图片url
    private String memo; // 备注

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPhoto() {
        // Null or empty photos are returned as they are.
        if(!StringHelper.isEmpty(photo)){
            if(!(photo.startsWith("https://") || photo.startsWith("http://"))){
                photo = HostConstants.BASE_URL_NO_END_PHOTO + photo;
            }
        }
        return photo;
    }

    public String getUrl() {
        return url;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "Carousel{" +
                "url='" + url + '\'' +
                ", photo='" + photo + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }
}
