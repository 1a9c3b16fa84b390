/*
 * Keeps the signed-in user's profile and a set of per-user flags in SharedPreferences, on top of
 * the app-wide helpers it inherits. saveUser writes UserInfo fields into a file named after the
 * package plus "_userinfo", getUser reads them back into a new UserInfo with fixed defaults, and
 * clearUser resets part of them along with the static login fields in ParamsConfig. The per-user
 * helpers (child password, play time, like prompt, gift and points tip flags, user prompt) each
 * open a file whose name ends in the uid that getUser currently returns. Because of that, each of
 * these helpers reads the stored profile first, and its file changes whenever USER_ID changes.
 */
package com.alvanix.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alvanix.model.GiftPopupConfig;
import com.alvanix.model.ParamsConfig;
import com.alvanix.model.UserInfo;
import com.alvanix.model.VipData;
import com.alvanix.utils.StringHelper;

/****************************************************************
 * 概要说明	:  偏好设置的工具类
 *****************************************************************/
public class PreferencesUtil extends PreferencesUtils {
    public static final String pre_scan_music_where = "pre_scan_music_where";

    /**
     * 保存用户的信息
     */
    public static void saveUser(Context context, UserInfo user, boolean isSaveToken) {
        // A null context returns without writing anything.
        if (context == null) {
            return;
        }
        Context mContext = context.getApplicationContext();
        // Every profile reader and writer here builds this same "_userinfo" file name; a different
        // name would make getUser fall back to its defaults.
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_userinfo", Context.MODE_MULTI_PROCESS);
        if (StringHelper.notNull(sp)) {
            SharedPreferences.Editor editor = sp.edit();
            // With a null user the editor is still committed, but with no changes, so the stored
            // profile stays as it was.
            if (user != null) {
                // A null popup becomes the JSON text "null", which getGiftPopupConfig parses back
                // to null.
                editor.putString("GIFT_CONFIG", new Gson().toJson(user.getPopup()));
                editor.putInt("SET_TEL", user.getSetTel());
                editor.putInt("SET_PWD", user.getSetPwd());
                editor.putString("USER_ID", user.getUid());
                // Null or empty values are written as "" so the key always holds a string and
                // replaces any older user's value.
                if (!StringHelper.isEmpty(user.getNickname())) {
                    editor.putString("USER_NICKNAME", user.getNickname());
                } else {
                    editor.putString("USER_NICKNAME", "");
                }
                editor.putInt("USER_GENDER", user.getSex());
                if (!StringHelper.isEmpty(user.getIntroduce())) {
                    editor.putString("USER_INTRODUCE", user.getIntroduce());
                } else {
                    editor.putString("USER_INTRODUCE", "");
                }
                if (!TextUtils.isEmpty(user.getPhoto())) {
                    editor.putString("USER_AVATAR", user.getPhoto());
                } else {
                    editor.putString("USER_AVATAR", "");
                }
                if (!TextUtils.isEmpty(user.getInviter_qr_code())) {
                    editor.putString("USER_INVITE_QR_CODE_URL", user.getInviter_qr_code());
                } else {
                    editor.putString("USER_INVITE_QR_CODE_URL", "");
                }
                editor.putInt("USER_INVITE_OPEN", user.getInviter_open());
                editor.putInt("USER_ALLOW", user.getFollow_num());
                editor.putInt("USER_ALLOWME", user.getFans_num());
                editor.putInt("USER_COLLECTOUNT", user.getCollect_num());
                // Stored as JSON; getUser parses it back only when the stored text is non-empty.
                String vipData = new Gson().toJson(user.getVipData());
                editor.putString("USER_VIPDATA", vipData);
                if (!StringHelper.isEmpty(user.getTelephone())) {
                    editor.putString("USER_MOBILE", user.getTelephone());
                } else {
                    editor.putString("USER_MOBILE", "");
                }
                editor.putInt("USER_ISDJ", user.getIsdj());
                editor.putInt("USER_LEVEL", user.getDJLevel());
                // When isSaveToken is false the stored token is left as it was, so a profile
                // refresh can keep the current session token.
                if (isSaveToken) {
                    editor.putString("USER_TOKEN", user.getToken());
                }
                editor.putInt("USER_ISTEL", user.getIsTel());
                editor.putString("USER_POINTS", user.getScore());
                if (!StringHelper.isEmpty(user.getPassword())) {
                    editor.putString("USER_PASSWORD", user.getPassword());
                } else {
                    editor.putString("USER_PASSWORD", "");
                }
            }
            // commit writes synchronously, so a getUser call right after this returns the new
            // values.
            editor.commit();
        }
    }

