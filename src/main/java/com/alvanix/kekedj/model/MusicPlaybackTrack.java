/*
 * Set once by the constructor, with only getters after that. sourceType tells whether sourceId
 * names an artist, album or playlist, or NA for none, and it converts to and from the stored int
 * through IdType.mId and getTypeById.
 */
package com.alvanix.kekedj.model;

/**
 * One saved entry of the play queue: the track id, where it came from and its position there.
 */
public class MusicPlaybackTrack {

    private long id;
    private long sourceId;
    private TimberUtils.IdType sourceType;
    private int sourcePosition;

    public long getId() {
        return id;
    }

    public long getSourceId() {
        return sourceId;
    }

    public TimberUtils.IdType getSourceType() {
        return sourceType;
    }

    public int getSourcePosition() {
        return sourcePosition;
    }

    public MusicPlaybackTrack(long id, long sourceId, TimberUtils.IdType sourceType, int sourcePosition) {
        this.id = id;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.sourcePosition = sourcePosition;
    }
}
