/*
 * Holds the MenuInfo list that MenuListViewBinder passes to its nested grid.
 */
package com.alvanix.kekedj.ui.module.main.page;

import com.alvanix.kekedj.model.MenuInfo;

import java.util.List;

public class MenuList {
    final List<MenuInfo> posts;

    public MenuList(List<MenuInfo> posts) {
        this.posts = posts;
    }

}
