package com.alvanix.kekedj.mvp.dto;

/**
 * Common data a page gets from PageFragment.IMainCallBack.getCommonData().
 */
public class ServerData {
}
