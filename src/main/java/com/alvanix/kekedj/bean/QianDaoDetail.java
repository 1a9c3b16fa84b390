/*
 * A read-only entry parsed from a response. Its text, time and score are kept as strings, and its
 * type is an int.
 */
package com.alvanix.kekedj.bean;

/**
 * One entry of the points history (score_jifen). type 1 is a gain, any other a spend.
 */
public class QianDaoDetail {

    private String content;
    private String addtime;
    private int type;
    private String score;

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getType() {
        return type;
    }

    public String getScore() {
        return score;
    }
}
