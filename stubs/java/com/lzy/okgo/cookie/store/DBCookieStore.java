// Stand-in for OkGo's DBCookieStore (com.lzy.okgo.cookie.store.DBCookieStore): cookies kept in
// memory and in the "cookie" table of OkGo's SQLite database, so they survive restarts. Expired
// cookies are dropped when read.
package com.lzy.okgo.cookie.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.db.DBHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore implements CookieStore {
    private final DBHelper helper;
    /** host -> (name@domain@path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new ConcurrentHashMap<>();

    public DBCookieStore(Context context) {
        helper = DBHelper.get(context);
        Cursor c = helper.getReadableDatabase().query(DBHelper.TABLE_COOKIE,
                new String[]{"host", "cookie"}, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                String host = c.getString(0);
                HttpUrl url = HttpUrl.parse("http://" + host + "/");
                Cookie cookie = url == null ? null : Cookie.parse(url, c.getString(1));
                if (cookie != null) {
                    hostMap(host).put(key(cookie), cookie);
                }
            }
        } finally {
            c.close();
        }
    }

    private Map<String, Cookie> hostMap(String host) {
        Map<String, Cookie> m = cookies.get(host);
        if (m == null) {
            m = new ConcurrentHashMap<>();
            cookies.put(host, m);
        }
        return m;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + "@" + cookie.path();
    }

    private static boolean expired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        String host = url.host();
        SQLiteDatabase db = helper.getWritableDatabase();
        for (Cookie cookie : list) {
            String[] where = {host, cookie.name(), cookie.domain(), cookie.path()};
            if (expired(cookie)) {
                hostMap(host).remove(key(cookie));
                db.delete(DBHelper.TABLE_COOKIE, "host=? AND name=? AND domain=? AND path=?", where);
            } else {
                hostMap(host).put(key(cookie), cookie);
                ContentValues v = new ContentValues();
                v.put("host", host);
                v.put("name", cookie.name());
                v.put("domain", cookie.domain());
                v.put("path", cookie.path());
                v.put("cookie", cookie.toString());
                db.insertWithOnConflict(DBHelper.TABLE_COOKIE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> m = cookies.get(url.host());
        if (m == null) return result;
        Iterator<Cookie> it = m.values().iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (expired(cookie)) {
                it.remove();
                helper.getWritableDatabase().delete(DBHelper.TABLE_COOKIE,
                        "host=? AND name=? AND domain=? AND path=?",
                        new String[]{url.host(), cookie.name(), cookie.domain(), cookie.path()});
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
