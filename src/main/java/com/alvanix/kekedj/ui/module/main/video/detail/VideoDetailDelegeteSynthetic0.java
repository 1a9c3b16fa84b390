/*
 * Declares an empty public class in the video detail package with no members.
 */
package com.alvanix.kekedj.ui.module.main.video.detail;

public class VideoDetailDelegeteSynthetic0 {
}
