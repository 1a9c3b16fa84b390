package com.alvanix.config;

import com.alvanix.api.HostConstants;

/**
 * App-wide settings; the web pages are served by the app's server (see HostConstants).
 */
public class AppConfig {

    /** "http://" or "https://", as the server setting names it */
    public static final String APP_API_HEAD = HostConstants.SERVER.substring(0, HostConstants.SERVER.indexOf("://") + 3);
    /** host:port */
    public static String APP_API_HOST = HostConstants.APP_API_HOST;

    /** 用户协议 */
    public static final String APP_FUWU = HostConstants.SERVER + "/agreement.html";
    /** 隐私政策 */
    public static final String APP_YINSI = HostConstants.SERVER + "/privacy.html";
    /** 充值协议 */
    public static final String APP_CHONGZHI_XIEYI = HostConstants.SERVER + "/recharge_agreement.html";
    /** DJ认证说明 */
    public static final String APP_DJ_ACCREDITATION_DESC_URL = HostConstants.SERVER + "/dj_accreditation.html";

    /** whether the user has agreed to the agreement and privacy policy */
    public static boolean APP_IS_AGREE_USER = false;
    /** true: user_detailv2, false: user_detail */
    public static boolean isTestApi = false;
    /** users the server marks isTel == 1 must bind a phone */
    public static boolean isNeedTelAuth = true;
    /**
     * Starts false, and nothing in this class sets it.
     */
    public static boolean hideUPAN = false;

    /** the floating player view: when it was shown, its top and its type */
    public static long showFloatViewTime = 0;
    /**
     * Both start at 0; like every static here, they last only as long as the process.
     */
    public static int showFloatViewTop = 0;
    public static int showFloatViewType = 0;
}
