/*
 * Builds one delimited string of every stored song path from the LitePal Song table, so a caller
 * can test whether a path is already saved with a single contains call.
 */
package com.alvanix.kekedj.dao;

import android.content.Context;
import android.text.TextUtils;

import com.alvanix.kekedj.model.Song;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * Reads the songs saved in the Song table.
 */
public class SongDao {

    public SongDao(Context context) {
    }

    /**
     * The file paths of all saved songs in one string, each followed by "$" and the whole led by
     * one, e.g. "$/a.mp3$/b.mp3$", so "$" + path + "$" finds a path.
     */
    public String getFilePathALL() {
        StringBuilder paths = new StringBuilder("$");
        // Only the path column is loaded, so every other field of these Song objects is left
        // unset.
        List<Song> songs = DataSupport.select("path").find(Song.class);
        for (Song song : songs) {
            // Empty or null paths are skipped, so the string never holds "$$". When no row has a
            // path the result is just "$".
            if (!TextUtils.isEmpty(song.getPath())) {
                paths.append(song.getPath()).append('$');
            }
        }
        return paths.toString();
    }
}
