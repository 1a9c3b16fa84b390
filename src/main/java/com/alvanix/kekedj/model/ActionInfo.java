/*
 * Read-only holder of one event: every field is private with only a getter, so the values are
 * filled from outside and stay null until then.
 */
package com.alvanix.kekedj.model;

/**
 * One event row of index_getActivity. is_share is "1" when the event can be shared.
 */
public class ActionInfo {

    private String title;
    private String award;
    private String photo;
    private String url;
    private String share_url;
    /**
     * Kept as text, so check it as a string, e.g. "1".equals(getIs_share()), which also copes with
     * null.
     */
    private String is_share;
    private String start_time;
    private String end_time;

    public String getTitle() {
        return title;
    }

    public String getAward() {
        return award;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUrl() {
        return url;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getIs_share() {
        return is_share;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
