package com.alvanix.kekedj.ui.module.main.page;

/**
 * Empty type with no fields or behaviour.
 */
public class MusicInfo {

}
