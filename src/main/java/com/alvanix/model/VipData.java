/*
 * Holds a user's VIP and SVIP membership data and answers whether it is active, expired or close
 * to expiry. Flag checks read int codes (vip 1 or 2, topup 1) and the vipStr text. Expiry checks
 * parse the end-time string through getVipFormatDate or getSVipFormatDate, trying slash separators
 * first and dashes second, and compare the result with the current time. The day-window checks
 * call the plain expiry check first, which also makes sure the end string is non-empty before it
 * is parsed.
 */
package com.alvanix.model;

import android.text.TextUtils;
import android.util.Pair;

import com.alvanix.utils.DateTimeUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: vip
 */

public class VipData implements Serializable{

    /**
     * Text that isSVip compares with SVIP, independent of the vip int code.
     */
    private String vipStr;
    private String vipStarttime;
    /**
     * End times are strings and are parsed on each expiry check; the accepted forms use / or -
     * separators, with or without an HH:mm:ss part.
     */
    private String vipEndtime;
    private String svipStarttime;
    private String svipEndtime;

    /**
     * Membership code: isVip accepts only 1, and isAllVip accepts 1 or 2.
     */
    private int vip;
    /**
     * isTopup is true only when this is 1.
     */
    private int topup;
    private String level;
    private String level_img;
    private String level_head_img;
    private String days;

    private String svip_level_img;
    private String vip_level_img;

    public String getSvipStarttime() {
        return svipStarttime;
    }

    public void setSvipStarttime(String svipStarttime) {
        this.svipStarttime = svipStarttime;
    }

    public String getSvipEndtime() {
        return svipEndtime;
    }

    public void setSvipEndtime(String svipEndtime) {
        this.svipEndtime = svipEndtime;
    }

    public String getSvip_level_img() {
        return svip_level_img;
    }

    public void setSvip_level_img(String svip_level_img) {
        this.svip_level_img = svip_level_img;
    }

    public String getVip_level_img() {
        return vip_level_img;
    }

    public void setVip_level_img(String vip_level_img) {
        this.vip_level_img = vip_level_img;
    }

    public String getVipStr() {
        return vipStr;
    }

    public void setVipStr(String vipStr) {
        this.vipStr = vipStr;
    }

    public String getVipStarttime() {
        return vipStarttime;
    }

    public void setVipStarttime(String vipStarttime) {
        this.vipStarttime = vipStarttime;
    }

    public String getVipEndtime() {
        return vipEndtime;
    }

