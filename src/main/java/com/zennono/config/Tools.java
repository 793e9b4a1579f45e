/*
 * Two static helpers: a null-or-blank check that trims before measuring, and a random code from
 * nextInt(10000) padded to four digits, so 7 becomes 0007.
 */
package com.zennono.config;

import java.util.Random;

public class Tools {

    /**
     * null, "" or only whitespace counts as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 四位随机数，不足四位前面补0
     */
    public static String getRandomNum() {
        return String.format("%04d", new Random().nextInt(10000));
    }
}
