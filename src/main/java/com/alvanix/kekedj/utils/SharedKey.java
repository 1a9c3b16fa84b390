/*
 * String constants used as keys for stored settings.
 */
package com.alvanix.kekedj.utils;

/**
 * sp key
 */
public interface SharedKey {

    String DEVICETOKEN = "DEVICETOKEN";
    String date = "date";

    String isChange ="isChange";
    String lotteryUrl ="lotteryUrl";

}
