/*
 * Reads the device's MediaStore audio tables and turns cursor rows into the app's song, music,
 * album, artist and folder models, plus two time-formatting helpers. Most public queries build a
 * selection string, run it through the context's ContentResolver, and hand the cursor to one of
 * the get...List converters, which close it and derive a one-letter pinyin sort key from the first
 * character of each name. The album, artist and folder converters also read a saved preference
 * string of chosen names or paths, return an empty list when that preference is empty, and count
 * album and artist songs from local LitePal Song records rather than from MediaStore. Above API
 * level 29 the folder, artist and album queries take a separate path unless the static
 * isUseLowVersion flag is set.
 */
package com.alvanix.kekedj.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Albums;
import android.provider.MediaStore.Audio.Media;
import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.alvanix.BaseFrameWorkApplication;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.model.AlbumInfo;
import com.alvanix.kekedj.model.ArtistInfo;
import com.alvanix.kekedj.model.FolderInfo;
import com.alvanix.kekedj.ui.module.main.page.MusicInfo;
import com.alvanix.kekedj.model.Song;
import com.alvanix.log.VLog;
import com.alvanix.preference.PreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class MusicUtils implements IConstants {

    /**
     * Matches rows whose MIME type equals either of two placeholders. selectionArgs fills them in
     * order, so the two arrays must stay in step. The parentheses keep the OR grouped when callers
     * append " and ..." clauses after this fragment.
     */
    public static String selection =
            "(" + MediaStore.Audio.Media.MIME_TYPE + "=? OR " +
                    MediaStore.Audio.Media.MIME_TYPE + "=? ) ";
    public static String[] selectionArgs = {
            "audio/mpeg",
            "audio/mp3",
    };

    /**
     * Column set for the audio-media queries here. Converters look columns up by name, so their
     * order does not matter, but every column a converter reads (DATA, DURATION, SIZE, ALBUM_ID
     * and so on) must be listed here or getColumnIndex returns -1.
     */
    public static final String[] proj_music = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_MUSIC,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.DATE_MODIFIED
    };

    /**
     * Album columns. getAlbumList reads _ID, ALBUM and ARTIST, while getAlbumData and the
     * getAlbumInfo methods read ALBUM_ART.
     */
    private static final String[] proj_album = new String[]{
            MediaStore.Audio.Albums._ID,
            MediaStore.Audio.Albums.ALBUM_ART,
            MediaStore.Audio.Albums.ALBUM,
            MediaStore.Audio.Albums.NUMBER_OF_SONGS,
            MediaStore.Audio.Albums.ARTIST
    };
    /**
     * Artist columns read by getArtistList and getArtistinfo.
     */
    private static final String[] proj_artist = new String[]{
            MediaStore.Audio.Artists.ARTIST,
            MediaStore.Audio.Artists.NUMBER_OF_TRACKS,
            MediaStore.Audio.Artists._ID
    };
    /**
     * Files-table columns for folder discovery; getFolderList derives each folder from the DATA
     * path alone.
     */
    private static final String[] proj_folder = new String[]{
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.PARENT
    };

    //音频文件过滤大小单位字节
    public static final int FILTER_SIZE = 1 * 1024 * 1024;
    //音频文件过滤时间单位ms
    public static final int FILTER_DURATION = 1 * 60 * 1000;

    /**
     * Looser thresholds than FILTER_SIZE and FILTER_DURATION: 1024 bytes and 1 ms instead of
     * 1048576 bytes and 60000 ms.
     */
    public static final int FILTER_SIZE_NO_FILTER = 1024;
    public static final int FILTER_DURATION_NO_FILTER = 1;

    /**
     * When true, queryFolder, queryArtist and queryAlbums use their low-version queries even above
     * API 29. It starts false and is private to this class.
     */
    private static boolean isUseLowVersion = false;


    /**
     * Returns an open cursor of MIME-filtered audio rows that also satisfy the caller's extra
     * clause and have a non-empty title, sorted by the saved song sort preference. The caller owns
     * the cursor and must close it.
     */
    public static Cursor getSongCursor(Context mContext, String stitle, String[] position) {
        // stitle is pasted in as raw SQL. It must contain exactly as many ? placeholders as
        // position has entries, because the argument array below is sized to match.
        String mSelection = selection + " and " + stitle + " and title != ''";
        String sortOrder = PreferencesUtility.getInstance(mContext).getSongSortOrder();
        final String mSortOrder = sortOrder;
        // Builds one argument array in placeholder order: the two MIME types first, then the
        // caller's values. Example: position {"/music/%"} gives {"audio/mpeg", "audio/mp3",
        // "/music/%"}.
        String[] newSelectionapend = new String[selectionArgs.length + position.length];
        for (int i = 0; i < selectionArgs.length; i++) {
            newSelectionapend[i] = selectionArgs[i];
        }
        for (int i = selectionArgs.length; i < newSelectionapend.length; i++) {
            newSelectionapend[i] = position[i - selectionArgs.length];
        }
        // Logs the final selection and each bound argument with its index, for matching
        // placeholders to values.
        VLog.e("newSelection", "newSelection=" + mSelection + "\n");
        for (int i = 0; i < newSelectionapend.length; i++) {
            VLog.e("newSelection=" + i, newSelectionapend[i] + "\n");
        }
        return mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj_music, mSelection.toString(),
                newSelectionapend, mSortOrder);
    }


    /**
     * Builds and logs the same selection and merged arguments as getSongCursor, then walks the
     * whole external storage tree. The cursor it returns comes from a query with no selection,
     * arguments or sort order, so it holds every external audio row, and the caller must close it.
     */
    public static Cursor getSongCursorXiaoMi(Context mContext, String stitle, String[] position) {
        String mSelection = selection + " and " + stitle+ " and title != ''";
        PreferencesUtility.getInstance(mContext).getSongSortOrder();

        String[] newSelectionapend = new String[selectionArgs.length + position.length];
        for (int i = 0; i < selectionArgs.length; i++) {
            newSelectionapend[i] = selectionArgs[i];
        }
        for (int i = selectionArgs.length; i < newSelectionapend.length; i++) {
            newSelectionapend[i] = position[i - selectionArgs.length];
        }


        VLog.e("newSelection", "newSelection=" + mSelection + "\n");
        for (int i = 0; i < newSelectionapend.length; i++) {
            VLog.e("newSelection=" + i, newSelectionapend[i] + "\n");
        }



        // Each URI log is wrapped in its own try so that a failure while building or printing a
        // URI cannot stop the scan that follows.
        try {
            VLog.e("扫描路径：1", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString());
        } catch (Exception e) {
        }
        try {
            VLog.e("扫描路径：2", MediaStore.Audio.Media.getContentUri("external").toString());
        } catch (Exception e) {
        }

        // The walk runs only when storage is mounted. digui runs one MediaStore query per file it
        // finds, so its cost grows with the number of files on the device.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            VLog.e("扫描路径：7", Environment.getExternalStorageDirectory().getAbsolutePath());
            digui(Environment.getExternalStorageDirectory());
        }


        // This query takes no arguments, so the filter logged above does not narrow this result.
        return mContext.getContentResolver().query(


                MediaStore.Audio.Media.getContentUri("external"), proj_music, null,
                null, null);
    }
    /**
     * Depth-first walk: a directory recurses into each child and a file is passed to readOne.
     * listFiles returns null for a directory that cannot be read, and the loop guard treats that
     * as empty.
     */
    private static void digui(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            VLog.e("扫描路径：目录", file.getAbsolutePath());
            for (int i = 0; files != null && i < files.length; i++) {
                digui(files[i]);
            }
        } else {
             readOne(file);
            VLog.e("扫描路径：文件", file.getAbsolutePath());
        }

    }

    /**
     * Looks up the MediaStore audio rows whose _data column equals this file's absolute path and
     * logs each display name. A file that is not in the audio table yields no rows. An
     * IllegalArgumentException from the query or the column lookup is logged and swallowed so the
     * walk goes on.
     */
    private static void readOne(File file) {
        Cursor cursor = null;
        try {
            cursor = BaseFrameWorkApplication.getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj_music, "_data = ? ", new String[]{file.getAbsolutePath()}, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String nameAndType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME ));
                    VLog.e("查到音频：", nameAndType);
                }
                IOUtil.closeQuietly(cursor);
            }
        } catch (IllegalArgumentException e) {
            VLog.e("查到音频：", file.getAbsolutePath() + " 异常：" + e.getMessage());
        }

    }
    /**
     * 从媒体库读取音频信息
     * @return 音频集合
     */
    private static List<Song> getSongTest(Context context) {
        // Newest modification first, so the returned list starts with the most recently changed
        // files.
        String sortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " DESC";
        List<Song> list = new ArrayList<>();
        // Uses only the shared MIME filter, with no title or size condition.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj_music, selection, selectionArgs,
                sortOrder);
        if (cursor != null) {
            // Column indexes are resolved once before the loop. getColumnIndexOrThrow fails fast
            // if proj_music lacks a column.
            int id_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
            int title_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
            int artist_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
            int album_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
            int album_id_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
            int path_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            int DISPLAY_NAME = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
            int isMusic = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC);
            int duration = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
            int fileSize = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);

            while (cursor.moveToNext()) {
                // Skips rows that MediaStore does not flag as music, for example audio stored as
                // ringtones or notifications.
                if (cursor.getInt(isMusic) == 0) {
                    continue;
                }

                // Duration is read as an int in milliseconds. The size is only logged and never
                // stored.
                int duration2 = cursor.getInt(duration);
                VLog.e("初始化","duration="+duration2+"\n fileSize="+cursor.getInt(fileSize));
                long id = cursor.getLong(id_index);
                String title = cursor.getString(title_index);
                String artist = cursor.getString(artist_index);
                String album = cursor.getString(album_index);
                long albumId = cursor.getLong(album_id_index);
                String path = cursor.getString(path_index);
                cursor.getString(DISPLAY_NAME);
                // Each row becomes a local Song with a fixed category label. The artist string is
                // passed in two argument positions, and several numeric fields are fixed to 0.
                Song song = new Song(id, albumId, 0L, artist, "单曲", title, artist,
                        album, duration2, 0, path, false);
                list.add(song);


            }
        }
        IOUtil.closeQuietly(cursor);
        return list;
    }

    /**
     * At API 29 and below, or when isUseLowVersion is set, delegates to queryFolderLowVersion.
     * Otherwise it queries the Files table with no selection, so the cursor holds every external
     * file row, and getFolderList does the narrowing: file-existence check, folder de-duplication
     * and the configured-path filter.
     */
    public static List<FolderInfo> queryFolder(Context context) {
        if (Build.VERSION.SDK_INT <= 29) {//android <=10
            return queryFolderLowVersion(context);
        } else {//android >=11

            if (isUseLowVersion) {
                return queryFolderLowVersion(context);
            }
            Uri songUri = MediaStore.Files.getContentUri("external");// 使用MediaStore.Files.getContentUri可以查询到文件夹和文件
            ContentResolver resolver = context.getContentResolver();
            StringBuilder mSelection = new StringBuilder();
            mSelection.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append(" = ").append(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)
                    .append(" and ").append("(").append(MediaStore.Files.FileColumns.DATA + " like'%.mp3'" + " or "+ MediaStore.Files.FileColumns.DATA + " like'%.mpeg')");
            mSelection.append(" group by ").append(MediaStore.Files.FileColumns.PARENT);
            Cursor cursor = resolver.query(songUri, proj_folder, null, null, null);
            List<FolderInfo> list = null;
            // A null cursor must be caught here, because getFolderList calls methods on the cursor
            // before checking it.
            if (cursor == null) {
                list = Collections.emptyList();
            } else {
                list = getFolderList(cursor);
            }
            return list;
        }

    }

    /**
     * 查询音频文件所在的目录
     * @param context 上下文
     * @return 目录集合
     */
    public static List<FolderInfo> queryFolderLowVersion(Context context) {
        Uri songUri = MediaStore.Files.getContentUri("external");// 使用MediaStore.Files.getContentUri可以查询到文件夹和文件
        StringBuilder mSelection = new StringBuilder();
        // Keeps audio-type Files rows of at least FILTER_SIZE bytes (1048576) and at least
        // FILTER_DURATION ms (60000). A 30-second clip or a 500 KB file is left out even if it is
        // an mp3.
        mSelection.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=? and ").append(MediaStore.Files.FileColumns.SIZE).append(">=? and ").append(MediaStore.Files.FileColumns.DURATION).append(">=? ");
        Cursor cursor = context.getContentResolver().query(songUri, proj_folder, mSelection.toString(), new String[]{
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO),
                String.valueOf(FILTER_SIZE),
                String.valueOf(FILTER_DURATION)
        }, null);
        List<FolderInfo> list = null;

        // getFolderList closes the cursor and reduces its rows to distinct parent folders.
        list = getFolderList(cursor);

        return list;
    }

    /**
     * Same version dispatch as queryFolder. The newer path lists every artist row except id 0,
     * bound as an argument, with MediaStore's default order.
     */
    public static List<ArtistInfo> queryArtist(Context context) {

        if (Build.VERSION.SDK_INT <= 29) {//android <=10
            return queryArtistLowVersion(context);
        } else {//android >=11

            if (isUseLowVersion) {
                return queryArtistLowVersion(context);
            }
            Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
            Cursor cursor = context.getContentResolver().query(uri,
                    proj_artist,
                    "_id!=? ",
                    new String[]{
                            "0"
                    },
                    null);
            List<ArtistInfo> list = null;
            // A null cursor yields an immutable empty list, so callers must not add to it.
            if (cursor == null) {
                list = Collections.emptyList();
            } else {
                list = getArtistList(cursor);
            }


            return list;
        }
    }

    /**
     * Limits artists to ids that appear as artist_id in the audio_meta table through a raw
     * subquery in the selection. The (1=1) condition is always true and leaves room to append more
     * conditions. Results are sorted by the saved artist sort preference.
     */
    public static List<ArtistInfo> queryArtistLowVersion(Context context) {
        Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        String sortOrder = PreferencesUtility.getInstance(context).getArtistSortOrder();
        // This local StringBuilder hides the static selection field inside this method only.
        StringBuilder selection = new StringBuilder();
        selection.append("_id in (select distinct artist_id from audio_meta " + "where (1=1)");
        selection.append(")");
        Cursor cursor = resolver.query(uri, proj_artist, selection.toString(), null,
                sortOrder);
        List<ArtistInfo> list = null;


        if (cursor == null) {
            list = Collections.emptyList();
        } else {
            list = getArtistList(cursor);
        }

        return list;
    }

    /**
     * Same version dispatch as the other queries. The newer path lists all albums, sorted by the
     * saved album sort preference, and getAlbumList then filters them by configured names and
     * locally existing songs.
     */
    public static List<AlbumInfo> queryAlbums(Context context) {

        if (Build.VERSION.SDK_INT <= 29) {//android <=10
            return queryAlbumsLowVersion(context);
        } else {//android >=11

            if (isUseLowVersion) {
                return queryAlbumsLowVersion(context);
            }

            Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = context.getContentResolver();
            String sortOrder = PreferencesUtility.getInstance(context).getAlbumSortOrder();
            Cursor cursor = resolver.query(uri, proj_album,
                    null, null,
                    sortOrder);


            List<AlbumInfo> list = getAlbumList(cursor);
            if (cursor == null) {
                return Collections.emptyList();
            }
            // This close covers the case where getAlbumList returns early, because no album names
            // are configured, without closing the cursor itself.
            IOUtil.closeQuietly(cursor);
            return list;
        }
    }

    /**
     * Limits albums to ids that appear as album_id in audio_meta through the same always-true
     * subquery pattern used for artists, sorted by the album sort preference.
     */
    public static List<AlbumInfo> queryAlbumsLowVersion(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String sortOrder = PreferencesUtility.getInstance(context).getAlbumSortOrder();
        StringBuilder selection = new StringBuilder();
        selection.append("_id in (select distinct album_id from audio_meta " + "where (1=1)");
        selection.append(" )");

        Cursor cursor = resolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, proj_album,
                selection.toString(), null,
                sortOrder);
        List<AlbumInfo> list = getAlbumList(cursor);
        if (cursor == null) {
            return Collections.emptyList();
        }
        IOUtil.closeQuietly(cursor);
        return list;
    }

    /**
     * Passes a null uri. With null, types 1 and 2 build a clause ending in "= null" and type 4
     * compares each folder with null, so type 3 (all audio) is the type that returns rows.
     */
    public static List<MusicInfo> queryMusic(Context context, int type) {
        return queryMusic(context, null, type);
    }

    /**
     * Counts local LitePal Song records, not MediaStore rows, whose path starts with uri plus "/"
     * and whose isnet is "0". Because % also matches slashes, uri "/sdcard/Music" counts
     * "/sdcard/Music/a.mp3" and "/sdcard/Music/sub/b.mp3". context and type are ignored.
     */
    public static int queryMusicCount(Context context, String uri, int type) {
        int count = DataSupport.select("path")
                .where("path like ? and isnet=?", uri + "/" + "%", "0")
                .count(Song.class);
        return count;
    }

    /**
     * type picks the listing: 1 artist, 2 album, 3 all audio, 4 folder; any other value returns
     * null. For 1 and 2, uri is concatenated into the SQL as the id value, so it must be a numeric
     * id string. For 4 it must be a folder path without a trailing separator.
     */
    public static ArrayList<MusicInfo> queryMusic(Context context, String uri, int type) {
        Uri songUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        StringBuilder selection = new StringBuilder();
        // Excluding empty titles also excludes NULL titles, since NULL != '' is not true in SQL.
        // The converter later reads the first title character for the sort key and needs a
        // non-empty title.
        selection.append(MediaStore.Audio.Media.TITLE + " != ''");
        Cursor cursor = null;
        String sortOrder = PreferencesUtility.getInstance(context).getSongSortOrder();
        ArrayList<MusicInfo> list = null;
        switch (type) {
            case 1://歌手
                selection.append(" and " + MediaStore.Audio.Media.ARTIST_ID + " = " + uri);
                cursor = resolver.query(songUri, proj_music,
                        selection.toString(), null,
                        PreferencesUtility.getInstance(context).getArtistSongSortOrder());
                break;
            case 2://专辑
                selection.append(" and " + MediaStore.Audio.Media.ALBUM_ID + " = " + uri);
                cursor = resolver.query(songUri, proj_music,
                        selection.toString(), null,
                        PreferencesUtility.getInstance(context).getAlbumSongSortOrder());
                break;
            case 3://所有音频
                cursor = resolver.query(songUri, proj_music,
                        selection.toString(), null,
                        sortOrder);
                break;
            // Fetches every titled audio row unsorted, converts them all, then keeps the rows
            // whose parent directory equals uri exactly. "/sdcard/Music" keeps
            // "/sdcard/Music/a.mp3" but not "/sdcard/Music/sub/b.mp3", unlike queryMusicCount's
            // prefix match.
            case 4://目录
                cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj_music,
                        selection.toString(), null,
                        null);
                if (cursor == null) {
                    return new ArrayList<>();
                }
                list = new ArrayList<>();
                List<MusicInfo> allList = getMusicListCursor(cursor);
                for (MusicInfo musicInfo : allList) {
                    String folder = musicInfo.data.substring(0, musicInfo.data.lastIndexOf(File.separator));
                    if (folder.equals(uri)) {//同一目录下的音频
                        list.add(musicInfo);
                    }
                }
                return list;
            default:
                return null;
        }
        // The shared exit for types 1 to 3 turns a null cursor into an empty mutable list rather
        // than null.
        if (cursor == null) {
            list = new ArrayList<>();
        } else {
            list = getMusicListCursor(cursor);
        }

        return list;
    }


    /**
     * Song-model version of queryMusic's folder case. type and the sort preference are not used,
     * and rows keep the provider's default order. Only songs whose parent directory equals uri
     * exactly are returned.
     */
    public static List<Song> queryFloder(Context context, String uri, int type) {
        Uri songUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        StringBuilder selection = new StringBuilder();
        selection.append(MediaStore.Audio.Media.TITLE + " != ''");
        Cursor cursor = null;
        String sortOrder = PreferencesUtility.getInstance(context).getSongSortOrder();
        List<Song> list = null;

        cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj_music,
                selection.toString(), null,
                null);
        if (cursor == null) {
            return Collections.emptyList();
        }
        list = new ArrayList<>();
        List<Song> allList = getSongListCursor(cursor);
        for (Song musicInfo : allList) {
            // The parent directory is the path up to its last separator, for example
            // "/sdcard/Music/a.mp3" gives "/sdcard/Music".
            String folder = musicInfo.getPath().substring(0, musicInfo.getPath().lastIndexOf(File.separator));
            if (folder.equals(uri)) {//同一目录下的音频
                list.add(musicInfo);
            }
        }
        return list;
    }



    /**
     * Returns local Song models for one album. uri is the album id, concatenated into the SQL, and
     * rows are sorted by the album-song sort preference. type is ignored.
     */
    public static List<Song> queryAlbum(Context context, String uri, int type) {
        Uri songUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        StringBuilder selection = new StringBuilder();
        selection.append(MediaStore.Audio.Media.TITLE + " != ''");
        Cursor cursor = null;
        List<Song> list = null;

        selection.append(" and " + MediaStore.Audio.Media.ALBUM_ID + " = " + uri);
        cursor = resolver.query(songUri, proj_music,
                selection.toString(), null,
                PreferencesUtility.getInstance(context).getAlbumSongSortOrder());

        if (cursor == null) {
            list = Collections.emptyList();
        } else {
            list = getSongListCursor(cursor);
        }

        return list;
    }

    /**
     * Returns local Song models for one artist. uri is the artist id, concatenated into the SQL,
     * and rows are sorted by the artist-song sort preference. type is ignored.
     */
    public static List<Song> querySong(Context context, String uri, int type) {
        Uri songUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        StringBuilder selection = new StringBuilder();
        selection.append(MediaStore.Audio.Media.TITLE + " != ''");
        Cursor cursor = null;
        List<Song> list = null;

        selection.append(" and " + MediaStore.Audio.Media.ARTIST_ID + " = " + uri);
        cursor = resolver.query(songUri, proj_music,
                selection.toString(), null,
                PreferencesUtility.getInstance(context).getArtistSongSortOrder());

        if (cursor == null) {
            list = Collections.emptyList();
        } else {
            list = getSongListCursor(cursor);
        }

        return list;
    }

    /**
     * 获取指定id的音频
     *
     * @param context 上下文
     * @param ids     id数组
     * @return 返回音频集合
     */
    public static ArrayList<MusicInfo> getMusicLists(Context context, long[] ids) {
        // Builds a literal IN list from the ids. For example {3, 7, 9} becomes "_id IN (3,7,9)",
        // with a comma after every id but the last.
        StringBuilder selection = new StringBuilder();

        selection.append(MediaStore.Audio.Media._ID).append(" IN (");
        for (int i = 0; i < ids.length; i++) {
            selection.append(ids[i]);
            if (i < ids.length - 1) {
                selection.append(",");
            }
        }
        selection.append(")");


        Cursor c = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, proj_music,
                selection.toString(), null, null);
        // Returns null, not an empty list, when the provider gives no cursor.
        if (c == null) {
            return null;
        }
        // 需要按照ids的顺序封装
        ArrayList<MusicInfo> list = new ArrayList<MusicInfo>();
        // Pre-fills one null slot per id so that set(i) can place each row at the position of its
        // id. Example: ids {9, 3} with rows arriving as 3 then 9 give [row 9, row 3]. An id with
        // no matching row leaves null at its index.
        list.ensureCapacity(ids.length);
        for (int i = 0; i < ids.length; i++) {
            list.add(null);
        }
        MusicInfo item;

        while (c.moveToNext()) {
            item = new MusicInfo();
            // Only these fields are filled. Duration, path, folder, size and sort key are left at
            // their defaults, unlike getMusicListCursor.
            item.songId = c.getInt(c.getColumnIndex(Media._ID));
            item.albumId = c.getInt(c.getColumnIndex(Media.ALBUM_ID));
            item.albumName = c.getString(c.getColumnIndex(Media.ALBUM));

            // albumData holds the string form of the album-art content URI, not a file path.
            item.albumData = "" + getAlbumArtUri(item.albumId);
            item.musicName = c.getString(c.getColumnIndex(Media.TITLE));
            item.artist = c.getString(c.getColumnIndex(Media.ARTIST));
            item.artistId = c.getLong(c.getColumnIndex(Media.ARTIST_ID));
            item.islocal = true;

            // A duplicated id receives the same MusicInfo object at each of its indexes.
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == item.songId) {
                    list.set(i, item);
                }
            }
        }
        IOUtil.closeQuietly(c);
        return list;
    }

    /**
     * Converts every row whose DATA file still exists on disk into a local MusicInfo and silently
     * drops the others. Returns null for a null cursor and closes the cursor when it is done.
     */
    public static ArrayList<MusicInfo> getMusicListCursor(Cursor c) {
        ArrayList<MusicInfo> list = null;
        if (c == null) {
            return null;
        }
        list = new ArrayList<MusicInfo>();
        MusicInfo item;
        while (c.moveToNext()) {
            item = new MusicInfo();
            String data = c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA));
            File f = new File(data);
            if (f.exists()) {
                item.songId = c.getInt(c.getColumnIndex(Media._ID));
                item.albumId = c.getInt(c.getColumnIndex(Media.ALBUM_ID));
                item.albumName = c.getString(c.getColumnIndex(Media.ALBUM));

                item.albumData = "" + getAlbumArtUri(item.albumId);
                item.duration = c.getInt(c.getColumnIndex(MediaStore.Audio.Media.DURATION));
                item.musicName = c.getString(c.getColumnIndex(Media.TITLE));
                item.artist = c.getString(c.getColumnIndex(Media.ARTIST));

                item.artistId = c.getLong(c.getColumnIndex(Media.ARTIST_ID));

                item.data = data;
                // folder is the path up to its last separator: "/sdcard/Music/a.mp3" gives
                // "/sdcard/Music".
                item.folder = data.substring(0, data.lastIndexOf(File.separator));
                item.size = c.getInt(c.getColumnIndex(MediaStore.Audio.Media.SIZE));

                item.islocal = true;
                // Sort key: the pinyin of the title's first character, cut to its first letter and
                // uppercased. A Chinese character gives the initial of its pinyin, and a Latin
                // title such as "hello" gives "H". An empty title would throw here.
                item.sort = Pinyin.toPinyin(item.musicName.charAt(0)).substring(0, 1).toUpperCase();
                list.add(item);
            }

        }
        IOUtil.closeQuietly(c);
        return list;
    }
    /**
     * Song-model twin of getMusicListCursor with the same rules. Rows with missing files are
     * skipped, null input gives null, the cursor is closed, and every item is marked as not from
     * the network.
     */
    public static List<Song> getSongListCursor(Cursor c) {
        List<Song> list = null;
        if (c == null) {
            return null;
        }
        list = new ArrayList<Song>();
        Song item;
        while (c.moveToNext()) {
            item = new Song();
            String data = c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA));
            File f = new File(data);
            if (f.exists()) {
                item.setId(c.getLong(c.getColumnIndex(Media._ID)));
                item.setAlbumId(c.getLong(c.getColumnIndex(Media.ALBUM_ID)));
                item.setAlbum(c.getString(c.getColumnIndex(Media.ALBUM)));

                item.setAlbumData("" + getAlbumArtUri(item.getAlbumId()));
                item.setSongDuration(c.getInt(c.getColumnIndex(Media.DURATION)));
                item.setTitle(c.getString(c.getColumnIndex(Media.TITLE)));
                item.setArtist(c.getString(c.getColumnIndex(Media.ARTIST)));

                item.setArtistId(c.getLong(c.getColumnIndex(Media.ARTIST_ID)));

                item.setPath(data);
                item.setFolder(data.substring(0, data.lastIndexOf(File.separator)));
                item.setSongSize(c.getInt(c.getColumnIndex(MediaStore.Audio.Media.SIZE)));

                item.setNet(false);

                item.setSort(Pinyin.toPinyin(item.getTitle().charAt(0)).substring(0, 1).toUpperCase());
                list.add(item);
            }

        }
        IOUtil.closeQuietly(c);
        return list;
    }

    /**
     * Keeps only the albums whose name appears in the saved "scan_album_names_string" preference,
     * split on "&". If that preference is empty or missing, it returns an empty list at once
     * without closing c. For each kept album, the song count is taken from local, non-network Song
     * records whose files exist, and an album with none is dropped.
     */
    public static List<AlbumInfo> getAlbumList(Cursor c) {
        AlbumInfo item;
        List<AlbumInfo> list = new ArrayList<>();
        String scan_album_names_string = "";
        c.getCount();
        Map<String, String> skipNameMap = null;
        try {
            //专辑配置
            scan_album_names_string = PreferencesUtil.getValueByKey(KeKeDJApplication.getContext(), "scan_album_names_string", String.class);
            if (scan_album_names_string != null && scan_album_names_string.length() > 0) {
                // "Album A&Album B" becomes the keys "Album A" and "Album B". The map is used only
                // as a set of names.
                String[] scan_album_names = scan_album_names_string.split("&");
                if (scan_album_names != null && scan_album_names.length > 0) {
                    skipNameMap = new LinkedHashMap<>();
                    for (int i = 0; i < scan_album_names.length; i++) {
                        skipNameMap.put(scan_album_names[i], "");
                    }
                }
            }
        } catch (Exception e) {

        }

        // This check also catches a failed preference read, because the string then keeps its
        // initial empty value.
        if (scan_album_names_string == null || scan_album_names_string.length() <= 0) {
            return Collections.emptyList();
        }
        if (c != null) {
            while (c.moveToNext()) {
                item = new AlbumInfo();
                int _id = c.getInt(c.getColumnIndex(MediaStore.Audio.Albums._ID));
                String album = c.getString(c.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
                item.album_name=album;
                // Names must match exactly, including case and spacing, to survive this filter.
                if (skipNameMap != null && !skipNameMap.containsKey(album)) {

                    continue;
                }
                // Asks LitePal for local songs with this album name and a path not equal to the
                // two-character string ''.
                List<Song> thisAlbumList = DataSupport.select("albumid", "album", "isnet", "path")
                        .where("isnet=? and album=? and path != ?","0", album,"''")
                        .find(Song.class);
                if (thisAlbumList == null || thisAlbumList.isEmpty()) {

                    continue;
                }
                int countSize = 0;
                for (Song son : thisAlbumList
                ) {
                    // Only songs whose file still exists are counted. album_id ends up as the
                    // album id of the last such song, which may differ from the MediaStore _id
                    // read above.
                    if (son.getAlbum().equals(album) && new File(son.getPath()).exists()) {
                        countSize++;
                        try {
                            item.album_id = (int) son.getAlbumId();
                        } catch (Exception e) {
                            item.album_id = _id;
                        }

                    }
                }
                if (countSize == 0) {
                    continue;
                }
                // number_of_songs is the count of existing local files, not MediaStore's
                // NUMBER_OF_SONGS.
                item.number_of_songs = countSize;
                item.album_art =   "" + getAlbumArtUri(item.album_id);
                item.album_artist = c.getString(c.getColumnIndex(MediaStore.Audio.Albums.ARTIST));

                // Album sort key follows the same pinyin-initial rule as the song titles.
                item.album_sort = Pinyin.toPinyin(item.album_name.charAt(0)).substring(0, 1).toUpperCase();

                list.add(item);

            }
            IOUtil.closeQuietly(c);
        }


        return list;
    }

    /**
     * Artist counterpart of getAlbumList. It uses the "&"-separated "scan_artist_names_string"
     * preference, closes c and returns an empty list when that preference is empty, and counts
     * each artist's existing local non-network songs, dropping artists with none.
     */
    public static List<ArtistInfo> getArtistList(Cursor c) {
        String scan_artist_names_string = "";
        ArtistInfo item;

        List<ArtistInfo> list = new ArrayList<ArtistInfo>();

        c.getCount();
        Map<String, String> skipNameMap = null;
        try {
            //歌手配置
            scan_artist_names_string = PreferencesUtil.getValueByKey(KeKeDJApplication.getContext(), "scan_artist_names_string", String.class);
            if (scan_artist_names_string != null && scan_artist_names_string.length() > 0) {
                String[] scan_album_names = scan_artist_names_string.split("&");
                if (scan_album_names != null && scan_album_names.length > 0) {
                    skipNameMap = new LinkedHashMap<>();
                    for (int i = 0; i < scan_album_names.length; i++) {
                        skipNameMap.put(scan_album_names[i], "");
                    }
                }
            }
            // If the preference read returns null, this call throws and the catch below swallows
            // it. The empty-list check that follows then sees null.
            VLog.e("歌手", scan_artist_names_string.toString());
        } catch (Exception e) {

        }

        if (scan_artist_names_string == null || scan_artist_names_string.length() <= 0) {
            IOUtil.closeQuietly(c);
            return Collections.emptyList();
        }

        if (c != null) {
            while (c.moveToNext()) {
                String artistName = null;
                long _id;
                _id = c.getLong(c.getColumnIndex(MediaStore.Audio.Artists._ID));
                artistName = c.getString(c.getColumnIndex(MediaStore.Audio.Artists.ARTIST));
                // An artist whose name is not exactly in the configured set is skipped before any
                // database work.
                if (skipNameMap != null && !skipNameMap.containsKey(artistName)) {

                    continue;
                }

                VLog.e("歌手", "artistName 1=" + artistName);


                item = new ArtistInfo();
                item.artist_name = artistName;
                List<Song> thisAlbumList = DataSupport.select("isnet", "artist", "artistid", "path")
                        .where("isnet=? and artist=? and path != ?","0", artistName,"''")
                        .find(Song.class);
                if (thisAlbumList == null || thisAlbumList.isEmpty()) {
                    continue;
                }
                int countSize = 0;
                for (Song son : thisAlbumList
                ) {
                    if (son.getArtist().equals(artistName) && new File(son.getPath()).exists()) {
                        countSize++;
                        // The artist id is replaced by the id from the last matching local song,
                        // so artist_id comes from the LitePal record rather than the MediaStore
                        // row.
                        _id = son.getArtistId();

                    }
                }
                if (countSize == 0) {
                    continue;
                }
                item.number_of_tracks = countSize;
                VLog.e("歌手", "number_of_tracks=" + countSize);
                item.artist_id = _id;
                item.artist_sort = Pinyin.toPinyin(item.artist_name.charAt(0)).substring(0, 1).toUpperCase();
                list.add(item);

            }
            IOUtil.closeQuietly(c);
        }
        return list;
    }

    /**
     * Reduces file rows to distinct parent folders that appear in the saved
     * "scan_file_path_string" preference, whose entries are separated by "#<-line->#". It closes c
     * and returns an empty list when that preference is empty.
     */
    public static List<FolderInfo> getFolderList(Cursor c) {
        List<FolderInfo> list = null;
        list = new ArrayList<FolderInfo>();
        FolderInfo item;
        String scan_file_path_string = "";
        c.getCount();
        Map<String, String> skipNameMap = null;
        try {
            //自定义扫描文件地址
            scan_file_path_string = PreferencesUtil.getValueByKey(KeKeDJApplication.getContext(), "scan_file_path_string", String.class);
            if (scan_file_path_string != null && scan_file_path_string.length() > 0) {
                String[] str = scan_file_path_string.split("#<-line->#");
                if (str != null && str.length > 0) {
                    skipNameMap = new LinkedHashMap<>();
                    for (int i = 0; i < str.length; i++) {
                        skipNameMap.put(str[i], "");
                    }
                }
            }

        } catch (Exception e) {

        }
        if (scan_file_path_string == null || scan_file_path_string.length() <= 0) {
            IOUtil.closeQuietly(c);
            return Collections.emptyList();
        }

        if (c != null) {
            // resultFolderMap records each folder the first time it is seen, before the
            // configured-path check. Later files in the same folder are skipped at once, whether
            // or not the folder was accepted.
            Map<String, String> resultFolderMap = new HashMap<>();
            while (c.moveToNext()) {
                item = new FolderInfo();
                String mp3Path = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                if (TextUtils.isEmpty(mp3Path)) {
                    continue;
                }
                VLog.e("文件路径：",mp3Path);
                // Drops paths that are not existing regular files, so stale MediaStore rows and
                // directories produce no folder.
                if (!com.blankj.utilcode.util.FileUtils.isFile(mp3Path)) {

                    continue;
                }
                item.folder_path = (mp3Path.substring(0, mp3Path.lastIndexOf(File.separator)));
                if (resultFolderMap.containsKey(item.folder_path)) {
                    continue;
                }
                resultFolderMap.put(item.folder_path, item.folder_path);
                VLog.e("文件路径2：",item.folder_path);
                // Folder paths must equal a configured entry exactly. A trailing separator in the
                // preference would not match.
                if (skipNameMap != null && !skipNameMap.containsKey(item.folder_path)) {

                    continue;
                }
                // The display name is the last path segment: "/sdcard/Music/Pop" gives "Pop".
                item.folder_name = item.folder_path.substring(item.folder_path.lastIndexOf(File.separator) + 1);
                item.folder_sort = Pinyin.toPinyin(item.folder_name.charAt(0)).substring(0, 1).toUpperCase();
                list.add(item);

            }
            IOUtil.closeQuietly(c);
        }

        return list;
    }

    /**
     * Formats milliseconds as zero-padded minutes and seconds. 125000 ms gives m = 2 and s = 5, so
     * "02:05". Minutes are not wrapped into hours, so 3900000 ms gives "65:00".
     */
    public static String makeTimeString(final long milliSecs) {
        StringBuffer sb = new StringBuffer();
        long m = milliSecs / (60 * 1000);
        sb.append(m < 10 ? "0" + m : m);
        sb.append(":");
        long s = (milliSecs % (60 * 1000)) / 1000;
        sb.append(s < 10 ? "0" + s : s);
        return sb.toString();
    }

    /**
     * Returns the DATA path of the first audio row in the given album, which is a song file path.
     * Returns "" when there is no cursor or no row. The cursor is closed in finally on every path.
     */
    public static String getAlbumImagePath(Context context, String albumIds) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Audio.Media.DATA,
        };
        String selection = MediaStore.Audio.AudioColumns.ALBUM_ID + "=?";
        String[] selectionArgs = new String[]{albumIds};
        Cursor cursor = null;
        String path = "";
        try {
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                return path;
            }
            if (cursor.moveToNext()) {
                path = cursor.getString(0);
            }
        } finally {
            IOUtil.closeQuietly(cursor);
        }

        return path;
    }

    /**
     * Reads the album_art column of one album row, addressed by appending album_id to the albums
     * content URI. Returns null when there is no row, and exceptions while reading are swallowed.
     */
    private static String getAlbumArt(Context context, String album_id) {
        String mUriAlbums = "content://media/external/audio/albums";
        String[] projection = new String[]{"album_art"};
        Cursor cur = context.getContentResolver().query(
                Uri.parse(mUriAlbums + "/" + album_id),
                projection, null, null, null);
        String album_art = null;
        try {
            if (cur != null && cur.getCount() > 0) {
                cur.moveToNext();
                album_art = cur.getString(0);
            }
        } catch (Exception e) {

        } finally {
            IOUtil.closeQuietly(cur);
        }
        return album_art;
    }

    /**
     * Appends the id as the last path segment of the albumart content URI, so 42 becomes
     * .../albumart/42. No query is made, so the URI is built even for ids with no artwork.
     */
    public static Uri getAlbumArtUri(long albunID) {
        Uri uri = null;
        uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albunID);
        return uri;
    }

    /**
     * Looks up the song's album id and returns its art URI. If no row matches, the -3 default is
     * used and a URI ending in /-3 comes back. Returns null only when the provider gives no
     * cursor.
     */
    public static Uri getAlbumUri(Context context, long id) {
        Uri uri = null;
        Cursor cu = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj_music, MediaStore.Audio.Media._ID + " =" + id, null, null);
        long albumId = -3;
        if (cu == null) {
            return null;
        }
        if (cu.moveToFirst()) {
            albumId = cu.getLong(cu.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
        }
        IOUtil.closeQuietly(cu);
        uri = getAlbumArtUri(albumId);
        return uri;
    }

    /**
     * Two-step lookup: song id, then album id, then the album row's ALBUM_ART value. If no song
     * matches, albunID stays -1, the already-read first cursor is kept, and the second moveToNext
     * fails, so "" is returned. A null first cursor returns null.
     */
    public static String getAlbumData(Context context, long id) {
        String path = "";
        Uri uri = Media.EXTERNAL_CONTENT_URI;
        ContentResolver resover = context.getContentResolver();
        Cursor cu = resover.query(uri, proj_music, Media._ID + " = " + id, null, null);
        long albunID = -1;
        if (cu == null) {
            return null;
        }
        if (cu.moveToNext()) {
            albunID = cu.getLong(cu.getColumnIndex(Media.ALBUM_ID));
        }
        if (albunID != -1) {
            IOUtil.closeQuietly(cu);
            cu = resover.query(Albums.EXTERNAL_CONTENT_URI, proj_album, Albums._ID + " = " + albunID
                    , null, null);
        }
        if (cu == null) {
            return "";
        }
        if (cu.moveToNext()) {
            int index = cu.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART);
            path = cu.getString(index);
        }

        IOUtil.closeQuietly(cu);
        return path;
    }

    /**
     * Fills artist_name and number_of_tracks from the matching artist row; if several rows
     * matched, the last one wins. With no match it returns an ArtistInfo whose fields keep their
     * defaults. artist_id is never set here.
     */
    public static ArtistInfo getArtistinfo(Context context, long id) {
        Cursor c = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, proj_artist, MediaStore.Audio.Artists._ID + " =" + id, null, null);
        if (c == null) {
            return null;
        }
        ArtistInfo info = new ArtistInfo();
        while (c.moveToNext()) {
            String artistName = c.getString(c.getColumnIndex(MediaStore.Audio.Artists.ARTIST));
            int size = c.getInt(c.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_TRACKS));
            info.artist_name = artistName;
            info.number_of_tracks = size;
        }
        IOUtil.closeQuietly(c);
        return info;
    }

    /**
     * Same pattern for albums by _id: name and art path from the last matching row, or defaults
     * when none matches.
     */
    public static AlbumInfo getAlbumInfo(Context context, long id) {
        Cursor c = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, proj_album, MediaStore.Audio.Albums._ID + " =" + id, null, null);
        if (c == null) {
            return null;
        }
        AlbumInfo albumInfo = new AlbumInfo();
        while (c.moveToNext()) {
            String album_name = c.getString(c.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
            String album_art = c.getString(c.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
            albumInfo.album_name = album_name;
            albumInfo.album_art = album_art;
        }
        IOUtil.closeQuietly(c);
        return albumInfo;
    }
    /**
     * Despite the parameter name, this matches on the album title, bound as an argument. Several
     * albums sharing a title leave the values from the last row.
     */
    public static AlbumInfo getAlbumInfoNew(Context context, String id) {
        Cursor c = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, proj_album, MediaStore.Audio.Albums.ALBUM + "=?", new String[]{id}, null);
        if (c == null) {
            return null;
        }
        AlbumInfo albumInfo = new AlbumInfo();
        while (c.moveToNext()) {
            String album_name = c.getString(c.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
            String album_art = c.getString(c.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
            albumInfo.album_name = album_name;
            albumInfo.album_art = album_art;
        }
        IOUtil.closeQuietly(c);
        return albumInfo;
    }

    /**
     * Unlike getMusicListCursor, this does not check that the file exists. No matching row gives a
     * MusicInfo with default fields, and an empty title or a path without a separator would throw
     * while filling the fields.
     */
    public static MusicInfo getMusicInfo(Context context, long id) {
        Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj_music, MediaStore.Audio.Media._ID + " = " + id, null, null);
        if (c == null) {
            return null;
        }
        MusicInfo item = new MusicInfo();
        while (c.moveToNext()) {
            item.songId = c.getInt(c.getColumnIndex(Media._ID));
            item.albumId = c.getInt(c.getColumnIndex(Media.ALBUM_ID));
            item.albumName = c.getString(c.getColumnIndex(Media.ALBUM));

            item.albumData = "" + getAlbumArtUri(item.albumId);
            item.duration = c.getInt(c.getColumnIndex(MediaStore.Audio.Media.DURATION));
            item.musicName = c.getString(c.getColumnIndex(Media.TITLE));
            item.size = c.getInt(c.getColumnIndex(Media.SIZE));

            item.artist = c.getString(c.getColumnIndex(Media.ARTIST));
            item.artistId = c.getLong(c.getColumnIndex(Media.ARTIST_ID));
            String data = c.getString(c.getColumnIndex(Media.DATA));
            item.data = data;
            item.folder = data.substring(0, data.lastIndexOf(File.separator));
            item.sort = Pinyin.toPinyin(item.musicName.charAt(0)).substring(0, 1).toUpperCase();

        }
        IOUtil.closeQuietly(c);
        return item;
    }

    /**
     * Takes seconds, not milliseconds. 3725 s gives hours 1, mins 2 and secs 5, and because hours
     * is not 0 the long format resource is used. All three values are always passed, so the short
     * format must consume the hours argument or skip it by position.
     */
    public static String makeShortTimeString(final Context context, long secs) {

        long hours, mins;
        hours = secs / 3600;
        secs %= 3600;
        mins = secs / 60;
        secs %= 60;
        final String durationformat = context.getResources().getString(
                hours == 0 ? R.string.durationformatshort : R.string.durationformatlong);
        String durationString = String.format(durationformat, hours, mins, secs);
        return durationString;
    }
}
