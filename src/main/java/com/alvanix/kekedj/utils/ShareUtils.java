/*
 * Builds the three strings used to share a piece of content: a description, a display name and a
 * link. The user id comes from stored preferences, and the share type chooses the URL path and the
 * fallback title.
 */
package com.alvanix.kekedj.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alvanix.api.HostConstants;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;

public class ShareUtils {

    /**
     * Returns {title, userName, url}. Types 1 to 5 map to the play, video, dj, gedan and upan
     * pages, each with the id and uid filled into the path and query.
     */
    public static String[] share(Context context, int shareType, String userName, String title, String id) {
        String uid;
        UserInfo login = PreferencesUtil.getUser(context);
        if (login.isLogin()) {
            uid = login.getUid();
        } else {
            // Signed-out users are tagged with uid 1 in the link.
            uid = "1";
        }
        // An empty or null id becomes 0, so the formatted path never reads "null".
        if (TextUtils.isEmpty(id)) {
            id = "0";
        }
        //[描述, 用户名, 跳转Url]
        String shareDesc = "熊猫DJ舞曲网";
        String shareName = "生活有音乐，就在熊猫DJ";
        String shareUrl = HostConstants.BASE_URL_NO_END_PHOTO;
        if (shareType == 1) {
            if (TextUtils.isEmpty(userName)) {
                userName = shareDesc;
            }
            if (TextUtils.isEmpty(title)) {
                title = "快来听听" + userName + "的作品吧";
            }
            // Example: type 1, id null and signed out gives BASE_URL_NO_END_PHOTO +
            // "/play/0.html?uid=1&client=Android".
            shareUrl = String.format(HostConstants.BASE_URL_NO_END_PHOTO+"/play/%s.html?uid=%s&client=Android", id, uid);
        } else if (shareType == 2) {
            if (TextUtils.isEmpty(userName)) {
                userName = shareDesc;
            }
            if (TextUtils.isEmpty(title)) {
                title = "快来看看" + userName + "的视频吧";
            }
            shareUrl = String.format(HostConstants.BASE_URL_NO_END_PHOTO+"/video/%s.html?uid=%s&client=Android", id, uid);
        } else if (shareType == 3) {
            if (TextUtils.isEmpty(userName)) {
                userName = shareDesc;
            }
            if (TextUtils.isEmpty(title)) {
                title = "快来看看" + userName + "的主页吧";
            }
            shareUrl = String.format(HostConstants.BASE_URL_NO_END_PHOTO+"/dj/%s.html?uid=%s&client=Android", id, uid);
        }else if (shareType == 4) {
            if (TextUtils.isEmpty(userName)) {
                userName = shareDesc;
            }
            if (TextUtils.isEmpty(title)) {
                title = "快来听听" + userName + "的歌单吧";
            }
            shareUrl = String.format(HostConstants.BASE_URL_NO_END_PHOTO+"/gedan/%s.html?uid=%s&client=Android", id, uid);
        }else if (shareType == 5) {
            if (TextUtils.isEmpty(userName)) {
                userName = shareDesc;
            }
            if (TextUtils.isEmpty(title)) {
                title = "快来看看" + userName + "的U盘合集吧";
            }
            shareUrl = String.format(HostConstants.BASE_URL_NO_END_PHOTO+"/upan/%s.html?uid=%s&client=Android", id, uid);
        }

        // The local defaults are overwritten here. For a type outside 1 to 5, userName and title
        // are returned exactly as passed, with the bare base URL.
        shareName = userName;
        shareDesc = title;
        return new String[]{shareDesc, shareName, shareUrl};
    }
}
