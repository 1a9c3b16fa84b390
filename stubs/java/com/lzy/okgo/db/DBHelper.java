// Stand-in for OkGo's database (com.lzy.okgo.db): one SQLite file "okgo.db" with the download
// task table used by DownloadManager and the cookie table used by DBCookieStore.
package com.lzy.okgo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;

public class DBHelper extends SQLiteOpenHelper {
    public static final String TABLE_DOWNLOAD = "download";
    public static final String TABLE_COOKIE = "cookie";

    private static DBHelper instance;

    public static synchronized DBHelper get(Context context) {
        if (instance == null) {
            if (context == null) context = OkGo.getInstance().getContext();
            if (context == null) throw new IllegalStateException("call OkGo.getInstance().init(app) first");
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DBHelper(Context context) {
        super(context, "okgo.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the download and cookie tables exist here. OkGo's helper also creates cache and
        // upload tables, and its download table has a request column.
        db.execSQL("CREATE TABLE " + TABLE_DOWNLOAD + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT,"
                + " filePath TEXT, fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER,"
                + " status INTEGER, priority INTEGER, date INTEGER, extra1 BLOB, extra2 BLOB, extra3 BLOB)");
        db.execSQL("CREATE TABLE " + TABLE_COOKIE + " (host TEXT, name TEXT, domain TEXT, path TEXT,"
                + " cookie TEXT, PRIMARY KEY (host, name, domain, path))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
