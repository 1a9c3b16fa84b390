/*
 * Extracts each zip entry below one root folder, refusing names that resolve outside it, creating
 * folders as needed and streaming file contents through one shared 8 KB buffer.
 */
package com.alvanix.kekedj.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    /**
     * Unpacks a zip stream into the folder outDir (made when missing). The stream is closed at
     * the end.
     */
    public static void unzip(InputStream in, String outDir) throws IOException {
        File root = new File(outDir);
        root.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            byte[] buffer = new byte[8 * 1024];
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                // Canonical paths resolve ".." and links, so an entry such as "../x" lands outside
                // root and throws before anything is written.
                String rootPath = root.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // The separator suffix stops a root "out" from matching "out2/file"; an entry
                // resolving to root itself is allowed.
                if (!targetPath.equals(rootPath) && !targetPath.startsWith(rootPath + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parents are made because a file entry may come before, or without, its folder
                // entry.
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // A file already at that path is overwritten; zip.read returns -1 at the end of
                // the current entry, not of the whole archive.
                try (FileOutputStream out = new FileOutputStream(target)) {
                    int len;
                    while ((len = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
