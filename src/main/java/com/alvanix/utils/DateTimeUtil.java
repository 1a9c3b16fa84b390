/*
 * Formats and parses dates with SimpleDateFormat in the default locale. A new formatter is made
 * per call, so calls from several threads never share one.
 */
package com.alvanix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    public static String date2String(long millis, String pattern) {
        return date2String(new Date(millis), pattern);
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** a unix time in seconds, formatted */
    public static String second2String(long seconds, String pattern) {
        // Seconds times 1000 gives the milliseconds Date expects, e.g. 90 becomes 90000.
        return date2String(seconds * 1000L, pattern);
    }

    /** null when the text does not match the pattern */
    public static Date string2Date(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
