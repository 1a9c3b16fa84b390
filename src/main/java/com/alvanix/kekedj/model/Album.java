package com.alvanix.kekedj.model;

import java.io.Serializable;

/**
 * Album item of the PlayManager callback onAlbumListPrepared; Song keeps one as albumObj.
 */
public class Album implements Serializable {
}
