/*
 * Formats decimal strings for display.
 */
package com.frame.util;

public class PriceUtil {

    /**
     * Drops a decimal's trailing zeros and then a trailing dot: "1.5000" gives "1.5", "2.00" "2".
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character change: "100" keeps its zeros and
        // ".50" is returned as it is.
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("\\.$", "");
        }
        return s;
    }
}
