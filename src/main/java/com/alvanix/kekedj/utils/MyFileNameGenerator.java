/*
 * Supplies the video cache with one file name per URL.
 */
package com.alvanix.kekedj.utils;

import com.danikula.videocache.file.FileNameGenerator;

/**
 * Names a cached file after its url without the query string (a changing token does not start
 * a new cache file), keeping the file's extension.
 */
public class MyFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // An extension counts only if it comes after the last slash and is at most five characters
        // including its dot. So song.mp3 keeps .mp3, while a dot in a folder name gives no
        // extension.
        String extension = dot > slash && path.length() - dot <= 5 ? path.substring(dot) : "";
        return Integer.toHexString(path.hashCode()) + extension;
    }
}
