/*
 * Holds shared constants: integer request codes that tag permission and settings requests so their
 * results can be told apart, and string keys for values such as user profile fields, location,
 * player state and notification data. The class has no methods and no state; every member is a
 * public static final constant that callers read directly. Changing a string value changes the key
 * that every reader and writer shares.
 */
package com.alvanix.utils;

/**
 * Every member here is a compile-time constant, so its value is inlined into calling classes;
 * after changing a value, rebuild every class that refers to it.
 */
public class KeyUtils {
    public static final String  APP_PERMISSION_HUAWEI = "huawei";
    /**
     * 请求码
     */
    public static final int REQUEST_CODE=9101;
    /**
     * The six request codes 9101, 100, 101, 110, 300 and 9100 are all different, so a result
     * callback can branch on the code alone; a new code must not reuse any of them.
     */
    public static final int REQUEST_CODE_PERMISSION_SD=100;//sd卡请求码
    public static final int REQUEST_CODE_PERMISSION_OTHER=101;//其他项
    public static final int REQUEST_CODE_PERMISSION_OTHER_110=110;//其他项
    public static final int REQUEST_CODE_SETTING=300; // 跳转到权限设置界面
    public static final int REQUEST_CODE_WRITE_SETTINGS = 9100; //  修改系统设置权限page request_code
    /**
     * 网址
     * */
    public static final String WEBVIEW_URL = "WEBVIEW_URL";
    /**
     * 在APP内页面跳转传的参数
     * */
    public static final String MESSAGE = "MESSAGE";
    /**
     * 页面界面
     * */
    public static final String PAGE = "PAGE";
    /**
     * 推送TOKEN
     */
    public static final String XGTOKEN = "xgToken";
    /**
     * For these keys the string value equals the constant name, so a stored entry can be found by
     * either.
     */
    public final static String CITY = "CITY"; // 所在城市
    public final static String CITY_ADDRESS = "CITY_ADDRESS";
    public final static String LATITUDE = "LATITUDE";// 纬度
    public final static String LONGITUDE = "LONGITUDE";// 经度

    /**
     * USER, MOBILE and PASSWORD are separate from USER_ACCOUNT, USER_MOBILE and USER_PASSWORD; the
     * strings differ, so a value written under one is never found under the other.
     */
    public final static String USER = "USER";
    public final static String MOBILE = "MOBILE";
    public final static String PASSWORD = "PASSWORD";

    public final static String PHPSESSID = "PHPSESSID";

    /**
     * These four keys use lowercase values, unlike the uppercase keys around them, so anything
     * that matches by string must use the exact value.
     */
    public final static String IS_START_WAP = "is_start_wap";
    public static final String IS_MUSIC_CACHE = "is_music_cache";
    public static final String IS_MUSIC_SYSTEM_FLOAT = "is_music_system_float";
    public static final String IS_MUSIC_VIP = "is_music_vip";
    /**
     * 用户相关信息
     */
    public final static String USER_ID = "USER_ID";                   //userId
    public final static String USER_TOKEN = "USER_TOKEN";                   //token
    public final static String USER_NICKNAME = "USER_NICKNAME";       //nickname
    public final static String USER_SEX = "USER_SEX";               //性别  男：1 ; 女：2
    public final static String USER_BIRTH_DAY = "USER_BIRTH_DAY";
    public final static String USER_INTRODUCE = "USER_INTRODUCE";         //个人介绍
    public final static String USER_AVATAR = "USER_AVATAR";      //头像
    /**
     * USER_AVATAR_S has its own string, so it names a separate entry from USER_AVATAR even though
     * both carry the same comment.
     */
    public final static String USER_AVATAR_S = "USER_AVATAR_S";      //头像
    public final static String USER_FULL_ADDRESS = "USER_FULL_ADDRESS";         //详细地址
    public final static String USER_COIN = "USER_COIN";         //余额
    public final static String USER_DJID = "USER_DJID";
    public final static String USER_ISDJ = "USER_ISDJ";         //是不是dj  0表示没有 ，1表示有
    public final static String USER_KB = "USER_KB";         //音乐币
    public final static String USER_POINTS = "USER_POINTS";         //积分
    public final static String USER_WORKNUM = "USER_WORKNUM";//作品数

    public static final String USER_VIP_DATE = "USER_VIP_DATE";

    public final static String USER_SCORE = "USER_SCORE";//翼币

