package com.alvanix.model;

/**
 * EventBus event of the video trial: title names the step, msg the text to show.
 */
public class VideoPermission {
    public String title;
    public String msg;

    public VideoPermission(String title, String msg) {
        this.title = title;
        this.msg = msg;
    }
}
