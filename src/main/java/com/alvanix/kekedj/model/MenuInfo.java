/*
 * Describes a menu entry through two separate groups of fields. One group is id, content and
 * menuIcon, behind private fields and accessors. The other is coverResId and title, which are
 * public and set by the (int, String) constructor. Each constructor fills only its own group,
 * leaving the other at null or 0.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

public class MenuInfo  implements Serializable {

    private String id;
    private String content;
    private String menuIcon;

    public int coverResId;
    public String title;

    public MenuInfo() {

    }

    public MenuInfo(String id, String content, String menuIcon) {
        this.id = id;
        this.content = content;
        this.menuIcon = menuIcon;
    }

    /**
     * The text goes into title, not content, so getContent returns null for entries built this
     * way.
     */
    public MenuInfo(int iconId, final String content){
        this.coverResId = iconId;
        this.title = content;

    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getMenuIcon() {
        return menuIcon;
    }
}
