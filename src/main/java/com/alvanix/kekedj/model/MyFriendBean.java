/*
 * Read-only friend row; count, lastvist and regdate all arrive as text, so sorting or comparing
 * them needs parsing first.
 */
package com.alvanix.kekedj.model;

/**
 * One invited friend of inviter_log_user.
 */
public class MyFriendBean {

    private String nickname;
    private String count;
    /**
     * Spelled lastvist, and the getter keeps that spelling, so rename both together.
     */
    private String lastvist;
    private String regdate;
    private String photo;

    public String getNickname() {
        return nickname;
    }

    public String getCount() {
        return count;
    }

    public String getLastvist() {
        return lastvist;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getPhoto() {
        return photo;
    }
}