    public void setVipEndtime(String vipEndtime) {
        this.vipEndtime = vipEndtime;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getTopup() {
        return topup;
    }

    public void setTopup(int topup) {
        this.topup = topup;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Normalises the level label: empty or null gives LV0, a bare 5 becomes LV5, and LV5 is
     * returned unchanged.
     */
    public String getLevelStr() {
        if (TextUtils.isEmpty(level))
            return "LV0";
        if (!level.startsWith("LV"))
            return "LV"+level;
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public String getLevel_head_img() {
        return level_head_img;
    }

    public void setLevel_head_img(String level_head_img) {
        this.level_head_img = level_head_img;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * Leaves out the SVIP start and end times and both level image fields.
     */
    @Override
    public String toString() {
        return "VipData{" +
                "vipStr='" + vipStr + '\'' +
                ", vipStarttime='" + vipStarttime + '\'' +
                ", vipEndtime='" + vipEndtime + '\'' +
                ", vip='" + vip + '\'' +
                ", topup='" + topup + '\'' +
                ", level='" + level + '\'' +
                ", level_img='" + level_img + '\'' +
                ", level_head_img='" + level_head_img + '\'' +
                ", days='" + days + '\'' +
                '}';
    }

    /**
     * Only vip code 1 counts here; isAllVip also accepts 2.
     */
    public boolean isVip() {
        return this.vip == 1;
    }

    /**svip或vip**/
    public boolean isAllVip() {
        // Both 1 and 2 count; 0 or any other code returns false.
        return this.vip == 2 || this.vip == 1;
    }

    public boolean isTopup() {
        return this.topup == 1;
    }

    /**
     * Reads vipStr, not the vip code, so its answer can differ from isAllVip. The comparison
     * ignores case, so svip also counts.
     */
    public boolean isSVip() {
        if(TextUtils.isEmpty(vipStr))
            return false;
        return "SVIP".equalsIgnoreCase(vipStr);
    }

    /**vip是否过期**/
    public boolean isVipOutDate() {

        // No end time means expired. This early return also keeps vipEndtime non-null for
        // getVipFormatDate, which calls contains on it.
        if (TextUtils.isEmpty(this.vipEndtime))
            return true;

        // The slash form is tried first, and a non-null date ends the check here.
        Pair<Date,Boolean> datePair = getVipFormatDate("/");
        Date vipDate = datePair.first;
        boolean isAllTime = datePair.second;

        Date date1;
        // For a date-only end time, the current time is also cut to today's midnight. On the end
        // day both values are midnight and equal, so that whole day already counts as expired.
        if (isAllTime) {
            date1 = DateTimeUtil.string2Date(DateTimeUtil.date2String(System.currentTimeMillis(),"yyyy/MM/dd 00:00:00"),"yyyy/MM/dd 00:00:00");
        } else {
            date1 = new Date(System.currentTimeMillis());
        }

        if (vipDate != null) {
            // Expired when now is at or after the end, and still valid only when now is strictly
            // before it. Example: a full end time one second ahead gives false.
            return !(date1.getTime() < vipDate.getTime());
        }

        // Reached when the slash form was absent or gave no date; the dash form is tried the same
        // way.
        Pair<Date,Boolean> datePair2 = getVipFormatDate("-");
        Date vipDate2 = datePair2.first;
        boolean isAllTime2 = datePair2.second;

        Date date2;
        if (isAllTime2) {
            date2 = DateTimeUtil.string2Date(DateTimeUtil.date2String(System.currentTimeMillis(),"yyyy-MM-dd 00:00:00"),"yyyy-MM-dd 00:00:00");
        } else {
            date2 = new Date(System.currentTimeMillis());
        }

        // If the dash form also gives no date, the result is true, so an end time that cannot be
        // read counts as expired.
        return !(vipDate2 != null && date2.getTime() < vipDate2.getTime());
    }

    public boolean isVipOutDateSVip(){

        // Same steps as isVipOutDate, applied to svipEndtime through getSVipFormatDate; an empty
        // or null SVIP end means expired.
        if (TextUtils.isEmpty(this.svipEndtime))
            return true;

        Pair<Date,Boolean> datePair = getSVipFormatDate("/");
        Date vipDate = datePair.first;
        boolean isAllTime = datePair.second;

        Date date1;
        if (isAllTime) {
            date1 = DateTimeUtil.string2Date(DateTimeUtil.date2String(System.currentTimeMillis(),"yyyy/MM/dd 00:00:00"),"yyyy/MM/dd 00:00:00");
        } else {
            date1 = new Date(System.currentTimeMillis());
        }

        if (vipDate != null) {
            return !(date1.getTime() < vipDate.getTime());
        }

        Pair<Date,Boolean> datePair2 = getSVipFormatDate("-");
        Date vipDate2 = datePair2.first;
        boolean isAllTime2 = datePair2.second;

        Date date2;
        if (isAllTime2) {
            date2 = DateTimeUtil.string2Date(DateTimeUtil.date2String(System.currentTimeMillis(),"yyyy-MM-dd 00:00:00"),"yyyy-MM-dd 00:00:00");
        } else {
            date2 = new Date(System.currentTimeMillis());
        }

        return !(vipDate2 != null && date2.getTime() < vipDate2.getTime());

    }

    /**vip是否快过期（足够时间）**/
    public boolean isVipOutDate(int day) {
        // An expired or missing end returns false, so only an active membership can be near
        // expiry. This also keeps vipEndtime non-null for the parsing below.
        if (isVipOutDate())
            return false;

        Pair<Date,Boolean> datePair = getVipFormatDate("/");
        Date formatVipDate = datePair.first;
        boolean isAllTime = datePair.second;
        if (formatVipDate != null) {
            Date currentDate;
            if (isAllTime) {
                currentDate = DateTimeUtil.string2Date(DateTimeUtil.date2String(System.currentTimeMillis(),"yyyy/MM/dd 00:00:00"),"yyyy/MM/dd 00:00:00");
            } else {
                currentDate = new Date(System.currentTimeMillis());
            }
            // Whole days between the end and now, rounded down. Example: an end 3 days and 5 hours
            // ahead gives 3, so day 3 returns true and day 2 returns false.
            long delValue = Math.abs(formatVipDate.getTime() - currentDate.getTime());
            long inter = delValue / (1000L * 60 * 60 * 24);
            return inter <= day;
        }

        // Dash form, used when the slash form gave no date.
        Pair<Date,Boolean> datePair2 = getVipFormatDate("-");
        Date formatVipDate2 = datePair2.first;
        boolean isAllTime2 = datePair2.second;
        if (formatVipDate2 != null) {
            Date currentDate;
            if (isAllTime2) {
                currentDate = DateTimeUtil.string2Date(DateTimeUtil.date2String(System.currentTimeMillis(),"yyyy-MM-dd 00:00:00"),"yyyy-MM-dd 00:00:00");
            } else {
                currentDate = new Date(System.currentTimeMillis());
            }
            long delValue = Math.abs(formatVipDate2.getTime() - currentDate.getTime());
            long inter = delValue / (1000L * 60 * 60 * 24);
            return inter <= day;
        }

        return false;
    }

    public boolean isVipOutDateSVip(int day) {
        // Works like isVipOutDate(int) but on svipEndtime, with the same day arithmetic and the
        // same false result for an expired or missing SVIP end.
        if (isVipOutDateSVip())
            return false;

        Pair<Date,Boolean> datePair = getSVipFormatDate("/");
        Date formatVipDate = datePair.first;
        boolean isAllTime = datePair.second;
        if (formatVipDate != null) {
            Date currentDate;
            if (isAllTime) {
                currentDate = DateTimeUtil.string2Date(DateTimeUtil.date2String(System.currentTimeMillis(),"yyyy/MM/dd 00:00:00"),"yyyy/MM/dd 00:00:00");
            } else {
                currentDate = new Date(System.currentTimeMillis());
            }
            long delValue = Math.abs(formatVipDate.getTime() - currentDate.getTime());
            long inter = delValue / (1000L * 60 * 60 * 24);
            return inter <= day;
        }

        Pair<Date,Boolean> datePair2 = getSVipFormatDate("-");
        Date formatVipDate2 = datePair2.first;
        boolean isAllTime2 = datePair2.second;
        if (formatVipDate2 != null) {
            Date currentDate;
            if (isAllTime2) {
                currentDate = DateTimeUtil.string2Date(DateTimeUtil.date2String(System.currentTimeMillis(),"yyyy-MM-dd 00:00:00"),"yyyy-MM-dd 00:00:00");
            } else {
                currentDate = new Date(System.currentTimeMillis());
            }
            long delValue = Math.abs(formatVipDate2.getTime() - currentDate.getTime());
            long inter = delValue / (1000L * 60 * 60 * 24);
            return inter <= day;
        }

        return false;

    }

    /**
     * Returns the parsed end time and whether it was date-only. Without splitStr in the string the
     * pair is (null, false), so the caller moves on to the other separator. Callers treat a null
     * date as no match.
     */
    private Pair<Date,Boolean> getVipFormatDate(String splitStr) {
        if (this.vipEndtime.contains(splitStr)) {
            boolean isAllTime;
            Date date;
            // A bare yyyy/MM/dd is exactly 10 characters and takes the date-only branch, with
            // midnight appended. Adding a space and HH:mm:ss makes 19 characters and takes the
            // full branch.
            if (this.vipEndtime.length() > 10) {
                isAllTime = false;
                date = DateTimeUtil.string2Date(this.vipEndtime,"yyyy"+splitStr+"MM"+splitStr+"dd HH:mm:ss");
            } else {
                isAllTime = true;
                date = DateTimeUtil.string2Date(this.vipEndtime + " 00:00:00","yyyy"+splitStr+"MM"+splitStr+"dd 00:00:00");
            }
            return new Pair<>(date,isAllTime);
        }
        return new Pair<>(null,false);
    }

    /**
     * Parses svipEndtime the same way getVipFormatDate parses vipEndtime.
     */
    private Pair<Date,Boolean> getSVipFormatDate(String splitStr) {
        if (this.svipEndtime.contains(splitStr)) {
            boolean isAllTime;
            Date date;
            if (this.svipEndtime.length() > 10) {
                isAllTime = false;
                date = DateTimeUtil.string2Date(this.svipEndtime,"yyyy"+splitStr+"MM"+splitStr+"dd HH:mm:ss");
            } else {
                isAllTime = true;
                date = DateTimeUtil.string2Date(this.svipEndtime + " 00:00:00","yyyy"+splitStr+"MM"+splitStr+"dd 00:00:00");
            }
            return new Pair<>(date,isAllTime);
        }
        return new Pair<>(null,false);
    }

}
