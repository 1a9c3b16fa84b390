package com.alvanix.kekedj.utils;

/**
 * Constants interface that MusicUtils implements.
 */
public interface IConstants {
}
