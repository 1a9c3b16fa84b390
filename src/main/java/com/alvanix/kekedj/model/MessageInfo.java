/*
 * One type serves two screens, so each screen reads only its own fields and the rest stay null;
 * code that handles both must not assume any field is filled.
 */
package com.alvanix.kekedj.model;

/**
 * A message: the inbox reads info, from_name and addtime; the guestbook reads photo, content,
 * nickname and addtime.
 */
public class MessageInfo {

    private String info;
    private String from_name;
    private String addtime;
    private String photo;
    private String content;
    private String nickname;

    public String getInfo() {
        return info;
    }

    public String getFrom_name() {
        return from_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }
}
