/*
 * Resolves directories for music, pictures, downloads, video and cache files, switching on API
 * level and external storage state. From API 33 the music, pictures and storage-root getters
 * return app-specific directories: the typed external files directory when the storage state is
 * MEDIA_MOUNTED, otherwise the internal files directory. Below 33 they return the shared external
 * storage root. Every lookup goes through GlobalAppComponent.getContext(), so that context must be
 * set before any method here is called, and each call re-evaluates the choice.
 */
package com.alvanix.utils;

import android.os.Build;
import android.os.Environment;

import java.io.File;

public class SDCardUtil {

    /**
     * True for API 33 and newer, the same range as PermissionParams.isAndroid13.
     */
    public static boolean isAndroid33() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * 获取音乐保存目录，Android 33起按外部存储是否挂载选择应用私有目录
     */

    public static File getMusicFile(){
        // For example, API 34 with storage mounted gives the app's external Music directory, API
        // 34 unmounted gives the internal files directory with no Music subfolder, and API 30
        // gives the shared storage root itself.
        if (isAndroid33()){
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                System.out.println("挂载");
                return getExternalFilesDirMusic();
            }else {
                return getFilesDir();
            }
        }else {
            return Environment.getExternalStorageDirectory();
        }
    }
    /**
     * 获取音乐保存路径的绝对路径
     */
    public static String getMusicFileAbsolutePath(){
        // getExternalFilesDir can return null when shared storage is unavailable, and the call
        // here would then throw NullPointerException.
        return getMusicFile().getAbsolutePath();
    }
    /**
     * 获取音乐保存路径
     */
    public static String getMusicFilePath(){
        return getMusicFile().getPath();
    }
    /**
     * Android 33 获取音乐保存路径
     */
    public static File getExternalFilesDirMusic() {
         // The platform creates this directory when needed, and the app needs no storage
         // permission to use it.
         return GlobalAppComponent.getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
    }


    /**
     * Android33重写获取根目录的方法
     */
    public static File getExternalStorageDirectory(){
        // Same branches as getSDCardPath: the app's external Downloads directory when mounted, the
        // internal files directory when not, and the shared storage root below API 33.
        if (isAndroid33()){
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                return GlobalAppComponent.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            }else {
                return GlobalAppComponent.getContext().getFilesDir();
            }
        }else {
            return Environment.getExternalStorageDirectory();
        }
    }
    /**
     * 获取设备内部的存储空间
     * SD卡的路径，Android 33起改用应用私有目录
     */
    public static File getSDCardPath() {
        if (isAndroid33()){
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                return GlobalAppComponent.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            }else {
                return GlobalAppComponent.getContext().getFilesDir();
            }
        }else {
            return Environment.getExternalStorageDirectory();
        }
    }
    /**
     *  权限：以下方法不需要任何权限，因为它们访问的目录特定于您的应用。
     *  返回所有共享/外部存储设备上应用专属的音乐目录的绝对路径。
     *  但是，如果共享存储不可用，可能返回null。
     */
    private static File[] getExternalFilesDirsMusic() {
        // Returns one entry per storage volume, and an entry can be null for a volume that is not
        // available.
        return GlobalAppComponent.getContext().getExternalFilesDirs(Environment.DIRECTORY_MUSIC);
    }

    /**
     * 获取Pictures存储路径的路径
     * Android 33起按外部存储是否挂载选择应用私有图片目录或内部文件目录。
     */
    public static File getPicturesFile() {
        // Below API 33 this returns the shared storage root, not a Pictures folder; from 33 on it
        // gives the same result as getPicturesFileAndroid33.
        if (isAndroid33()){
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                return getExternalFilesDirPictures();
            }else {
                return getFilesDirPictures();
            }
        }else {
            return Environment.getExternalStorageDirectory();
        }
    }
    public static File getPicturesFileAndroid33() {
        // No API-level check here, so callers get the app-specific picture location on any
        // version.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return getExternalFilesDirPictures();
        }else {
            return getFilesDirPictures();
        }
    }

    /**
     * 外部存储上应用专属的图片目录的绝对路径。
     */
    public static File getExternalFilesDirPictures() {
        return GlobalAppComponent.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }
    /**
     * 绝对路径存储图片(私有目录)
     * 内部存储上应用的文件目录。
     */
    public static File getFilesDirPictures() {
        // Same directory as getFilesDir, with no Pictures subfolder.
        return GlobalAppComponent.getContext().getFilesDir();
    }

    public static File getFilesDir() {
        return GlobalAppComponent.getContext().getFilesDir();
    }
    /**
     * 绝对路径数组
     * 不需要存储权限
     * 所有外部存储设备上应用专属的图片目录的绝对路径。
     */
    public static File[] getExternalFilesDirsPictures() {
        return GlobalAppComponent.getContext().getExternalFilesDirs(Environment.DIRECTORY_PICTURES);
    }
    /**
     * 绝对路径
     * 不需要存储权限
     * 外部存储上应用专属的DCIM（相机拍的照）目录的绝对路径。
     */
    public static File getExternalFilesDirDCIM() {
        return GlobalAppComponent.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
    }
    /**
     * 绝对路径数组
     * 不需要存储权限
     * 所有外部存储设备上应用专属的DCIM（相机拍的照）目录的绝对路径。
     */
    public static File[] getExternalFilesDirsDCIM() {
        return GlobalAppComponent.getContext().getExternalFilesDirs(Environment.DIRECTORY_DCIM);
    }
    /**
     * 绝对路径(视频用)
     * 不需要存储权限
     * 外部存储上应用专属的视频目录的绝对路径。
     */
    public static File getExternalFilesDirMovies() {
        return GlobalAppComponent.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    }
    /**
     * 绝对路径数组(存储多个视频用)
     * 不需要存储权限
     * 所有外部存储设备上应用专属的视频目录的绝对路径。
     */
    public static File[] getExternalFilesDirsMovies() {
        return GlobalAppComponent.getContext().getExternalFilesDirs(Environment.DIRECTORY_MOVIES);
    }


    /**
     * 临时存储：
     * 外部存储已挂载时返回应用专属的外部缓存目录，否则返回内部缓存目录。
     * 此方法不需要任何权限来读取或写入返回的路径。
     */
    public static File getExternalCacheDir() {
        // Any storage state other than MEDIA_MOUNTED, such as MEDIA_MOUNTED_READ_ONLY, falls back
        // to the internal cache directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return GlobalAppComponent.getContext().getExternalCacheDir();
        }else {
            return GlobalAppComponent.getContext().getCacheDir();
        }
    }
    public static File getDataDir() {
        // Context.getDataDir is available only from API 24.
        return GlobalAppComponent.getContext().getDataDir();
    }
    public static File[] getExternalCacheDirs() {
        // One entry per storage volume, possibly null for volumes that are not available.
        return GlobalAppComponent.getContext().getExternalCacheDirs();
    }
    public static File getCodeCacheDir() {
        return GlobalAppComponent.getContext().getCodeCacheDir();
    }
    public static File getObbDir() {
        return GlobalAppComponent.getContext().getObbDir();
    }

}
