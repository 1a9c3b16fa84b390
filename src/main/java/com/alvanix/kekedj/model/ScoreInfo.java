/*
 * score stays text; addtime is a long of seconds, so multiply it by 1000 before building a Date,
 * e.g. 1000 becomes 1000000 ms.
 */
package com.alvanix.kekedj.model;

/**
 * One entry of the points log (user_getMoneys lists); addtime is in unix seconds.
 */
public class ScoreInfo {

    private String score;
    private String typeName;
    private long addtime;

    public String getScore() {
        return score;
    }

    public String getTypeName() {
        return typeName;
    }

    public long getAddtime() {
        return addtime;
    }
}
