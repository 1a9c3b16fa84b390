/*
 * Wraps the VideoInfo list that VideoViewBinder passes to its nested VideosAdapter grid.
 */
package com.alvanix.kekedj.ui.module.main.page;

import com.alvanix.kekedj.model.VideoInfo;

import java.util.List;

public class VideoList {
    final List<VideoInfo> posts;

    public VideoList(List<VideoInfo> posts) {
        this.posts = posts;
    }

}
