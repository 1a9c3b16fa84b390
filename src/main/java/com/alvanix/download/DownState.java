/*
 * Download states. DownInfo stores their ordinals, so their order matters.
 */
package com.alvanix.download;

public enum DownState {
    START,
    FINISH
}
