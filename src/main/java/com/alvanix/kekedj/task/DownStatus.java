/*
 * Intent extra keys and integer result codes that DownloadApkSync returns from doInBackground and
 * switches on in onPostExecute.
 */
package com.alvanix.kekedj.task;

/**
 * 下载的状态码等
 */
public class DownStatus
{
    public static final String KEY_DOWN_URL = "downloadUrl";
    public static final String KEY_DOWN_SIZE = "downloadsize";

    // 下载中
    public static final int DOWN_ING = 11111;
    // 下载成功
    public static final int DOWN_SUCCEED = 2222;
    // 下载异常
    public static final int DOWN_ERROR = 3333;
    /**
     * These reuse the HTTP status numbers themselves, unlike the four-digit codes above.
     */
    public static final int DOWN_ERROR_400 = 400;
    public static final int DOWN_ERROR_404 = 404;
    public static final int DOWN_ERROR_500 = 500;
    // 下载成功后直接安装
    public static final int APK_INSTALL = 444;

}
