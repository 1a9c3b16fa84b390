/*
 * Holds the splash-ad response: a list of ads, each with a picture URL and the page it opens.
 */
package com.alvanix.kekedj.ui.start;

import java.io.Serializable;
import java.util.List;

/**
 * Response of index_getIndexAds; the first ad is shown on the splash.
 */
public class IndexAdBean {

    /**
     * This list is null when the response has no data field, and it can be empty, so check both
     * before taking the first ad.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One ad: its picture and the page it opens; passed in an Intent.
     */
    public static class DataBean implements Serializable {

        private String photo;
        private String url;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
