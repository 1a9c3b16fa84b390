/*
 * Formats playback times for display.
 */
package com.alvanix.kekedj.utils;

import java.util.Locale;

public class MediaUtils {
    /**
     * Milliseconds as mm:ss, e.g. 125000 gives "02:05"; an hour or more gives h:mm:ss.
     */
    public static String formatTime(int time) {
        // Negative input is clamped to 0 and gives 00:00; with hours, 3725000 gives 1:02:05.
        int totalSeconds = Math.max(time, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
