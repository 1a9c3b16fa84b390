/*
 * Formats numeric strings from the server for display.
 */
package com.alvanix.kekedj.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {
    /**
     * A number from the server as display text: at most two decimals, no trailing zeros
     * ("12.50" gives "12.5", "3.456" gives "3.46", "8.00" gives "8"). Null or blank gives "0".
     */
    public static String formatNumber(String number) {
        if (number == null || number.trim().isEmpty()) {
            return "0";
        }
        // Rounds half up at two places before stripping zeros; text that is not a number makes
        // BigDecimal throw NumberFormatException.
        BigDecimal value = new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP);
        // Any value that rounds to zero, such as -0.004, returns "0" directly.
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }
}
