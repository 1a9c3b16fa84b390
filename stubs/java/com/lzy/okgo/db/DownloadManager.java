// Stand-in for OkGo's DownloadManager (com.lzy.okgo.db.DownloadManager): the download task table
// (one row per Progress, keyed by tag; extras stored serialized) in OkGo's SQLite database.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.model.Progress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    private static DownloadManager instance;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    private SQLiteDatabase db() {
        return DBHelper.get(null).getWritableDatabase();
    }

    public Progress get(String tag) {
        List<Progress> list = query("tag=?", new String[]{String.valueOf(tag)});
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Progress> getAll() {
        return query(null, null);
    }

    public List<Progress> getFinished() {
        return query("status=?", new String[]{String.valueOf(Progress.FINISH)});
    }

    public List<Progress> getDownloading() {
        return query("status!=?", new String[]{String.valueOf(Progress.FINISH)});
    }

    /** Inserts or replaces the row of this progress's tag. */
    public synchronized boolean replace(Progress progress) {
        return db().insertWithOnConflict(DBHelper.TABLE_DOWNLOAD, null, toValues(progress),
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    public synchronized void add(List<Progress> list) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (Progress p : list) {
                db.insertWithOnConflict(DBHelper.TABLE_DOWNLOAD, null, toValues(p), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void delete(String tag) {
        db().delete(DBHelper.TABLE_DOWNLOAD, "tag=?", new String[]{String.valueOf(tag)});
    }

    public synchronized boolean deleteAll() {
        return db().delete(DBHelper.TABLE_DOWNLOAD, null, null) > 0;
    }

    private List<Progress> query(String selection, String[] args) {
        List<Progress> list = new ArrayList<>();
        Cursor c = db().query(DBHelper.TABLE_DOWNLOAD, null, selection, args, null, null, "date ASC");
        try {
            while (c.moveToNext()) {
                list.add(fromCursor(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * No request column is written here, and fromCursor reads none. OkGo's DownloadManager also
     * stores each Progress's request in serialized form, next to the extras.
     */
    private static ContentValues toValues(Progress p) {
        ContentValues v = new ContentValues();
        v.put("tag", p.tag);
        v.put("url", p.url);
        v.put("folder", p.folder);
        v.put("filePath", p.filePath);
        v.put("fileName", p.fileName);
        v.put("fraction", p.fraction);
        v.put("totalSize", p.totalSize);
        v.put("currentSize", p.currentSize);
        v.put("status", p.status);
        v.put("priority", p.priority);
        v.put("date", p.date);
        v.put("extra1", toBytes(p.extra1));
        v.put("extra2", toBytes(p.extra2));
        v.put("extra3", toBytes(p.extra3));
        return v;
    }

    private static Progress fromCursor(Cursor c) {
        Progress p = new Progress();
        p.tag = c.getString(c.getColumnIndexOrThrow("tag"));
        p.url = c.getString(c.getColumnIndexOrThrow("url"));
        p.folder = c.getString(c.getColumnIndexOrThrow("folder"));
        p.filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
        p.fileName = c.getString(c.getColumnIndexOrThrow("fileName"));
        p.fraction = c.getFloat(c.getColumnIndexOrThrow("fraction"));
        p.totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
        p.currentSize = c.getLong(c.getColumnIndexOrThrow("currentSize"));
        p.status = c.getInt(c.getColumnIndexOrThrow("status"));
        p.priority = c.getInt(c.getColumnIndexOrThrow("priority"));
        p.date = c.getLong(c.getColumnIndexOrThrow("date"));
        p.extra1 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra1")));
        p.extra2 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra2")));
        p.extra3 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra3")));
        return p;
    }

    private static byte[] toBytes(Serializable o) {
        if (o == null) return null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(o);
            out.close();
            return bos.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private static Serializable fromBytes(byte[] bytes) {
        if (bytes == null) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return (Serializable) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
