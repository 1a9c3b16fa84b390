/*
 * Read-only record; status is numeric and compared with 4 for a rejection, while status_string
 * carries the matching text and addtime stays text.
 */
package com.alvanix.kekedj.model;

/**
 * One withdrawal request; status 4 is rejected, status_string is its text.
 */
public class WithDrawRecord {

    private String title;
    private String addtime;
    private int status;
    private String status_string;
    private String smallmemo;

    public String getTitle() {
        return title;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_string() {
        return status_string;
    }

    public String getSmallmemo() {
        return smallmemo;
    }
}
