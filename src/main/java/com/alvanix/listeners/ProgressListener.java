/*
 * Callback that receives a progress count, a total and a done flag.
 */
package com.alvanix.listeners;

/**
 * @Description: Progress监听
 */

public interface ProgressListener {

    public void onProgress(long progress, long total, boolean done);
}
