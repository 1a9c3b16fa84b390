/*
 * Turns a picked image uri into a readable file path, trying the cheap lookups before copying any
 * bytes.
 */
package com.alvanix.kekedj.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class UriUtils {
    /**
     * The file path of a picked image: a file uri gives its path, a content uri the MediaStore
     * DATA column; when the provider has no such column the image is copied into the app's cache
     * and that copy's path is returned. Null when nothing can be read.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // A file uri already carries its path, so no resolver query is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // try-with-resources closes the cursor; a query that throws leaves path null and falls
        // through to the copy below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            path = null;
        }
        // A DATA value is used only when a file exists there; otherwise the stream copy is tried.
        if (path != null && new File(path).exists()) {
            return path;
        }
        // The millisecond stamp gives each pick its own cache file; the .jpg suffix is fixed
        // whatever the image type.
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(copy)) {
            // openInputStream may return null, and that case yields null.
            if (in == null) {
                return null;
            }
            IOUtil.copy(in, out);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
