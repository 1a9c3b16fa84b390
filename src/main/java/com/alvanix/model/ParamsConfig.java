/*
 * Keeps app-wide settings in public static mutable fields, plus two instance timestamps with
 * accessors. init reports whether the child-mode night window applies right now. It reads the
 * saved child password through PreferencesUtil and returns false unless the password has exactly
 * four characters. It then formats the current time as HH:mm and returns true only from 22:00
 * through 05:59 or at exactly 06:00. The static fields are shared by every caller in the process
 * and no lock guards them.
 */
package com.alvanix.model;

import android.content.Context;
import android.text.TextUtils;

import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.DateTimeUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 配置
 */

public class ParamsConfig implements Serializable {

    /**记录用户的uid**/
    public static String userUid = "";
    /**儿童时间弹框**/
    public static boolean isInnerChildTime = false;

    /**登录弹框今日不再显示**/
    public static long LoginCurrentTimeLong  = 60;
    /**
     * Per-instance value, separate from the static LoginCurrentTimeLong; only its getter, setter
     * and toString use it.
     */
    private long LoginCurrentTime;

    /**购买vip今日不再显示**/
    public static long VipCurrentTimeLong  = 60 * 3;
    private long VipCurrentTime;

    public static boolean userLoginState = true;
    public static boolean isVip = true;
    /**考虑到当播放未完全退出时当其它弹框到来时不触发打开**/
    public static boolean isAtThePlayMusicDetail = false;
    /**是否开启低音播放**/
    public static boolean isLowMusicPlay = true;
    /**记录用户本次是否计费**/
    public static boolean isClickItemPlay = false;
    /**播放记录专用**/
    public static boolean isMusicDialog = false;
    /**播放页面正在播放专用**/
    public static boolean isMusicPlayPage = false;
    /**是否处于播放状态**/
    public static boolean isMusicPlayIng;
    /**儿童模式解锁时间**/
    public static int childModelTime = 40;
    /**用户标记是否显示**/
    public static boolean isShowed = false;
    /**是否为测试用户主动点击过查看样片**/
    public static boolean isTestUserPrompt = true;

    public static boolean init(Context context) {

        String pwd = PreferencesUtil.getChildPwd(context);
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        // An empty password has already returned false here; any other length, such as 3 or 6
        // characters, also means child mode is not set.
        if (pwd.length() != 4) {
            return false;
        }

        boolean flag = false;

        // The first two characters of this string give the hour, and the prefix checks below test
        // it.
        String time = DateTimeUtil.date2String(new Date(),"HH:mm");

        if (time.startsWith("22")
                || time.startsWith("23")
                || time.startsWith("24")
                || time.startsWith("00")
                || time.startsWith("01")
                || time.startsWith("02")
                || time.startsWith("03")
                || time.startsWith("04")
                || time.startsWith("05")
                || time.startsWith("06")) {
            flag = true;
        }

        // Overrides the prefix match above: within the 06 hour only 06:00 stays true. So 06:01
        // gives false, while 05:59 gave true.
        if (time.startsWith("06")){
            if (time.equals("06:00")){
                flag = true;
            } else {
                flag = false;
            }
        }

        return flag;

    }

    public long getLoginCurrentTime() {
        return LoginCurrentTime;
    }

    public void setLoginCurrentTime(long loginCurrentTime) {
        LoginCurrentTime = loginCurrentTime;
    }

    public long getVipCurrentTime() {
        return VipCurrentTime;
    }

    public void setVipCurrentTime(long vipCurrentTime) {
        VipCurrentTime = vipCurrentTime;
    }

    @Override
    public String toString() {
        // Prints only the two instance fields; none of the static settings appear.
        return "{" +
                "LoginCurrentTime=" + LoginCurrentTime +
                ", VipCurrentTime=" + VipCurrentTime +
                '}';
    }
}
