// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager):
// names the ExoPlayer cache in CacheFactory; the app only passes the class.
package tv.danmaku.ijk.media.exo2;

/**
 * Has no caching logic, unlike GSYVideoPlayer's cache manager.
 */
public class ExoPlayerCacheManager {
}
