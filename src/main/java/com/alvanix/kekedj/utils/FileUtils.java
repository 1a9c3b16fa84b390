/*
 * Static helpers for app storage and image saving. getCacheDir picks a cache subfolder on external
 * storage when it is mounted, else in internal cache. isDiskAvailable, getDiskAvailableSize and
 * existsSdcard measure free space under the SD card music folder. getFileOrDirSize and copy work
 * on plain files. Bitmaps are saved through saveImageToGallery, then the three-argument
 * saveAndroid10, then the six-argument one. That last method writes a JPEG and makes it known to
 * the gallery. getAppDefaultPathForVersion and isAndroid10 both switch on API level 29, so the
 * default folder and the gallery step change together.
 */
package com.alvanix.kekedj.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alvanix.BaseFrameWorkApplication;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.log.VLog;
import com.alvanix.utils.SDCardUtil;
import com.alvanix.utils.StringHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtils {

    // 建议缓存大小不小于10M.
    private static final int MIN_SDCARD_CACHE_SIZE = 10;

    private FileUtils() {
    }

    /**
     * 获取缓存目录下的子目录, 有SD卡时使用外部缓存目录, 否则使用内部缓存目录
     *
     * @param dirName 子目录名, 为空时使用默认名
     * @return 缓存子目录, 无法创建时返回null
     */
    public static File getCacheDir(String dirName) {

        try {
            File appCacheDir;
            // A null or empty name falls back to the fixed default folder name, so callers passing
            // "" all share one folder.
            if (StringHelper.isEmpty(dirName)) {
                dirName = "beihaizip";
            }

            // getExternalCacheDir can return null even when storage is mounted, so a path under
            // the SD card music root is built by hand as a fallback.
            if (existsSdcard()) {
                File externalCacheDir = KeKeDJApplication.getContext()
                        .getExternalCacheDir();
                if (null == externalCacheDir) {
                    appCacheDir = new File(SDCardUtil.getMusicFile(),
                            "Android/data/"
                                    + KeKeDJApplication.getContext()
                                    .getPackageName() + "/cache/"
                                    + dirName);
                } else {
                    appCacheDir = new File(externalCacheDir, dirName);
                }
            } else {
                appCacheDir = new File(KeKeDJApplication.getContext()
                        .getCacheDir(), dirName);
            }

            // Failure to create the folder yields null rather than a path that does not exist, so
            // callers must null-check the result.
            if (false == appCacheDir.exists()) {
                if (false == appCacheDir.mkdirs()) {
                    return null;
                }
            }
            return appCacheDir;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Also reached when any step above throws, for example when the application context is not
        // yet available.
        return null;
    }

    /**
     * 检测SDCard可用空间是否大于10m.
     */
    public static boolean isDiskAvailable() {
        // 10 * 1024 * 1024 = 10485760 bytes, which still fits in an int. The check is strictly
        // greater, so exactly 2560 free blocks of 4096 bytes (10485760) returns false. With no SD
        // card the size is 0, which also gives false.
        return getDiskAvailableSize() > MIN_SDCARD_CACHE_SIZE * 1024 * 1024;
    }

    /**
     * 计算sdcard 上的剩余空间.
     */
    @SuppressWarnings("deprecation")
    public static long getDiskAvailableSize() {
        if (!existsSdcard())
            return 0;
        File path = SDCardUtil.getMusicFile();
        StatFs stat = new StatFs(path.getAbsolutePath());
        // Block size and count are read separately and multiplied as longs below, so large volumes
        // do not overflow.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();

        return availableBlocks * blockSize;
    }

    /**
     * 判断SDCard是否存在
     */
    public static Boolean existsSdcard() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取 文件或目录大小
     */
    public static long getFileOrDirSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        // A plain file reports its own length; only directories recurse.
        if (!file.isDirectory()) {
            return file.length();
        }

        long length = 0;
        File[] list = file.listFiles();
        // Unreadable folders are counted as 0, so the total can be smaller than the real disk
        // usage.
        if (list != null) { // listFiles 可能返回null
            for (File item : list) {
                length += getFileOrDirSize(item);
            }
        }

        return length;
    }

    /**
     * 复制文件
     * 
     * @param srcFilePath
     * @param dstFilePath
     * @return 是否复制成功
     */
    public static boolean copy(String srcFilePath, String dstFilePath) {
        File srcFile = new File(srcFilePath);
        // A missing source returns false before anything at the destination is touched.
        if (!srcFile.exists()) {
            return false;
        }

        File dstFile = new File(dstFilePath);
        // Whatever already exists at the destination is removed first, so a failed copy leaves no
        // old file behind there.
        IOUtil.deleteFileOrDir(dstFile);

        File dstFolder = dstFile.getParentFile();
        if (!dstFolder.exists()) {
            if (!dstFolder.mkdirs()) {
                return false;
            }
        }

        boolean result = false;
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(dstFile);
            IOUtil.copy(in, out);
            // Set only after the whole stream copy returns without throwing; any Throwable leaves
            // the result false.
            result = true;
        } catch (Throwable t) {
            VLog.d("" + t.getMessage(), t + "");
        } finally {
            // Both streams are closed in finally, whether the copy succeeded or failed, including
            // when opening the output threw.
            IOUtil.closeQuietly(in);
            IOUtil.closeQuietly(out);
        }

        return result;
    }

    public static File getAppDefaultPathForVersion() {
        // From API 29 on, the folder is inside the app-specific Pictures directory. Below that, it
        // sits at the root of external storage.
        if (Build.VERSION.SDK_INT >= 29) {
            return new File(BaseFrameWorkApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)+"/"+"KeKeDJ");
        } else {
            return new File(Environment.getExternalStorageDirectory() + "/KeKeDJ");
        }
    }


    public static boolean saveImageToGallery(Context context, Bitmap bmp, boolean recycle){
        if (bmp == null) {
            return false;
        }
        // 80 is passed as the JPEG quality on the 0 to 100 scale of Bitmap.compress. No target
        // file or folder is given, so the default folder and a timestamp name are used.
        return saveAndroid10(bmp, recycle, 80);
    }

    public static boolean saveAndroid10(Bitmap saveBitmap, boolean recycle, int format) {
        if (saveBitmap == null) {
            return false;
        }
        return saveAndroid10(saveBitmap, recycle, format, null, null, "");
    }

    public static boolean saveAndroid10(Bitmap saveBitmap, boolean bRecycled, int formatInt,
                                        File fullFile, File dirFile, String uncodeName) {

        if (saveBitmap == null) {
            try {
                if (bRecycled && saveBitmap != null
                        && !saveBitmap.isRecycled()) {
                    saveBitmap.recycle();
                    saveBitmap = null;
                }
            } catch (Exception e) {
            }
            return false;
        }

        // Starts true and is cleared by any failing write or gallery step. The return value is
        // this flag, or false when an outer exception occurs.
        boolean bSaveSuccessful = true;
        File savePath = null;
        String filename = "";
        try {

            // With an explicit target the file is written exactly there. If that target is an
            // existing file, its own name replaces the generated one for the gallery entry.
            if (fullFile != null) {
                if (!TextUtils.isEmpty(uncodeName)) {
                    filename = uncodeName + ".jpg";
                } else {
                    filename = System.currentTimeMillis() + ".jpg";
                }

                if (fullFile.isDirectory() && !fullFile.exists()) {
                    fullFile.mkdirs();
                }
                if (fullFile.isFile()) {
                    filename = fullFile.getName();
                }
                savePath = fullFile;
            } else {
                // Name rule: uncodeName "cover" gives "cover.jpg"; an empty name gives the current
                // time in milliseconds plus ".jpg".
                if (TextUtils.isEmpty(uncodeName)) {
                    filename = System.currentTimeMillis() + ".jpg";
                } else {
                    filename = uncodeName + ".jpg";
                }
                // Without a folder the version-dependent default is used and created if missing.
                if (dirFile == null) {
                    dirFile = FileUtils.getAppDefaultPathForVersion();
                }
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                savePath = new File(dirFile, filename);
            }
            // On API 29 and above, the file is written and then also inserted into MediaStore, in
            // addition to the scan broadcast used on older versions.
            if (isAndroid10()){//大于等于android 10，作用域存储
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(savePath);
                    saveBitmap.compress(Bitmap.CompressFormat.JPEG,
                            formatInt, out);
                    out.flush();
                } catch (Exception e) {
                    bSaveSuccessful = false;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                            out = null;
                        } catch (Exception e) {
                        }
                    }
                }
                // The gallery insert and broadcast run only after a successful write, so a
                // half-written file is never registered.
                if (bSaveSuccessful) {
                    try {
                        String path;
                        if (fullFile != null) {
                            path = savePath.getAbsolutePath();
                        } else {
                            path = savePath.getAbsolutePath();
                        }

                        // insertImage reads the file at this path and adds it to the shared image
                        // collection under filename. An exception here turns the whole result into
                        // false even though the file was written.
                        MediaStore.Images.Media.insertImage(BaseFrameWorkApplication.getContext().getContentResolver(),
                                path, filename, null);

                        Uri uri = Uri.fromFile(savePath);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        BaseFrameWorkApplication.getContext().sendBroadcast(intent);

                    } catch (Exception e) {
                        bSaveSuccessful = false;
                        e.printStackTrace();
                    }
                }
                try {
                    // The bitmap is recycled only when the caller asked for it; it must not be
                    // used afterwards.
                    if (bRecycled && !saveBitmap.isRecycled()) {
                        saveBitmap.recycle();
                        saveBitmap = null;
                    }
                } catch (Exception e) {
                }
                return bSaveSuccessful;
            }else {//小于android10，通过绝对路创建文件
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(savePath);
                    saveBitmap.compress(Bitmap.CompressFormat.JPEG,
                            formatInt, out);
                    out.flush();
                } catch (Exception e) {
                    bSaveSuccessful = false;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                            out = null;
                        } catch (Exception e) {
                        }
                    }
                }

                // Below API 29, the scan broadcast alone makes the new file visible to gallery
                // apps.
                if (bSaveSuccessful) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(savePath));
                    BaseFrameWorkApplication.getContext().sendBroadcast(intent);
                }
                try {
                    if (bRecycled && !saveBitmap.isRecycled()) {
                        saveBitmap.recycle();
                        saveBitmap = null;
                    }
                } catch (Exception e) {
                }
                return bSaveSuccessful;
            }
        } catch (Exception e) {
            // Reached when path setup throws, for example when a folder cannot be resolved. The
            // bitmap is still recycled below if requested.
            bSaveSuccessful = false;
        }
        try {
            if (bRecycled && saveBitmap != null && !saveBitmap.isRecycled()) {
                saveBitmap.recycle();
                saveBitmap = null;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isAndroid10(){
        // API level 29 is Android 10.
        if(Build.VERSION.SDK_INT>=29){
            return true;
        }else{
            return false;
        }
    }
}