    public static UserInfo getVisitorUser(Context context) {
        // The context is not used; the visitor profile carries only uid "1", which
        // getShareUrlByUidURL puts into the test template.
        UserInfo user = new UserInfo();
        user.setUid("1");
        return user;
    }

    public static GiftPopupConfig getGiftPopupConfig(Context context) {
        // An absent key yields "", which Gson turns into null, so callers can receive null as well
        // as a parsed config.
        GiftPopupConfig popupConfig = null;
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_userinfo", Context.MODE_MULTI_PROCESS);
        String config = sp.getString("GIFT_CONFIG", "");
        popupConfig = new Gson().fromJson(config, GiftPopupConfig.class);
        return popupConfig;
    }

    public static String getShareUrlByUidURL(Context context, String url, String testUrl, String onlineUrl) {
        // Every occurrence of url inside the chosen template is replaced by a uid. Example: url
        // "{uid}", onlineUrl "s?u={uid}" and stored uid "42" give "s?u=42" for a logged-in user,
        // while a logged-out user gets testUrl filled with "1".
        if (isNotLogin(context, false, "")) {
            String uid = getVisitorUser(context).getUid();
            return testUrl.replace(url, uid);
        } else {
            String uid = getUser(context).getUid();
            return onlineUrl.replace(url, uid);
        }
    }

    /**
     * @param context
     * @return 返回用户信息
     */
    public static UserInfo getUser(Context context) {
        UserInfo user = new UserInfo();
        // A null context yields an empty UserInfo rather than null, so this method never returns
        // null.
        if (context == null) {
            return user;
        }
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_userinfo", Context.MODE_MULTI_PROCESS);
        // The popup config comes from a second lookup of the same file through getGiftPopupConfig.
        GiftPopupConfig popupConfig = PreferencesUtil.getGiftPopupConfig(context);
        user.setPopup(popupConfig);
        user.setSetTel(sp.getInt("SET_TEL", 0));
        user.setSetPwd(sp.getInt("SET_PWD", 0));
        // "-1" is returned when no user was saved and is also what clearUser writes, so per-user
        // file names end in "_-1" in both cases.
        user.setUid(sp.getString("USER_ID", "-1"));
        user.setNickname(sp.getString("USER_NICKNAME", ""));
        user.setSex(sp.getInt("USER_GENDER", 0));
        user.setIntroduce(sp.getString("USER_INTRODUCE", ""));
        user.setPhoto(sp.getString("USER_AVATAR", ""));
        user.setInviter_open(sp.getInt("USER_INVITE_OPEN", 0));
        user.setInviter_qr_code(sp.getString("USER_INVITE_QR_CODE_URL", ""));
        user.setFollow_num(sp.getInt("USER_ALLOW", 0));
        user.setFans_num(sp.getInt("USER_ALLOWME", 0));
        user.setCollect_num(sp.getInt("USER_COLLECTOUNT", 0));
        String vipData = sp.getString("USER_VIPDATA", "");
        // With no stored VIP JSON the field keeps whatever UserInfo sets by default.
        if (!TextUtils.isEmpty(vipData)) {
            user.setVipData(new Gson().fromJson(vipData, VipData.class));
        }
        user.setTelephone(sp.getString("USER_MOBILE", ""));
        user.setIsTel(sp.getInt("USER_ISTEL", 0));
        user.setDJLevel(sp.getInt("USER_LEVEL", 0));
        user.setIsdj(sp.getInt("USER_ISDJ", 0));
        // Defaults to "0" when never written, but clearUser writes "", so after clearing this
        // returns "".
        user.setScore(sp.getString("USER_POINTS", "0"));
        user.setToken(sp.getString("USER_TOKEN", ""));
        user.setPassword(sp.getString("USER_PASSWORD", ""));
        return user;
    }

