/*
 * Stores and looks up CookieResulte records through LitePal behind one lazily created instance,
 * which CookieInterceptor uses to keep a cached response per url string. Save, update and delete
 * do nothing when given null, and lookup by url returns the first matching row or null.
 */
package com.alvanix.cookie;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvanix.BaseFrameWorkApplication;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

public class CookieDbUtil {
    private static CookieDbUtil db;
    private Context context= BaseFrameWorkApplication.getContext();
    /**
     * The first null check skips the lock once the instance exists, and the second stops two
     * threads that both saw null from each creating one.
     */
    public static CookieDbUtil getInstance() {
        if (db == null) {
            synchronized (CookieDbUtil.class) {
                if (db == null) {
                    db = new CookieDbUtil ();
                }
            }
        }
        return db;
    }
    private SQLiteDatabase getReadableDatabase() {
        return Connector.getReadableDatabase();
    }
    private SQLiteDatabase getWritableDatabase() {
        return Connector.getWritableDatabase();
    }
    public void saveCookie(CookieResulte info) {
        if (info!=null){
            info.save();
        }
    }
    public void updateCookie(CookieResulte info) {
        if (info!=null){
            // Writes the record's fields to the row whose id equals the record's own id.
            info.update(info.getId());
        }
    }
    public void deleteCookie(CookieResulte info) {
        if (info!=null){
            info.delete();
        }
    }
    public CookieResulte queryCookieBy(String ur) {
        List<CookieResulte> list=  DataSupport.where("url = ?",ur).find(CookieResulte.class);
        // When several rows share the url, only the first found is used.
        if (list.isEmpty()) {
            return  null;
        }else {
            return list.get(0);
        }
    }
    public List<CookieResulte> queryCookieAll() {
        return DataSupport.findAll(CookieResulte.class);
    }

}
