/*
 * Checks user input with precompiled regular expressions and plain character scans. Null makes
 * isPhoneInvalid return true and makes each other check return false.
 */
package com.alnovex.app.library.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public final class ValidateUtils {
    /**
     * Anchored at both ends, so "13800138000" matches but "+8613800138000" and any 12-digit string
     * do not.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Only ASCII letters and digits, 6 to 16 of them; "abc12" (5 chars) fails.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    /**
     * Accepts only the basic CJK Unified Ideographs range, and the + makes an empty string fail.
     */
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");

    private ValidateUtils() {
    }

    /**
     * 不是1开头的11位手机号
     */
    public static boolean isPhoneInvalid(String phone) {
        return phone == null || !PHONE.matcher(phone).matches();
    }

    /**
     * 6-16位字母或数字
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * 同时包含字母和数字
     */
    public static boolean containsLetterAndDigit(String text) {
        if (text == null)
            return false;
        boolean letter = false;
        boolean digit = false;
        // Characters other than ASCII letters and digits are ignored, so "abc1!" passes and "abc!"
        // fails.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))
                letter = true;
            else if (c >= '0' && c <= '9')
                digit = true;
        }
        return letter && digit;
    }

    /**
     * 全部为汉字
     */
    public static boolean isChinese(String text) {
        return text != null && CHINESE.matcher(text).matches();
    }

    /**
     * 含有非数字字符
     */
    public static boolean containsNonDigit(String text) {
        if (text == null)
            return false;
        // Returns true at the first char outside '0'-'9', so "12.5" is true and an empty string is
        // false.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9')
                return true;
        }
        return false;
    }
}
