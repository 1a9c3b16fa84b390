/*
 * Reads the device's external audio entries from MediaStore and turns them into Song rows saved
 * through LitePal, and also lists the distinct folders that hold those entries. scanMusic lists
 * the files in a '$'-separated set of folders and drops those already in the path string from
 * SongDao. It looks up the remaining files in a path-keyed map built by searchBySong, saves the
 * unknown ones and reports progress and a final count through Handler messages. searchAllSong runs
 * the same save pass over every MediaStore row, reports through ScanMusicListener and returns the
 * songs it saved. Both queries take their filter from the 'pre_scan_music_where' preference, or
 * from a default clause when that preference is empty.
 */
package com.alvanix.kekedj.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alvanix.kekedj.dao.SongDao;
import com.alvanix.kekedj.model.ScanData;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.TimberUtils;
import com.alvanix.preference.PreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MusicManager {

    /**
     * Supplies the ContentResolver for searchByDirectory only; searchBySong and scanMusic use the
     * Context passed to them instead.
     */
    private Context context;

    /**
     * Callback for searchAllSong: type 0 carries the path of each MediaStore row as it is read,
     * and type 1 carries the closing summary text.
     */
    public interface ScanMusicListener {
        void scanback(String message, int type);
    }

    public MusicManager(Context context) {
        this.context = context;
    }
    /**
     * Returns each folder holding at least one MediaStore audio entry once, in the order first
     * met; for example '/sdcard/Music/a.mp3' and '/sdcard/Music/b.mp3' give a single
     * '/sdcard/Music/' entry, and every ScanData is created with true.
     */
    public List<ScanData> searchByDirectory() {
        List<ScanData> directoryFile = new ArrayList<>();
        // Record of folders already seen; each is wrapped as \0folder\0 so that '/a/' is not taken
        // as seen just because '/a/b/' was.
        StringBuffer sb = new StringBuffer();
        String[] mediaColumns = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,};
        ContentResolver contentResolver = context.getContentResolver();
        // The sort names the image DISPLAY_NAME constant, which is the same _display_name column
        // as the audio one.
        Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,//获取内置存储系统媒体文件路径
                mediaColumns,
                null, null, MediaStore.Images.ImageColumns.DISPLAY_NAME);

        String path = null;
        while (cursor.moveToNext()) {
            try {
                // If reading the column throws, path keeps the previous row's value.
                path = cursor.getString(cursor.getColumnIndex("_data"));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                // Keeps everything up to and including the last '/', so the file name is dropped
                // and the trailing slash stays.
                path = path.substring(0, path.lastIndexOf("/") + 1);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                if (!sb.toString().contains("\0" + path + "\0")) {
                    directoryFile.add(new ScanData(path, true));
                    sb.append("\0").append(path).append("\0");
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        cursor.close();
        return directoryFile;
    }

    /**
     * Maps each lowercased file path to a filled-in, unsaved Song for every MediaStore audio row
     * matching the filter, leaving out rows whose lowercased path occurs anywhere in filepath;
     * rows arrive newest-added first, so when two rows lowercase to the same path the older one
     * replaces the newer in the map.
     */
    private HashMap<String, Song> searchBySong(Context context, String filepath) {
        HashMap<String, Song> songHashMap = new HashMap<>();
        Cursor cursor = null;
        try {
            String[] mediaColumns = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TRACK};
            StringBuilder builder = new StringBuilder();
            // With no stored filter, the default keeps rows flagged as music with a non-empty
            // title and is handed to addConfigInfoAsync; otherwise the stored text is used as the
            // WHERE clause as it is.
            if (TextUtils.isEmpty((String)PreferencesUtil.getValueByKey(context,"pre_scan_music_where", String.class))) {
                builder.append(MediaStore.Audio.Media.IS_MUSIC + "=1");
                builder.append(" AND " + MediaStore.Audio.Media.TITLE + " != ''");
                PreferencesUtil.addConfigInfoAsync(context,builder.toString(), String.class);
            } else {
                builder = new StringBuilder((String)PreferencesUtil.getValueByKey(context,"pre_scan_music_where", String.class));
            }
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaColumns, builder.toString(), null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            while (cursor.moveToNext()) {
                // Lowercased to match the lowercased paths from the file listing and from SongDao.
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)).toLowerCase();
                // artist_id holds the ALBUM_ID column and is stored as the album id below;
                // album_id holds ARTIST_ID and is stored as the artist id.
                long artist_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));//获取专辑id
                long album_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));//获取歌手id
                // A plain substring test against the whole path string, not a match on delimited
                // entries.
                if (!filepath.contains(path)) {
                    Song s = new Song();
                    String al = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                    String ar = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    int sduration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    int ssize = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                    int track = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.TRACK));
                    s.setDisplayName(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)));
                    s.setSongDuration(sduration);
                    s.setPath(path);
                    s.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE)));
                    s.setTitle(name);
                    s.setSongSize(ssize);
                    s.setAlbum(al);
                    s.setArtist(ar);
                    s.setId(id);
                    s.setAlbumId(artist_id);
                    s.setArtistId(album_id);
                    s.setTrack(track);
                    s.setNet(false);
                    s.setPhoto(TimberUtils.getAlbumArtUri(s.getAlbumId()).toString());
                    songHashMap.put(path, s);
                }
            }
        } finally {
            // The finally block closes the cursor even if a read throws.
            if (cursor != null)
                cursor.close();
        }
        return songHashMap;
    }

    /**
     * 扫描歌曲
     *
     * @param fi
     * @param mHandler
     */
    public void scanMusic(Context mContext, String fi, Handler mHandler) {
        // fi holds folder paths separated by '$'; the regex matches one or more '$' in a row, so
        // 'a$b$$c' splits into a, b and c, and blank pieces such as the empty one before a leading
        // '$' are skipped.
        List<String> songs = new ArrayList<>();
        File[] tempFile;
        ScanMusicFilenameFilter filter = new ScanMusicFilenameFilter();
        String[] filepath = fi.split("\\$*\\$");
        for (int i = 0; i < filepath.length; i++) {
            if (!filepath[i].trim().equals("")) {
                // listFiles returns null when the path is not a readable directory, and that
                // folder is then skipped; only the top level of each folder is listed, without
                // recursion.
                tempFile = new File(filepath[i]).listFiles(filter);
                if (tempFile == null) {
                    continue;
                }
                for (int j = 0; j < tempFile.length; j++) {
                    songs.add(tempFile[j].getPath().toLowerCase());
                }
            }
        }
        // All paths already in the song table, as one lowercased string; it filters the MediaStore
        // rows in searchBySong and also marks files as known below.
        String filePath = new SongDao(mContext).getFilePathALL().toLowerCase();
        HashMap<String, Song> mMap = searchBySong(mContext, filePath);
        int count = 0;
        int size = songs.size();
        for (int i = 0; i < size; i++) {
            String path = songs.get(i);
            // A file counts as new only if '$path$' does not occur in that string, so a stored
            // path is recognised only when it is wrapped in '$' there.
            if (!filePath.contains("$" + path + "$")) {
                //设置消息
                Message message = mHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("rs", path);
                message.what = 0;
                message.setData(bundle);
                message.sendToTarget();
                // Files that MediaStore does not index have no Song here and are neither saved nor
                // counted.
                Song s = mMap.get(path);
                if (s != null) {
                    // Second guard against the database: saving is skipped if any row has this
                    // path or this title, so of two songs sharing a title only the first is
                    // stored.
                    List<Song> srt = DataSupport.select("filepath").where("filepath=? OR name=?", path, s.getTitle()).find(Song.class);
                    if (srt == null || srt.size() <= 0) {
                        s.save();
                    }
                    // Counted even when that guard skipped the save, so count is the number of new
                    // files MediaStore knows, not the number of rows written.
                    count += 1;
                }
            }
        }
        //设置消息
        Message message = mHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("rs", "扫描完毕，共" + count + "首！");
        bundle.putInt("count", count);
        message.what = 1;
        message.setData(bundle);
        message.sendToTarget();
    }


    /**
     * 获取专辑封面
     */
    public static Uri getAlbumArtUri(long albumid) {
        Uri ART_CONTENT_URI = Uri.parse("content://media/external/audio/albumart");
        return ContentUris.withAppendedId(ART_CONTENT_URI, albumid);
    }

    /**
     * Saves every MediaStore audio row that has no song row with the same path or title, and
     * returns only the songs whose save succeeded; listener may be null.
     */
    public static List<Song> searchAllSong(Context context, final ScanMusicListener listener) {
        List<Song> music = null;
        Cursor cursor = null;
        try {
            music = new ArrayList<>();
            HashMap<String, Song> h = new HashMap<>();
            String[] mediaColumns = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TRACK};
            StringBuilder builder = new StringBuilder();
            if (TextUtils.isEmpty((String)PreferencesUtil.getValueByKey(context, "pre_scan_music_where",String.class))) {
                builder.append(MediaStore.Audio.Media.IS_MUSIC + "=1");
                builder.append(" AND " + MediaStore.Audio.Media.TITLE + " != ''");
                PreferencesUtil.addConfigInfoAsync(context, builder.toString(), String.class);
            } else {
                builder = new StringBuilder((String)PreferencesUtil.getValueByKey(context, "pre_scan_music_where",String.class));
            }
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaColumns, builder.toString(), null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)).toLowerCase();
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                // Reported for every row before the duplicate check, so paths of songs already
                // stored are reported too.
                if (listener != null) {
                    listener.scanback(path, 0);
                }
                long artist_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));//获取专辑id
                long album_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));//获取歌手id
                // One database lookup per MediaStore row.
                List<Song> srt = DataSupport.select("filepath").where("filepath=? OR name=?", path, name).find(Song.class);
                if (srt == null || srt.size() <= 0) {
                    Song s = new Song();
                    String al = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                    String ar = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                    int sduration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    int ssize = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                    int track = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.TRACK));
                    s.setDisplayName(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)));
                    s.setSongDuration(sduration);
                    s.setPath(path);
                    s.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE)));
                    s.setTitle(name);
                    s.setSongSize(ssize);
                    s.setAlbum(al);
                    s.setArtist(ar);
                    s.setId(id);
                    s.setAlbumId(artist_id);
                    s.setArtistId(album_id);
                    s.setTrack(track);
                    s.setNet(false);
                    s.setPhoto(TimberUtils.getAlbumArtUri(s.getAlbumId()).toString());
                    // When save() returns false, the song is left out of the result and no error
                    // is raised.
                    if (s.save()) {
                        music.add(s);
                    }
                }
            }
            if (listener != null) {
                // The count given here is the size of the returned list.
                listener.scanback("扫描完毕，共" + music.size() + "首！", 1);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return music;
    }
}
