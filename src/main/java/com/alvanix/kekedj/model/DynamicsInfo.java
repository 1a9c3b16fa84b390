/*
 * Read-only feed entry; every field has only a getter and stays null or 0 until filled.
 */
package com.alvanix.kekedj.model;

/**
 * One entry of a user's activity feed. actionType is 1..14; aid is the sUrl of the item.
 */
public class DynamicsInfo {

    /**
     * Defaults to 0, outside 1..14, so an entry whose type was never filled matches no real type.
     */
    private int actionType;
    private String aid;
    private String nickname;
    private String actionTime;
    private String title;
    private String photo;

    public int getActionType() {
        return actionType;
    }

    public String getAid() {
        return aid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }
}
