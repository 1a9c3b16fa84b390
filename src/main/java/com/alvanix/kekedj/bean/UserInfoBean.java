/*
 * Wraps the data object of the response. DataBean holds only the gold balance, kept as a string,
 * so no number parsing happens here.
 */
package com.alvanix.kekedj.bean;

/**
 * Response of user_detail as the gold top-up screen reads it (parsed with fastjson).
 */
public class UserInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The user fields that screen reads: jinbi is the gold balance.
     */
    public static class DataBean {

        private String jinbi;

        public String getJinbi() {
            return jinbi;
        }

        public void setJinbi(String jinbi) {
            this.jinbi = jinbi;
        }
    }
}
