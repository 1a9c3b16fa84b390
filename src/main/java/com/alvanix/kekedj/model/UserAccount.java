/*
 * name tells what kind of account this is and data holds the holder name and number; data stays
 * null if never filled, so check it before calling getNo().
 */
package com.alvanix.kekedj.model;

/**
 * One withdrawal account of inviter_log_withdrawl: name ("支付宝" or a bank) and its
 * holder name and number.
 */
public class UserAccount {

    private String name;
    private DataBean data;

    public String getName() {
        return name;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Holder name and account number.
     */
    public static class DataBean {

        private String name;
        private String no;

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }
    }
}
