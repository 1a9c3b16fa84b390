// Stand-in for ShareSDK (cn.sharesdk): hands out one Platform per name. No
// platform client exists here, so sign-in answers onCancel, unless a test has called
// setAccountForTest for that platform: then sign-in completes with that account.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();
    private static final Map<String, Map<String, String>> testAccounts = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    /** Clears the account data every platform holds. */
    public static synchronized void deleteCache() {
        for (Platform platform : platforms.values()) {
            platform.getDb().clear();
        }
    }

    /**
     * Test hook: the account (PlatformDb keys, see PlatformDb) that the next sign-ins on the named
     * platform complete with; null takes it away again.
     */
    public static synchronized void setAccountForTest(String platformName, Map<String, String> account) {
        if (account == null) {
            testAccounts.remove(platformName);
        } else {
            testAccounts.put(platformName, new HashMap<>(account));
        }
    }

    static synchronized Map<String, String> testAccount(String platformName) {
        return testAccounts.get(platformName);
    }
}
