/*
 * Stream helpers that move bytes through a fixed 2 KB buffer, either into a file or into an
 * in-memory array. safeClose closes a stream and swallows any error. readByteArrayFromInputStream
 * uses it to close both streams however the read ends. Failures are logged or dropped, and no
 * exception reaches the caller.
 */
package com.alvanix.kekedj.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {
    /**
     * 2 * 1024 = 2048 bytes per read call.
     */
    private static final int DEFAULT_BUFFER_SIZE = 2 * 1024;

    /***
     * 将输入流写入文件
     *
     * @param input
     * @param file
     */
    public static void writeFileFromInputStream(InputStream input, File file) {

        OutputStream os = null;

        try {
            os = new FileOutputStream(file);
            byte[] data = new byte[DEFAULT_BUFFER_SIZE];
            int len = 0;
            // read returns -1 only at end of stream. Only the len bytes actually read are written,
            // so a short final read does not copy stale buffer contents.
            while ((len = input.read(data, 0, DEFAULT_BUFFER_SIZE)) != -1) {
                os.write(data, 0, len);
            }
            os.close();
            input.close();

        } catch (Exception e) {
            Log.e("IOUtils", "writeFileFromInputStream failed: " + file, e);
        }
    }

    public static byte[] readByteArrayFromInputStream(InputStream is) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            byte[] data = new byte[DEFAULT_BUFFER_SIZE];
            int len = 0;
            while ((len = is.read(data, 0, DEFAULT_BUFFER_SIZE)) != -1) {
                os.write(data, 0, len);
            }
            // On success the whole content is returned. On an IOException the method falls through
            // to null, and both streams are still closed by the finally block.
            return os.toByteArray();
        } catch (IOException e) {
            Log.getStackTraceString(e);
        } finally {
            safeClose(os);
            safeClose(is);
        }

        return null;
    }
    // ==========关闭流

    /**
     * Close closeable and while ignore the possible exception.
     *
     * @param closeable closeable
     */
    public static void safeClose(Closeable closeable) {
        // Null is allowed so callers can close streams that were never opened.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                Log.getStackTraceString( e);
            }
        }
    }
}
