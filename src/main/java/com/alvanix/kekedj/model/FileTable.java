/*
 * Row kept by LitePal for each download. Equality and hashing use file_id alone, so contains and
 * remove on a list or set find a download by file_id even when id, url, tag or status differ.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * LitePal row of one file for DownloadService. file_id is the item's id (Song.getCustomId()); two
 * rows with the same file_id are the same download. tag is the list position reported back in the
 * broadcasts.
 */
public class FileTable extends DataSupport implements Serializable {

    private long id;
    private String file_id;
    private String fileName;
    private String url;
    /**
     * Stored as text and only ever written here; DownloadTask sizes its ranges from the file on
     * disk, not from this.
     */
    private String length;
    private int tag;
    private int down_status;

    /**
     * Kept so LitePal can create rows by reflection.
     */
    public FileTable() {
    }

    /**
     * Sets the identity fields only; url and tag, which DownloadTask reads, are set through their
     * setters afterwards.
     */
    public FileTable(long id, String file_id, String fileName) {
        this.id = id;
        this.file_id = file_id;
        this.fileName = fileName;
    }

    public long getId() {
        return id;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setDown_status(int down_status) {
        this.down_status = down_status;
    }

    /**
     * Same file_id, same download.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileTable)) {
            return false;
        }
        String other = ((FileTable) o).file_id;
        // Two rows with a null file_id count as equal, which matches hashCode returning 0 for
        // null.
        return file_id == null ? other == null : file_id.equals(other);
    }

    @Override
    public int hashCode() {
        return file_id == null ? 0 : file_id.hashCode();
    }
}
