/*
 * Encrypts and decrypts strings with AES under a key derived from a password, and converts between
 * bytes and uppercase hex text. encrypt and decrypt both pass the password through generateKey, so
 * a ciphertext opens only if that step yields the same 16 key bytes for the same password on the
 * decrypting device. Ciphertext travels as hex through bytesToHex and hexToBytes. toHex and
 * fromHex apply the same hex conversion to plain string bytes, with no encryption.
 */
package com.caltatia.venue.customer.util;

import android.os.Build;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密hex操作
 */

public class AesHexCrypto {
    private final static String HEX_CHARS = "0123456789ABCDEF";

    /**
     * AES加密
     *
     * @param password 密码
     * @param source   源文本
     * @return 加密后的字符串（hex）
     */
    public static String encrypt(String password, String source) throws Exception {
        //根据密码产生key
        byte[] key = generateKey(password.getBytes());
        //AES加密
        byte[] encryptBytes = encryptBytes(key, source.getBytes());
        //返回
        return bytesToHex(encryptBytes);
    }

    /**
     * AES解密
     *
     * @param password 密码
     * @param source   密文
     * @return 解密后的字符串
     */
    public static String decrypt(String password, String source) throws Exception {
        //根据密码产生key
        byte[] key = generateKey(password.getBytes());
        //AES解密
        byte[] decryptBytes = decryptBytes(key, hexToBytes(source));
        return new String(decryptBytes);
    }

    /**
     * 根据密钥生成密匙
     *
     * @param seed 种子
     */
    private static byte[] generateKey(byte[] seed) throws Exception {
        // The key comes from a KeyGenerator driven by a SHA1PRNG seeded with the password bytes;
        // the seed is set before kg.init draws any bytes. The provider is picked by API level: a
        // CryptoProvider instance from M up, the provider named "Crypto" from API 17 to 22, and
        // the default below that.
        KeyGenerator kg = KeyGenerator.getInstance("AES");
        SecureRandom sr = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sr = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } else {
            sr = SecureRandom.getInstance("SHA1PRNG");
        }
        sr.setSeed(seed);
        kg.init(128, sr);
        //根据用户密码，生成一个密钥
        SecretKey skey = kg.generateKey();
        return skey.getEncoded();
    }

    /**
     * AES加密
     *
     * @param key   密钥
     * @param bytes 待加密字节数组
     */
    private static byte[] encryptBytes(byte[] key, byte[] bytes) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        // The transformation names only the algorithm, so mode and padding are the provider's
        // defaults; decryptBytes uses the same string and must keep matching it.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(bytes);
    }

    /**
     * AES解密
     *
     * @param key   密钥
     * @param bytes 待解密字节数组
     */
    private static byte[] decryptBytes(byte[] key, byte[] bytes) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(bytes);
    }

    public static String toHex(String plainText) {
        return bytesToHex(plainText.getBytes());
    }


    public static String fromHex(String hex) {
        return new String(hexToBytes(hex));
    }

    /**
     * Reads two characters per byte, so an odd trailing character is ignored. Integer.valueOf
     * accepts either case and throws NumberFormatException on non-hex text. byteValue narrows the
     * 0 to 255 value, e.g. "FF" gives 255, then -1.
     */
    public static byte[] hexToBytes(String plainText) {
        int bytesLen = plainText.length() / 2;
        final byte[] bytes = new byte[bytesLen];
        for (int i = 0; i < bytesLen; i++) {
            bytes[i] = Integer.valueOf(plainText.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return bytes;
    }


    public static String bytesToHex(byte[] bytes) {
        String result = "";
        // Null input yields an empty string rather than an exception.
        if (bytes == null) {
            result = "";
        } else {
            final StringBuffer sb = new StringBuffer(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {
                appendHexByte(sb, bytes[i]);
            }
            result = sb.toString();
        }
        return result;
    }

    private static void appendHexByte(final StringBuffer sb, final byte b) {
        // The mask removes sign extension: for b = -1 (0xFF), b >> 4 is -1 and & 15 gives 15, so
        // the byte prints as "FF". Output letters are uppercase because they come from HEX_CHARS.
        sb.append(HEX_CHARS.charAt((b >> 4) & 15)).append(HEX_CHARS.charAt(b & 15));
    }
}
