// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2.Exo2PlayerManager): names
// the ExoPlayer-based player in PlayerFactory; the app only passes the class.
package tv.danmaku.ijk.media.exo2;

/**
 * Has no player logic, unlike GSYVideoPlayer's manager.
 */
public class Exo2PlayerManager {
}
