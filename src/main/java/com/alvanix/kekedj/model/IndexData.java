/*
 * Each getter returns the list as stored, which is null when a section was never filled, so
 * callers must check before iterating; listens holds Song and videos VideoInfo.
 */
package com.alvanix.kekedj.model;

import java.util.List;

/**
 * Data of index_indexDatas for the older home screen.
 */
public class IndexData {

    private List<BannerInfo> flashPics;
    private List<MenuInfo> menus;
    private List<Song> listens;
    private List<TopicInfo> topics;
    private List<VideoInfo> videos;

    public List<BannerInfo> getFlashPics() {
        return flashPics;
    }

    public List<MenuInfo> getMenus() {
        return menus;
    }

    public List<Song> getListens() {
        return listens;
    }

    public List<TopicInfo> getTopics() {
        return topics;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }
}
