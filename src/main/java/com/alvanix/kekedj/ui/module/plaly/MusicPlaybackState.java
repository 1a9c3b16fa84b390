/*
 * Backs up a playback queue and a list of history positions into two SQLite tables opened through
 * LitePal's Connector, and reads them back. saveState first empties both tables, then inserts
 * queue rows and history rows in batches of at most 20 per transaction. getQueue rebuilds tracks
 * in cursor order. getHistory returns the stored positions, keeping only those inside the caller's
 * playlist size. One lazily created instance is shared.
 */
package com.alvanix.kekedj.ui.module.plaly;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alvanix.kekedj.model.MusicPlaybackTrack;
import com.alvanix.kekedj.model.TimberUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.litepal.tablemanager.Connector;

/**
 * 描述：音频播放数据备份
 */

public class MusicPlaybackState {

    /**
     * Volatile so a thread that sees a non-null reference in the unlocked check also sees a fully
     * built object.
     */
    private volatile static MusicPlaybackState sInstance;
    private MusicPlaybackState(final Context context) { }

    /**
     * 安全便捷的获取一个实例。
     */
    public static MusicPlaybackState getInstance(final Context context) {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two racing first callers from each creating one.
        if (sInstance == null) {
            synchronized (MusicPlaybackState.class) {
                if (sInstance == null)
                    sInstance = new MusicPlaybackState(context.getApplicationContext());
            }
        }
        return sInstance;
    }


    /**
     * 保存播放队列和播放历史
     * @param queue 音频队列实例
     * @param history 播放记录实例
     */
    public synchronized void saveState(final ArrayList<MusicPlaybackTrack> queue,
                                           final LinkedList<Integer> history) {
        final SQLiteDatabase db = Connector.getWritableDatabase();

        db.beginTransaction();
        try {
            // Both tables are cleared in one transaction; the inserts below run in later, separate
            // transactions.
            db.delete(PlaybackQueueColumns.NAME, null, null);
            db.delete(PlaybackHistoryColumns.NAME, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        final int NUM_PROJECTIONS = 4;
        // 每 20 条记录一个事务
        for (int i = 0; i < queue.size(); i += 20) {
            db.beginTransaction();
            try {
                for (int k = i; k < queue.size() && k < i + 20; k++) {
                    final MusicPlaybackTrack track = queue.get(k);

                    final ContentValues values = new ContentValues(NUM_PROJECTIONS);

                    values.put(PlaybackQueueColumns.TRACK_ID, track.getId());
                    values.put(PlaybackQueueColumns.SOURCE_ID, track.getSourceId());
                    // The source type is stored as its numeric mId, which getQueue maps back to an
                    // IdType through getTypeById.
                    values.put(PlaybackQueueColumns.SOURCE_TYPE, track.getSourceType().mId);
                    values.put(PlaybackQueueColumns.SOURCE_POSITION, track.getSourcePosition());

                    db.insert(PlaybackQueueColumns.NAME, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        // With a null history the method stops here, leaving the history table empty after the
        // clear above.
        if (history == null) {
            return;
        }

        // Save the history
        for (final Iterator<Integer> it = history.iterator(); it.hasNext();) {
            db.beginTransaction();
            int i = 0;

            try {
                for (; it.hasNext() && i < 20; i++) {
                    final Integer id = it.next();

                    final ContentValues values = new ContentValues(1);
                    values.put(PlaybackHistoryColumns.POSITION, id);
                    db.insert(PlaybackHistoryColumns.NAME, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * 获取当前播放队列
     * @return 音频队列实例
     */
    public ArrayList<MusicPlaybackTrack> getQueue() {
        final ArrayList<MusicPlaybackTrack> mPlaylist = new ArrayList<>();

        Cursor cursor = null;

        try {
            // Columns are read below by index 0–3 as track id, source id, source type and source
            // position, so the table's column order must match.
            cursor = Connector.getDatabase().query(PlaybackQueueColumns.NAME, null,
                    null, null, null, null, null);
            // moveToFirst is false for an empty table, so an empty list is returned.
            if (cursor != null && cursor.moveToFirst()) {
                mPlaylist.ensureCapacity(cursor.getCount());
                do {
                    mPlaylist.add(new MusicPlaybackTrack(
                            cursor.getLong(0),
                            cursor.getLong(1),
                            TimberUtils.IdType.getTypeById(cursor.getInt(2)),
                            cursor.getInt(3)
                    ));
                } while(cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return mPlaylist;
    }

    /**
     * 获取当前播放历史
     * @param playlistSize 播放列表大小，超出范围的记录被忽略
     * @return 播放历史
     */
    public LinkedList<Integer> getHistory(final int playlistSize) {
        final LinkedList<Integer> mHistory = new LinkedList<>();
        Cursor cursor = null;

        try {
            cursor = Connector.getDatabase().query(PlaybackHistoryColumns.NAME, null,
                    null, null, null, null, null);

            int position;
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    position = cursor.getInt(0);

                    // With playlistSize 10, stored positions 3 and 12 yield only 3; a size of 0 or
                    // less yields an empty list.
                    if (position >= 0 && position < playlistSize) {
                        mHistory.add(position);
                    }

                } while(cursor.moveToNext());
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mHistory;
    }


    /**
     * Table and column names used by saveState's inserts; getQueue reads the same table by column
     * index instead.
     */
    private static class PlaybackQueueColumns {
        /**
         * 表名
         */
        static final String NAME = "playbackqueue";

        /**
         * 音频id
         */
        static final String TRACK_ID = "trackid";

        /**
         * 列表id
         */
        static final String SOURCE_ID = "sourceid";

        /**
         * 列表类型
         */
        static final String SOURCE_TYPE = "sourcetype";

        /**
         * 音频位置
         */
        static final String SOURCE_POSITION = "sourceposition";
    }

    private static class PlaybackHistoryColumns {
        /**
         * 表名
         */
        static final String NAME = "playbackhistory";

        /**
         * 播放历史记录
         */
        static final String POSITION = "position";

    }
}
