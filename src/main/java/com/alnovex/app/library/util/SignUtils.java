/*
 * Hex SHA-1 digest of UTF-8 text, reusing RsaUtils.toHex.
 */
package com.alnovex.app.library.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名工具类
 */
public final class SignUtils {

    private SignUtils() {
    }

    /**
     * SHA-1摘要,返回小写十六进制字符串
     */
    public static String sign(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // A 20-byte digest, so the result is always 40 hex characters.
            return RsaUtils.toHex(digest.digest(text.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // The Java platform requires SHA-1 and UTF-8, so these exceptions are rethrown
            // unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
