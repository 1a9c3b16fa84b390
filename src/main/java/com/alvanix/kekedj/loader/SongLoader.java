/*
 * Builds a MediaStore audio query that keeps only music rows with a title, optionally narrowed by
 * a caller's filter. It returns the raw cursor with nine columns in a fixed order.
 */
package com.alvanix.kekedj.loader;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * Queries MediaStore for the music files on the device.
 */
public class SongLoader {

    /**
     * A cursor over the music rows (title not empty) that also match selection, with the id,
     * title, artist, album, duration, track, artist and album ids and the file path.
     */
    public static Cursor makeSongCursor(Activity context, String selection, String[] paramArrayOfString) {
        // These base conditions always apply. They exclude non-music audio and rows whose title is
        // the empty string.
        String where = MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.Audio.Media.TITLE + " != ''";
        // The selection is joined with AND, so any ? placeholders in it take their values from
        // paramArrayOfString. A selection that uses OR needs its own parentheses to stay inside
        // the filter.
        if (!TextUtils.isEmpty(selection)) {
            where = where + " AND " + selection;
        }
        // ContentResolver.query can return null, and the caller owns the cursor and must close it.
        // Column order here fixes the cursor indexes, from 0 for _ID to 8 for DATA.
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.TRACK,
                        MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ALBUM_ID,
                        MediaStore.Audio.Media.DATA},
                where, paramArrayOfString, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }
}
