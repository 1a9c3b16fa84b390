/*
 * Stores one playback queue entry as a LitePal DataSupport row: a track id together with the id,
 * type and position of its source, each read and written through a plain accessor.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport lets LitePal persist the four private fields as columns; Serializable
 * allows an entry to be passed by Java serialization.
 */
public class PlaybackQueue extends DataSupport implements Serializable {

    private long trackid;
    private long sourceid;
    private int sourcetype;
    private int sourceposition;

    public long getTrackid() {
        return trackid;
    }

    public void setTrackid(long trackid) {
        this.trackid = trackid;
    }

    public long getSourceid() {
        return sourceid;
    }

    public void setSourceid(long sourceid) {
        this.sourceid = sourceid;
    }

    public int getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(int sourcetype) {
        this.sourcetype = sourcetype;
    }

    public int getSourceposition() {
        return sourceposition;
    }

    public void setSourceposition(int sourceposition) {
        this.sourceposition = sourceposition;
    }

    @Override
    public String toString() {
        return "PlaybackQueue{" +
                "trackid=" + trackid +
                ", sourceid=" + sourceid +
                ", sourcetype=" + sourcetype +
                ", sourceposition=" + sourceposition +
                '}';
    }
}
