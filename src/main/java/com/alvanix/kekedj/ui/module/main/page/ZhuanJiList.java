/*
 * Wraps the TopicInfo list that ZhuanJiViewBinder passes to its nested ZhuanJisAdapter grid.
 */
package com.alvanix.kekedj.ui.module.main.page;

import com.alvanix.kekedj.model.TopicInfo;

import java.util.List;

public class ZhuanJiList {
    final List<TopicInfo> posts;

    public ZhuanJiList(List<TopicInfo> posts) {
        this.posts = posts;
    }

}
