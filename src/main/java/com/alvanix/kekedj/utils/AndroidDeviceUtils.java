/*
 * Static holder for device and app information: each getter reads a Build value, the device model
 * from DeviceUtils or the package's version name, stores it in the matching public static field
 * and returns it. Only getAppVersionName depends on init having stored a Context first.
 */
package com.alvanix.kekedj.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;

public class AndroidDeviceUtils {

    /**
     * Set only by init; if it is still null, getAppVersionName hits a NullPointerException,
     * catches it and returns the field's previous value.
     */
    public static Context context;

    public static String versionName;    //应用版本号

    public static String androidID; //唯一设备号
    public static String IMEI; //唯一设备号

    public static String phoneProducer;    //手机生产厂商
    public static String phoneModel;    //手机型号
    public static String androidUuidID; //唯一设备号
    public static String mSerial; //唯一设备号
    public static String phoneName; //设备名称
    public static String systemVersion; //系统版本号
    public static String SDKVersion; //系统SDK版本号

    /**
     * 以下成员变量必须初始化才能使用
     *
     * @param context
     */
    public static void init(Context context) {
        AndroidDeviceUtils.context = context;
    }

    /**
     * 获取手机生产厂商
     *
     * @return
     */
    public static String getPhoneProducer() {
        phoneProducer = Build.BRAND;
        return phoneProducer;
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getPhoneModel() {
        phoneModel = Build.MODEL;
        return phoneModel;
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getPhoneName() {
        phoneName = DeviceUtils.getModel();
        return phoneName;
    }

    /**
     * 获取系统版本号
     *
     * @return
     */
    public static String getSystemVersion() {
        systemVersion = Build.VERSION.RELEASE;
        return systemVersion;
    }

    public static String getSDKVersion() {
        // Build.VERSION.SDK is the API level as a string, for example "30".
        SDKVersion = Build.VERSION.SDK;
        return SDKVersion;
    }

    /**
     * 获取应用版本名(清单文件中的)
     *
     * @return
     */
    public static String getAppVersionName() {
        // A null or empty version name returns "", and on an exception the method prints it and
        // returns whatever versionName held before, which is null if it was never set.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
