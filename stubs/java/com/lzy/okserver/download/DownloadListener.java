// Stand-in for OkServer's DownloadListener (com.lzy.okserver.download.DownloadListener): a
// ProgressListener of a downloaded File, registered on a DownloadTask under its tag.
package com.lzy.okserver.download;

import com.lzy.okserver.ProgressListener;

import java.io.File;

public abstract class DownloadListener implements ProgressListener<File> {
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }
}
