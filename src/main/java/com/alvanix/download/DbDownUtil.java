/*
 * A lazily created single instance that saves a download row through LitePal and ignores null
 * info.
 */
package com.alvanix.download;

/**
 * Stores download rows.
 */
public class DbDownUtil {
    private static DbDownUtil db;

    public static synchronized DbDownUtil getInstance() {
        if (db == null) {
            db = new DbDownUtil();
        }
        return db;
    }

    public void save(DownInfo info) {
        if (info != null) {
            info.save();
        }
    }
}
