/*
 * Event carrying a single string tag, set at construction and changeable through its setter.
 */
package com.alvanix.kekedj.eventbus;

public class OkGoEvent {
    public String tag;

    public String getTag() {
        return tag;
    }

    public OkGoEvent(String tag) {
        this.tag = tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
