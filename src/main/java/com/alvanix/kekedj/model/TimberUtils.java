/*
 * Static helpers only: one builds an album-art URI from an album id, and IdType converts the
 * source kind of a queued track to and from the int kept in the play-queue table.
 */
package com.alvanix.kekedj.model;

import android.content.ContentUris;
import android.net.Uri;

/**
 * Album art and play-queue source helpers for local music.
 */
public class TimberUtils {

    /**
     * MediaStore album-art URI of an album, e.g. album 7 gives
     * content://media/external/audio/albumart/7. It is built only, never queried.
     */
    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    /**
     * Where a queued track came from. mId is the value stored in the play-queue table.
     */
    public enum IdType {
        NA(0),
        Artist(1),
        Album(2),
        Playlist(3);

        /**
         * Fixed for each constant, so reordering the constants does not change the stored values
         * the way ordinal() would.
         */
        public final int mId;

        IdType(final int id) {
            mId = id;
        }

        /**
         * Maps a stored mId back to its type; an unknown value gives NA.
         */
        public static IdType getTypeById(int id) {
            // Linear scan over the four values; e.g. 2 returns Album, and 9 falls through to NA.
            for (IdType type : values()) {
                if (type.mId == id) {
                    return type;
                }
            }
            return NA;
        }
    }
}
