// Stand-in for MMKV (com.tencent.mmkv), the key-value store: each store is a properties file
// (UTF-8) under <files dir>/mmkv that every write saves at once, so values survive a restart.
// initialize must run before defaultMMKV, as with the real library. A store finds its file through
// the directory of the latest initialize.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Unlike the library's MMKV, this class implements neither SharedPreferences nor its Editor, and
 * its put methods return nothing.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Object LOCK = new Object();
    private static final Map<String, Properties> loaded = new HashMap<>();
    private static File rootDir;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (LOCK) {
            rootDir = dir;
        }
        return dir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        synchronized (LOCK) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
        }
        return new MMKV(DEFAULT_ID);
    }

    public String getString(String key, String defaultValue) {
        synchronized (LOCK) {
            return values().getProperty(key, defaultValue);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String v = getString(key, null);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int getInt(String key, int defaultValue) {
        try {
            String v = getString(key, null);
            return v == null ? defaultValue : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        try {
            String v = getString(key, null);
            return v == null ? defaultValue : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        synchronized (LOCK) {
            Properties p = values();
            if (value == null) {
                p.remove(key);
            } else {
                p.setProperty(key, value);
            }
            save(p);
        }
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    /** Copies every entry but string sets; returns how many were copied. */
    public int importFromSharedPreferences(SharedPreferences preferences) {
        int count = 0;
        synchronized (LOCK) {
            Properties p = values();
            for (Map.Entry<String, ?> e : preferences.getAll().entrySet()) {
                // This stub skips string sets, though the library's import also copies them.
                if (e.getValue() != null && !(e.getValue() instanceof Set)) {
                    p.setProperty(e.getKey(), String.valueOf(e.getValue()));
                    count++;
                }
            }
            if (count > 0) {
                save(p);
            }
        }
        return count;
    }

    private File file() {
        return new File(rootDir, id + ".properties");
    }

    private Properties values() {
        File f = file();
        Properties p = loaded.get(f.getPath());
        if (p == null) {
            p = new Properties();
            if (f.exists()) {
                try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                    p.load(r);
                } catch (IOException e) {
                    Log.e("MMKV", "cannot read " + f, e);
                }
            }
            loaded.put(f.getPath(), p);
        }
        return p;
    }

    private void save(Properties p) {
        File f = file();
        File tmp = new File(f.getPath() + ".tmp");
        f.getParentFile().mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            p.store(w, null);
        } catch (IOException e) {
            Log.e("MMKV", "cannot write " + f, e);
            return;
        }
        if (!tmp.renameTo(f)) {
            Log.e("MMKV", "cannot replace " + f);
        }
    }
}
