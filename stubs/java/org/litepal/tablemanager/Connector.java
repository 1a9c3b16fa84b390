// Stand-in for LitePal 1.x (org.litepal.tablemanager.Connector): opens the app's LitePal database on
// Android's SQLite. Name, version and model classes come from assets/litepal.xml (<dbname>,
// <version>, <list><mapping class=.../></list>) as in LitePal; the table of every mapped class is
// created (and missing columns added) when the database is opened. The Context is the running
// Application.
package org.litepal.tablemanager;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.DataSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Connector {
    private static Helper helper;

    public static synchronized SQLiteDatabase getWritableDatabase() {
        return helper().getWritableDatabase();
    }

    public static SQLiteDatabase getReadableDatabase() {
        return helper().getReadableDatabase();
    }

    public static SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    private static Helper helper() {
        if (helper == null) {
            // Takes the Application from ActivityThread by reflection, whereas LitePal gets its
            // context from LitePal.initialize or LitePalApplication and throws when none was set.
            Context context = currentApplication();
            String name = "litepal";
            int version = 1;
            List<String> mappings = new ArrayList<>();
            // A missing or unreadable litepal.xml leaves litepal.db at version 1 with no mapped
            // classes, where LitePal throws on a missing configuration file.
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(in, "UTF-8");
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    String value = p.getAttributeValue(null, "value");
                    String cls = p.getAttributeValue(null, "class");
                    if ("dbname".equals(p.getName()) && value != null) name = value;
                    else if ("version".equals(p.getName()) && value != null) version = Integer.parseInt(value.trim());
                    else if ("mapping".equals(p.getName()) && cls != null) mappings.add(cls);
                }
            } catch (Exception ignored) {
                // no litepal.xml: tables are made when each model is first used
            }
            if (!name.endsWith(".db")) name = name + ".db";
            helper = new Helper(context, name, version, mappings);
        }
        return helper;
    }

    private static Context currentApplication() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) return app;
        } catch (Exception ignored) {
        }
        throw new IllegalStateException("LitePal needs a running Application");
    }

    private static class Helper extends SQLiteOpenHelper {
        private final List<String> mappings;

        Helper(Context context, String name, int version, List<String> mappings) {
            super(context, name, null, version);
            this.mappings = mappings;
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            for (String cls : mappings) {
                try {
                    DataSupport.ensureTable(db, Class.forName(cls));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("litepal.xml maps a missing class " + cls, e);
                }
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        /**
         * A version rise changes nothing here beyond the columns onOpen adds, while LitePal
         * upgrades the mapped tables.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
