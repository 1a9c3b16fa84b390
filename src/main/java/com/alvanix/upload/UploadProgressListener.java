/*
 * Callback reporting upload progress as a current amount against a total.
 */
package com.alvanix.upload;

/**
 * 上传进度回调
 */

public interface UploadProgressListener {
    void onProgress(long current, long total);
}
