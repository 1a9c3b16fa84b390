/*
 * Reports download progress as bytes read, total length and a completion flag.
 */
package com.alvanix.download;

public interface DownloadProgressListener  {
    void update(long bytesRead, long contentLength, boolean done);
}
