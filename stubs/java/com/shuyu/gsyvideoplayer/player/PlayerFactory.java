// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.player.PlayerFactory): the player kind
// chosen for the app's video views.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> sPlayManager;

    /**
     * Nothing in this stub reads the stored class, so the choice has no effect; the library builds
     * its player from it.
     */
    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
