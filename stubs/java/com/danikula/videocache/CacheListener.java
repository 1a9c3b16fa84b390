// Stand-in for AndroidVideoCache (com.danikula.videocache.CacheListener): told, on the main thread,
// how much of a URL is cached.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
