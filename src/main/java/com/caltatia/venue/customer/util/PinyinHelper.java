/*
 * Turns Chinese text into lowercase, unaccented pinyin with spaces removed, through one shared ICU
 * transliterator built on first use.
 */
package com.caltatia.venue.customer.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音(小写、无声调、无空格)，用于城市搜索
 */
public final class PinyinHelper {
    private static PinyinHelper instance;

    private final Transliterator transliterator;

    private PinyinHelper() {
        // The chain converts Han characters to Latin pinyin, reduces accented letters to plain
        // ASCII, then lowercases.
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
    }

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    /**
     * "深圳市" -> "shenzhenshi"；非汉字原样保留(小写)
     */
    public String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        // Spaces already present in the input are removed as well.
        return transliterator.transliterate(text).replace(" ", "");
    }
}
