/*
 * Reports cache sizes as readable text and clears Glide's caches, all through the global
 * application context. getInstance lazily makes one shared instance, which holds no state.
 */
package com.alvanix.utils;

import android.content.Context;
import android.os.Environment;

import com.alvanix.kekedj.utils.FileUtil;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Sizes and clearing of the image cache (Glide's) and the music cache (the external cache folder).
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;

    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    /** a folder for images under the app's external files, created if need be */
    public static String getImgCachePath(String dirName) {
        Context context = GlobalAppComponent.getContext();
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, dirName);
        // mkdirs returns false when the folder already exists; the path is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public String getCacheSize() {
        return formatSize(FileUtil.getFolderSize(Glide.getPhotoCacheDir(GlobalAppComponent.getContext())));
    }

    public String getMusicCacheSize() {
        // Android returns null for the external cache folder when shared storage is unavailable.
        return formatSize(FileUtil.getFolderSize(GlobalAppComponent.getContext().getExternalCacheDir()));
    }

    /** clears Glide's disk cache (off the main thread) and its memory cache */
    public void cleanCatchDisk() {
        final Context context = GlobalAppComponent.getContext();
        // Glide requires clearDiskCache off the main thread and clearMemory on it, hence the
        // split.
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
        Glide.get(context).clearMemory();
    }

    private static String formatSize(long bytes) {
        // Example: 1500 bytes gives 1.46KB and 3145728 gives 3.00MB. Locale.US keeps a dot as the
        // decimal separator.
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024));
    }
}