    /**
     * 清除用户信息
     */
    public static void clearUser(Context context) {
        // The static login fields are reset before the null-context check, so they change even
        // when no file is touched.
        ParamsConfig.userLoginState = false;
        ParamsConfig.isVip = false;
        ParamsConfig.userUid = "";
        if (context == null) {
            return;
        }
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_userinfo", Context.MODE_MULTI_PROCESS);
        // Only the keys listed below are reset; nickname, avatar, mobile, gift config, SET_TEL and
        // SET_PWD keep their last values. USER_KB is written here but getUser does not read it.
        if (StringHelper.notNull(sp)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("USER_ID", "-1");
            editor.putInt("USER_GENDER", 0);
            editor.putString("USER_INTRODUCE", "");
            editor.putInt("USER_INVITE_OPEN", 0);
            editor.putString("USER_INVITE_QR_CODE_URL", "");
            editor.putInt("USER_ALLOW", 0);
            editor.putInt("USER_ALLOWME", 0);
            editor.putInt("USER_COLLECTOUNT", 0);
            editor.putString("USER_KB", "0");
            editor.putString("USER_VIPDATA", "");
            editor.putInt("USER_ISDJ", 0);
            editor.putInt("USER_LEVEL", 0);
            editor.putInt("USER_ISTEL", 0);
            editor.putString("USER_TOKEN", "");
            editor.putString("USER_PASSWORD", "");
            editor.putString("USER_POINTS", "");
            editor.commit();
        }
        // These calls run after USER_ID was committed as "-1", so their getUser lookup resolves
        // the files suffixed with "-1"; any exception they throw is ignored and clearing
        // continues.
        try {
            PreferencesUtil.setChildPwd(context, "");
        } catch (Exception e) {
        }
        try {
            PreferencesUtil.setLikePrompt(context, 0);
        } catch (Exception e) {
        }
    }

    /**
     * @param context
     * @return 检测用户是否登录
     */
    public static boolean isNull(Context context) {
        // getUser never returns null, so the result depends on isLogin() and on whether
        // StringHelper.isEmail accepts the token.
        UserInfo user = getUser(context);
        if (user == null) {
            return true;
        }
        if (user.isLogin()) {
            return true;
        }
        if (StringHelper.isEmail(user.getToken())) {
            return true;
        }
        return false;
    }

