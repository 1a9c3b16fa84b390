/*
 * A download as LitePal stores it: the URL given at creation, the save path, a state kept as an
 * enum ordinal, and two int types.
 */
package com.alvanix.download;

import com.alvanix.listeners.HttpDownOnNextListener;

import org.litepal.crud.DataSupport;

/**
 * A file download (a LitePal row): its URL, where it is saved and how far it got.
 */
public class DownInfo extends DataSupport {
    private long id;
    private String url;
    private String savePath;
    /** DownState ordinal */
    private int stateInte;
    private int fileType;
    private int downType;
    /**
     * Marked transient, so Java serialization skips it; HttpDownManager reads it each time
     * startDown runs.
     */
    private transient HttpDownOnNextListener listener;

    public DownInfo(String url) {
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public DownState getState() {
        // Indexes DownState.values() by the stored ordinal: 0 is START and 1 is FINISH. An unset
        // field is 0, so it reads as START. Any value out of range throws
        // ArrayIndexOutOfBoundsException.
        return DownState.values()[stateInte];
    }

    public void setState(DownState state) {
        this.stateInte = state.ordinal();
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public HttpDownOnNextListener getListener() {
        return listener;
    }

    public void setListener(HttpDownOnNextListener listener) {
        this.listener = listener;
    }
}
