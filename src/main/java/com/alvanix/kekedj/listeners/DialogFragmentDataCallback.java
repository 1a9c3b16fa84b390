/*
 * Getter and setter pair through which comment text is read and written.
 */
package com.alvanix.kekedj.listeners;

public interface DialogFragmentDataCallback {
    String getCommentText();

    void setCommentText(String s);
}