    public final static String USER_MUSICCOUNT = "USER_MUSICCOUNT";
    /**
     * The value is "USER_LEVEL", not "USER_LEVEL_DJ"; code that matches by string must use the
     * value, and no other key here may reuse "USER_LEVEL" without colliding with this one.
     */
    public final static String USER_LEVEL_DJ = "USER_LEVEL";// 音乐人等级
    public final static String USER_LEVEL_VIP = "USER_LEVEL_VIP";// VIP等级
    public final static String USER_ORIGINALCOUNT = "USER_ORIGINALCOUNT";
    public final static String USER_COMMENTCOUNT = "USER_COMMENTCOUNT";//评论数
    public final static String USER_COLLECTOUNT = "USER_COLLECTOUNT";//收藏作品

    public final static String SET_TEL = "SET_TEL";             //设置电话号码
    public final static String SET_PWD = "SET_PWD";
    public final static String USER_ACCOUNT = "USER_ACCOUNT";
    public final static String USER_PASSWORD = "USER_PASSWORD";

    //用户地址
    public final static String USER_ADDRESS = "USER_ADDRESS";      //详细地址

    //个人信息BEAN
    public final static String USER_AREA = "USER_AREA";                  //辖区名称
    public final static String USER_CITY_ID = "USER_CITY_ID";
    public final static String USER_PROVINCE_ID = "USER_PROVINCE_ID";
    public final static String USER_AREA_ID = "USER_AREA_ID";

    //协议缓存
    public final static String USER_ALLOW = "USER_ALLOW";          //调用一次传一次
    /*
     * 是否实名认证
     */
    public final static String USER_IDENTTIFY = "USER_IDENTTIFY";
    /*
     * 是否实名true 同意
     */
    public final static String USER_ALLOWME = "USER_ALLOWME";
    //导航图标  类型 名称
    public final static String USER_DEPARTMENT = "USER_DEPARTMENT";
    //身份证
    public final static String USER_CARDIDE = "USER_CARDIDE";
    //姓名
    public final static String USER_TRUE_NAME = "USER_TRUE_NAME";
    //邮箱
    public final static String USER_EMAIL = "USER_EMAIL";
    //手机号
    public final static String USER_MOBILE = "USER_MOBILE";
    //vip等级
    public final static String USER_VIPDATA = "USER_VIPDATA";

    //重启App
    public final static String ISRESTART = "ISRESTART";
    //存储HtmlTextSize
    public final static String HTMLTEXTSIZE = "HtmlTextSize";
    //是否需要网络缓存  不缓存false
    public final static String ISNEEDCACHEFALSE = "isNeedCache=false";
    /**
     * Notification keys: each value equals its constant name.
     */
    public final static String NOTIFICATION_ID = "NOTIFICATION_ID";
    public final static String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
    public final static String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
    public final static String NOTIFICATION_SOUND = "NOTIFICATION_SOUND";
    public final static String NOTIFICATION_VIBRATE = "NOTIFICATION_VIBRATE";
    public final static String NOTIFICATIONABLE = "NOTIFICATIONABLE";
    /**
     * This value is mixed case, unlike the neighbouring keys, so matching must use it exactly.
     */
    public final static String XIEDAIINTENT = "xiedaiIntent";
    public final static String GIFT_CONFIG = "GIFT_CONFIG";
    /**
     * The value drops the KEY_ prefix that the constant name carries.
     */
    public static final String KEY_LOCATION_BEAN = "LOCATION_BEAN";
    /**
     * 播放器
     * */
    public static final String PLAYLIST = "PLAYLIST";// 当前播放列表
    public static final String PLAYSONG = "PLAYSONG";// 当前播放音乐
    /**
     * PLAYPOSITION and PLAYPPROGRESS carry the same comment but are distinct strings, so they name
     * two separate entries.
     */
    public static final String PLAYPOSITION = "PLAYPOSITION";// 当前播放音乐进度
    public static final String PLAYPDURATION = "PLAYPDURATION";// 当前播放音乐时间长度
    public static final String PLAYPPROGRESS = "PLAYPPROGRESS";// 当前播放音乐进度
    public static final String USER_INVITE_QR_CODE_URL = "USER_INVITE_QR_CODE_URL";
    public static final String USER_INVITE_OPEN = "USER_INVITE_OPEN";
    public static final String APP_VERSION_NAME = "APP_VERSION_NAME";

}
