/*
 * Chooses which runtime permissions to request or check, based on the platform API level. A static
 * initializer fills the permission sets once, when the class loads. The getters pick a set with
 * isAndroid13 and copy it into an array through getPPArr, while the check methods test one
 * representative permission per version branch. checkAndSendNotification either starts the
 * notification permission request or runs the given callback at once, and it is an instance
 * method, unlike the rest.
 */
package com.alvanix.utils;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.collection.ArraySet;

import java.util.Iterator;
import java.util.Set;

public class PermissionParams {
    /**
     * 读取、访问外部存储
     */
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    /**
     * 向外部存储写数据
     */
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * 相机
     */
    public static final String CAMERA = "android.permission.CAMERA";
    /**
     * android 13存储权限
     */
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    /**
     * android 13存储权限
     */
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    /**
     * android 13存储权限
     */
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";



    /**
     * 读取外部媒体的权限(sdk 33及之后使用)
     */
    private static final Set<String> STORAGE_PERMISSIONS_33_AFTER = new ArraySet<>();
    /**
     * Holds CAMERA plus the three media read permissions; its media entries are copied from
     * STORAGE_PERMISSIONS_33_AFTER in the static block.
     */
    private static final Set<String> STORAGE_PERMISSIONS_33_AFTER_CAMERA = new ArraySet<>();
    /**
     * 写入外部存储和相机权限(sdk 33之前使用)
     */
    private static final Set<String> STORAGE_PERMISSIONS_33_BEFORE_CAMERA = new ArraySet<>();
    /**
     * 写入读取外部存储的权限(sdk 33之前使用)
     */
    private static final Set<String> STORAGE_PERMISSIONS_33_BEFORE = new ArraySet<>();
    /**
     * 写入外部存储的权限(sdk 33之前使用)
     */
    private static final Set<String> STORAGE_PERMISSIONS_33_WRITE = new ArraySet<>();

    static {
        STORAGE_PERMISSIONS_33_BEFORE.add(READ_EXTERNAL_STORAGE);
        STORAGE_PERMISSIONS_33_BEFORE.add(WRITE_EXTERNAL_STORAGE);
        STORAGE_PERMISSIONS_33_WRITE.add(WRITE_EXTERNAL_STORAGE);
        STORAGE_PERMISSIONS_33_AFTER.add(READ_MEDIA_AUDIO);//android 13存储权限
        STORAGE_PERMISSIONS_33_AFTER.add(READ_MEDIA_VIDEO);//android 13存储权限
        STORAGE_PERMISSIONS_33_AFTER.add(READ_MEDIA_IMAGES);//android 13存储权限
        STORAGE_PERMISSIONS_33_BEFORE_CAMERA.add(CAMERA);//相机
        STORAGE_PERMISSIONS_33_BEFORE_CAMERA.add(WRITE_EXTERNAL_STORAGE);
        STORAGE_PERMISSIONS_33_AFTER_CAMERA.add(CAMERA);//相机
        // addAll copies the set's contents as they stand at this moment, so it must follow the
        // three media adds above; placed earlier, this set would hold only CAMERA.
        STORAGE_PERMISSIONS_33_AFTER_CAMERA.addAll(STORAGE_PERMISSIONS_33_AFTER);
    }


    /**
     * 判断当前sdk版本号大于等于29
     */
    public static boolean isAndroid10() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid13() {
        // Greater than S_V2 (32) means API 33 or newer, the same range that SDCardUtil.isAndroid33
        // tests with >= TIRAMISU.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2;
    }
    /**
     * 获取全局读取文件权限
     */
    public static String[] getStoragePermissionsWrite() {
        // From API 33 the three media read permissions take the place of WRITE_EXTERNAL_STORAGE;
        // on API 30, for example, the result is the one-element array holding only the write
        // permission.
        if (isAndroid13()){
            return getPPArr(STORAGE_PERMISSIONS_33_AFTER);//android 13存储权限
        }
        return getPPArr(STORAGE_PERMISSIONS_33_WRITE);
    }
    /**
     * 获取全局读取文件权限new String[]包含相机
     */
    public static String[] getStoragePermissionsWriteCamera() {
        if (isAndroid13()){
            return getPPArr(STORAGE_PERMISSIONS_33_AFTER_CAMERA);//android 13存储权限
        }
        return getPPArr(STORAGE_PERMISSIONS_33_BEFORE_CAMERA);
    }
    /**
     * 获取相机
     */
    public static String[] getStoragePermissionsCamera() {
        // Not version-dependent; each call builds a new one-element array.
        return new String[]{CAMERA};
    }
    /**
     * Set转成数组
     * @param permissionsWrite 权限set
     * @return 返回String数组
     */
    public static String[] getPPArr(Set<String> permissionsWrite){
        // The array is sized from size() and filled in iteration order, which for ArraySet may
        // differ from the order of the add calls; an empty set gives an empty array, and a null
        // set throws NullPointerException at size().
        String[] permissionArr = new String[permissionsWrite.size()];
        Iterator<String> iterator = permissionsWrite.iterator();
        int i = 0;//定义下角标
        while (iterator.hasNext()) {
            permissionArr[i] = iterator.next();
            i++;
        }
        return permissionArr;
    }
    /**
     * 判断权限
     */
    public static boolean checkSelfPermission(Activity activity) {
        // On API 33 and newer only READ_MEDIA_IMAGES is tested, so true does not show that the
        // audio and video permissions requested with it were granted.
        if (isAndroid13()) {
            return activity.checkSelfPermission(READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 to 32, WRITE_EXTERNAL_STORAGE stands for storage access;
            // Activity.checkSelfPermission exists only from API 23, which is why this branch is
            // guarded.
            return activity.checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            // Below API 23 permissions are granted at install time, so no runtime check is made.
            return true;
        }
    }

    /**
     * 判断权限(包含相机)
     */
    public static boolean checkSelfPermissionCamera(Activity activity) {
        // Both permissions must be granted for true; the media side again rests on
        // READ_MEDIA_IMAGES alone.
        if (isAndroid13()) {
            return activity.checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission(READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * 动态权限校验
     *
     * @param activity 授权Activity
     * @param callback 成功回调方法
     */
    public void checkAndSendNotification(Activity activity, Runnable callback) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions run the
        // callback straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManager manager = activity.getSystemService(NotificationManager.class);
            // When notifications are off, the request starts with code 2 and the method returns
            // without running the callback; the caller's permission-result handling must start the
            // action again. Code 2 differs from the KeyUtils request codes.
            if (!manager.areNotificationsEnabled()) {
                activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        2);
                return;
            }
            callback.run();
        } else {
            callback.run();
        }
    }
}
