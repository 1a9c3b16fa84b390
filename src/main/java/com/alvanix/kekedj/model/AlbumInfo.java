/*
 * Plain mutable record with public fields and no methods; ints stay 0 and strings null until set.
 */
package com.alvanix.kekedj.model;

/**
 * Local album read from MediaStore by MusicUtils; the fields are filled and read directly.
 */
public class AlbumInfo {

    public int album_id;
    public String album_name;
    public String album_art;
    public String album_artist;
    public String album_sort;
    public int number_of_songs;
}
