/*
 * Matches file names case-insensitively against a fixed list of audio extensions; the dir argument
 * is never read.
 */
package com.alvanix.kekedj.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

/**
 * Accepts the audio files of a folder by their extension.
 */
public class ScanMusicFilenameFilter implements FilenameFilter {
    private static final String[] EXTENSIONS = {".mp3", ".m4a", ".aac", ".wav", ".flac", ".ogg", ".wma", ".ape"};

    @Override
    public boolean accept(File dir, String name) {
        // Locale.US keeps the lowering the same on any device language, so "SONG.MP3" matches
        // ".mp3".
        String lower = name.toLowerCase(Locale.US);
        for (String extension : EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
