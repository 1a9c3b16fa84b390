/*
 * Small stream and file helpers: closing without errors, copying one stream into another, and
 * deleting a path.
 */
package com.alvanix.kekedj.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtil {
    /**
     * Closes a stream or a cursor; null is ignored and a failure to close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        IOUtils.safeClose(closeable);
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KiB chunks until read reports end of stream; neither stream is closed, so
        // the caller still owns both.
        byte[] buffer = new byte[8 * 1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing file is left alone.
     */
    public static void deleteFileOrDir(File file) {
        FileUtil.delDir(file);
        file.delete();
    }
}
