/*
 * Read-only id and name pair; Serializable so it can travel inside its CateInfo, which is
 * Serializable too.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;

/**
 * Sub-option of a category option (CateInfo.genre).
 */
public class Genre implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
