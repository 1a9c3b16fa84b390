/*
 * Records one play event as a LitePal DataSupport row holding a song id and a timeplayed value,
 * both longs set and read unchanged.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class RecentHistory extends DataSupport implements Serializable{


    private long songid;
    private long timeplayed;

    public long getSongid() {
        return songid;
    }

    public void setSongid(long songid) {
        this.songid = songid;
    }

    public long getTimeplayed() {
        return timeplayed;
    }

    public void setTimeplayed(long timeplayed) {
        this.timeplayed = timeplayed;
    }

    @Override
    public String toString() {
        // Prints both longs unquoted, for example songid=7, timeplayed=0 when unset.
        return "RecentHistory{" +
                "songid=" + songid +
                ", timeplayed=" + timeplayed +
                '}';
    }
}
