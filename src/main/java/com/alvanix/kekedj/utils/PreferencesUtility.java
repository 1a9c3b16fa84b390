/*
 * Reads local-music sort orders from the app's default SharedPreferences through one shared
 * instance. Only getters exist here. Each falls back to a default when its key was never written:
 * the MediaStore default orders for songs, artists and albums, and "foler_az" for folders.
 */
package com.alvanix.kekedj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

/**
 * The local-music sort orders kept in the default preferences. Song, artist and album orders are
 * MediaStore ORDER BY clauses; the folder order is "foler_az" (by name) or another value.
 */
public class PreferencesUtility {
    /**
     * These strings name the stored values; changing one makes earlier saved orders unreadable, so
     * the default comes back.
     */
    private static final String SONG_SORT_ORDER = "song_sort_order";
    private static final String ARTIST_SORT_ORDER = "artist_sort_order";
    private static final String ALBUM_SORT_ORDER = "album_sort_order";
    private static final String ARTIST_SONG_SORT_ORDER = "artist_song_sort_order";
    private static final String ALBUM_SONG_SORT_ORDER = "album_song_sort_order";
    private static final String FOLDER_SORT_ORDER = "folder_sort_order";

    /**
     * Built once and then shared; it holds the application context's preferences.
     */
    private static PreferencesUtility sInstance;
    private final SharedPreferences mPreferences;

    private PreferencesUtility(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * synchronized so two threads cannot build two instances. The application context is used so
     * the instance holds no Activity.
     */
    public static synchronized PreferencesUtility getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesUtility(context.getApplicationContext());
        }
        return sInstance;
    }

    public String getSongSortOrder() {
        return mPreferences.getString(SONG_SORT_ORDER, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }

    public String getArtistSortOrder() {
        return mPreferences.getString(ARTIST_SORT_ORDER, MediaStore.Audio.Artists.DEFAULT_SORT_ORDER);
    }

    public String getAlbumSortOrder() {
        return mPreferences.getString(ALBUM_SORT_ORDER, MediaStore.Audio.Albums.DEFAULT_SORT_ORDER);
    }

    /**
     * Songs within an artist or album default to the plain song order.
     */
    public String getArtistSongSortOrder() {
        return mPreferences.getString(ARTIST_SONG_SORT_ORDER, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }

    public String getAlbumSongSortOrder() {
        return mPreferences.getString(ALBUM_SONG_SORT_ORDER, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }

    public String getFoloerSortOrder() {
        return mPreferences.getString(FOLDER_SORT_ORDER, "foler_az");
    }
}
