// Stand-in for OkGo's cache modes (com.lzy.okgo.cache.CacheMode): the app only uses NO_CACHE.
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * OkGo has more modes, such as DEFAULT; this stub has only NO_CACHE.
     */
    NO_CACHE
}
