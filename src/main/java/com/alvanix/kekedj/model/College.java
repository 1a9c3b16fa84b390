/*
 * Read-only record of title, photo and url; with no setters, all three stay null until filled from
 * outside.
 */
package com.alvanix.kekedj.model;

/**
 * One article of the college (news) list, opened by url.
 */
public class College {

    private String title;
    private String photo;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUrl() {
        return url;
    }
}
