// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.cache.CacheFactory): the cache kind chosen
// for the app's video views.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<?> sCacheManager;

    /**
     * Nothing in this stub reads the stored class, so the choice has no effect; the library builds
     * its cache manager from it.
     */
    public static void setCacheManager(Class<?> cacheManager) {
        sCacheManager = cacheManager;
    }
}
