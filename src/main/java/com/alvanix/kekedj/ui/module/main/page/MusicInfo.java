package com.alvanix.kekedj.ui.module.main.page;

/**
 * Local song read from MediaStore by MusicUtils; the fields are filled and read directly.
 * folder is the parent directory of data, sort the upper-case first pinyin letter of musicName.
 */
public class MusicInfo {

    public int songId;
    public int albumId;
    public String albumName;
    public String albumData;
    public String musicName;
    public String artist;
    public long artistId;
    public int duration;
    public int size;
    public String data;
    public String folder;
    public String sort;
    public boolean islocal;
}
