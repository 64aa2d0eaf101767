/*
 * Lenient string-to-int conversion.
 */
package com.alnovex.app.library.util;

/**
 * 字符串转int,无法解析时返回0
 */
public final class IntParser {

    private IntParser() {
    }

    public static int parse(String text) {
        if (text == null)
            return 0;
        try {
            // Surrounding whitespace is trimmed, so " 42 " gives 42; "4.2" or an out-of-range
            // value gives 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
