/*
 * Each call builds its own SimpleDateFormat, so no formatter is shared between threads; both
 * results are text, so parse them before comparing.
 */
package com.alvanix.kekedj.net;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Today's year ("yyyy") and month ("MM", e.g. "05"), in the default locale and time zone.
 */
public class DateUtil {

    public static String getCurrentYear() {
        return new SimpleDateFormat("yyyy").format(new Date());
    }

    public static String getCurrentMonth() {
        return new SimpleDateFormat("MM").format(new Date());
    }
}
