/*
 * Plain public fields; folder_count stays 0 and the strings stay null until set.
 */
package com.alvanix.kekedj.model;

/**
 * Local music folder read by MusicUtils; the fields are filled and read directly.
 */
public class FolderInfo {

    public String folder_name;
    public String folder_path;
    public String folder_sort;
    public int folder_count;
}
