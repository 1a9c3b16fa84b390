/*
 * Plain public fields without logic; artist_id is a long, unlike AlbumInfo's int album_id.
 */
package com.alvanix.kekedj.model;

/**
 * Local artist read from MediaStore by MusicUtils; the fields are filled and read directly.
 */
public class ArtistInfo {

    public long artist_id;
    public String artist_name;
    public String artist_sort;
    public int number_of_tracks;
}
