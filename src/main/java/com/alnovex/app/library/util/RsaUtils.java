/*
 * Encrypts text with an RSA public key built from a hex modulus and a hex exponent, and returns
 * the ciphertext as hex. toHex is package-visible and also used by SignUtils.
 */
package com.alnovex.app.library.util;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密(RSA/ECB/PKCS1Padding),公钥由服务器下发的模数和公钥指数组成,两者都是十六进制字符串,
 * 加密结果为十六进制字符串(小写)
 */
public final class RsaUtils {
    private static final String TAG = "RsaUtils";

    private RsaUtils() {
    }

    /**
     * @param plainText 明文(UTF-8)
     * @param modulus   模数(十六进制)
     * @param publicKey 公钥指数(十六进制,如 10001)
     * @return 密文(十六进制),失败返回空字符串
     */
    public static String encrypt(String plainText, String modulus, String publicKey) {
        try {
            // Both strings are parsed in radix 16; malformed hex throws NumberFormatException,
            // which the catch below handles.
            RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(modulus, 16), new BigInteger(publicKey, 16));
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(spec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding is random, so the same input encrypts differently on each call.
            // The UTF-8 plaintext must fit in the key size in bytes minus 11.
            return toHex(cipher.doFinal(plainText.getBytes("UTF-8")));
        } catch (Exception e) {
            // Any failure is logged and turned into "", so callers must check for an empty result.
            Logger.e(TAG, "encrypt failed: " + e);
            return "";
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two lowercase digits, high nibble first. Example: byte -85 gives
            // (b >> 4) & 0xF = 10 and b & 0xF = 11, so "ab".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
