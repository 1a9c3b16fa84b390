/*
 * Empties a folder recursively. Subfolders are emptied before they are deleted, because deleting a
 * folder only succeeds when it is empty. Failed deletes are ignored.
 */
package com.alvanix.utils;

import java.io.File;

public class Utils {
    /** deletes everything inside the folder, keeping the folder */
    public static void cleanDirectory(File dir) throws java.io.IOException {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                cleanDirectory(f);
            }
            f.delete();
        }
    }
}
