/*
 * count is the server's total, not data.size(), so it can be larger than the page held in data.
 */
package com.alvanix.kekedj.model;

import java.util.List;

/**
 * Data of message_getMsg: the total count and one page of comments.
 */
public class CommentBean {

    private int count;
    private List<CommentInfo> data;

    public int getCount() {
        return count;
    }

    public List<CommentInfo> getData() {
        return data;
    }
}