    public static boolean isLogin(Context context, boolean isTip, String msg) {
        // A null context counts as not logged in.
        if (context == null)
            return false;
        // Logged in means isNotLogin() is false and the token is non-empty; each getUser call
        // re-reads the profile file.
        if (getUser(context).isNotLogin() || TextUtils.isEmpty(getUser(context).getToken())) {
            if (isTip) {
                // An empty msg falls back to the built-in prompt text.
                Toast.makeText(context, TextUtils.isEmpty(msg) ? "重新登录后操作！" : msg,
                        Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    public static boolean isNotLogin(Context context, boolean isTip, String msg) {
        // Returns the exact negation of isLogin for the same stored state, including true for a
        // null context.
        if (context == null)
            return true;
        if (getUser(context).isNotLogin() || TextUtils.isEmpty(getUser(context).getToken())) {
            if (isTip) {
                Toast.makeText(context, TextUtils.isEmpty(msg) ? "重新登录后操作！" : msg,
                        Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    public static void setChildPwd(Context context, String inputPwd) {
        // The file name ends in the current uid, so each user has a separate child password.
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_child_" + PreferencesUtil.getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        sp.edit().putString("inputPwd", inputPwd).commit();
        // Any value that is not exactly four characters, including "", also resets the play time
        // to 0. Example: "123" is saved and play time becomes 0, while "1234" leaves play time as
        // it was.
        if (TextUtils.isEmpty(inputPwd) || inputPwd.length() != 4) {
            PreferencesUtil.setPlayTime(context, 0);
        }
    }

    public static String getChildPwd(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_child_" + PreferencesUtil.getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        // Returns "" when no password was ever stored for this uid.
        String pwd = sp.getString("inputPwd", "");
        return pwd;
    }

    public static void setPlayTime(Context context, int time) {
        Context mContext = context.getApplicationContext();
        // The play time lives in its own "_child_time_" file, apart from the password file, but
        // still keyed by uid.
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_child_time_" + PreferencesUtil.getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        sp.edit().putInt("child_playTime", time).commit();
    }

    public static int getPlayTime(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_child_time_" + PreferencesUtil.getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        return sp.getInt("child_playTime", 0);
    }

    public static void setLikePrompt(Context context, int prompt) {
        Context mContext = context.getApplicationContext();
        // Per-user counter, 0 until set; clearUser writes 0 here.
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_setLikePrompt_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        sp.edit().putInt("setLikePrompt", prompt).commit();
    }

    public static int getLikePrompt(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_setLikePrompt_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        return sp.getInt("setLikePrompt", 0);
    }

    public static void setCloseGiftTipsDialog(Context context, boolean b) {
        Context mContext = context;
        // The passed context is used directly rather than its application context; the file name
        // is the same either way.
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_closeGiftTipsDialog_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        sp.edit().putBoolean("closeGiftTipsDialog", b).commit();
    }

    public static boolean getCloseGiftTipsDialog(Context context) {
        Context mContext = context;
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_closeGiftTipsDialog_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        return sp.getBoolean("closeGiftTipsDialog", false);
    }

    public static void removeCloseGiftTipsDialogKey(Context context) {
        Context mContext = context;
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_closeGiftTipsDialog_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        // Removal uses apply, which writes in the background, while the setter above uses commit.
        sp.edit().remove("closeGiftTipsDialog").apply();
    }

    public static void setCloseGiftTipsEnter(Context context, boolean b) {
        Context mContext = context;
        // This flag shares the "_closeGiftTipsDialog_" file with the dialog flag, under its own
        // key.
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_closeGiftTipsDialog_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        sp.edit().putBoolean("closeGiftTipsEnter", b).commit();
    }

    public static boolean getCloseGiftTipsEnter(Context context) {
        Context mContext = context;
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_closeGiftTipsDialog_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        // false until set for this uid or after removeCloseGiftTipsEnterKey.
        return sp.getBoolean("closeGiftTipsEnter", false);
    }

    public static void removeCloseGiftTipsEnterKey(Context context) {
        Context mContext = context;
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_closeGiftTipsDialog_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        sp.edit().remove("closeGiftTipsEnter").apply();
    }

    public static void setCloseJfTipsDialog(Context context, long b) {
        Context mContext = context;
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_closeJfTipsDialog_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        sp.edit().putLong("closeJfTipsDialog", b).commit();
    }

    public static long getCloseJfTipsDialog(Context context) {
        Context mContext = context;
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_closeJfTipsDialog_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        // Returns -1 when never set for this uid or after removeCloseJfTipsDialogKey.
        return sp.getLong("closeJfTipsDialog", -1);
    }

    public static void removeCloseJfTipsDialogKey(Context context) {
        Context mContext = context;
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_closeJfTipsDialog_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        sp.edit().remove("closeJfTipsDialog").apply();
    }

    public static void setShowUserPrompt(Context context, boolean bool) {
        Context mContext = context;
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_showUserPrompt_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        sp.edit().putBoolean("_showUserPrompt_", bool).commit();
    }

    public static boolean getShowUserPrompt(Context context) {
        Context mContext = context;
        SharedPreferences sp = mContext.getSharedPreferences(
                context.getPackageName() + "_showUserPrompt_" + getUser(context).getUid(), Context.MODE_MULTI_PROCESS);
        // Defaults to true, so the prompt counts as enabled until it is explicitly set to false
        // for this uid.
        return sp.getBoolean("_showUserPrompt_", true);
    }

}
