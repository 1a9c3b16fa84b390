/*
 * Read-only comment row; every field has only a getter.
 */
package com.alvanix.kekedj.model;

/**
 * One song comment. is_best is 1 for a highlighted comment.
 */
public class CommentInfo {

    private String from_name;
    private String addtime;
    private String info;
    private String photo;
    private int is_best;

    public String getFrom_name() {
        return from_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getInfo() {
        return info;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Returns the int despite the is- prefix, so compare with 1; the default 0 is not highlighted.
     */
    public int isIs_best() {
        return is_best;
    }
}
