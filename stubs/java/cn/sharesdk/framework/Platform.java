// Stand-in for ShareSDK (cn.sharesdk): one sign-in and share platform. Every
// action reports its outcome later on the main thread, to the listener set at that time.
// Sign-in (showUser, authorize) and listFriend answer onCancel unless a test account is set (see
// ShareSDK.setAccountForTest); share answers onCancel, as a user who backs out.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_GETTING_FRIEND_LIST = 2;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso = true;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is stored, but nothing in this stub reads it, whereas the real SSOSetting decides
     * whether sign-in goes through the platform's client app.
     */
    public void SSOSetting(boolean disabled) {
        sso = !disabled;
    }

    public boolean isAuthValid() {
        return !TextUtils.isEmpty(db.getUserId());
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    /**
     * count, page and account are ignored, and the result map is always empty, whereas the real
     * listFriend returns the page of friends asked for.
     */
    public void listFriend(int count, int page, String account) {
        post(() -> {
            PlatformActionListener l = listener;
            if (l == null) return;
            if (ShareSDK.testAccount(name) != null) {
                l.onComplete(this, ACTION_GETTING_FRIEND_LIST, new HashMap<>());
            } else {
                l.onCancel(this, ACTION_GETTING_FRIEND_LIST);
            }
        });
    }

    public void share(ShareParams params) {
        post(() -> {
            PlatformActionListener l = listener;
            if (l != null) l.onCancel(this, ACTION_SHARE);
        });
    }

    private void signIn(int action) {
        post(() -> {
            Map<String, String> account = ShareSDK.testAccount(name);
            if (account != null) {
                db.putAll(account);
            }
            PlatformActionListener l = listener;
            if (l == null) return;
            if (account != null) {
                l.onComplete(this, action, new HashMap<String, Object>(account));
            } else {
                l.onCancel(this, action);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** What to share. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;
        private String site;
        private String siteUrl;
        private String musicUrl;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
