/*
 * Spells an int from 1 to 99999 in Chinese numerals by splitting off the highest digit with its
 * unit and recursing on the remainder. Zero digits produce nothing, so a zero remainder leaves no
 * trailing text. A 零 is inserted when the remainder has fewer digits than the place below, and an
 * 一 is prefixed to remainders 10 to 19 so they read as 一十 rather than a bare 十. Numbers of six
 * digits or more match no branch and return an empty string.
 */
package com.caltatia.venue.customer.util;

/**
 * 最大支持99999，超过则返回空字符串
 */
public class ChineseNumeralFormatter {

    public static String toChineseNumeral(int data) {
        String chineseNumeral = "";
        String strInt = String.valueOf(data);
        if (strInt.length() == 1) {
            chineseNumeral += digitToChinese(data);
        } else if (strInt.length() == 2) {
            if (strInt.substring(0, 1).equals("1")) {
                // Only a leading 1 in the tens place is dropped at this level: 15 gives 十五, while
                // 20 gives 二十 plus nothing for the 0.
                chineseNumeral += "十";
            } else {
                chineseNumeral += digitToChinese(data / 10) + "十";
            }

            chineseNumeral += toChineseNumeral(data % 10);
        } else if (strInt.length() == 3) {
            chineseNumeral += digitToChinese(data / 100) + "百";
            if (data % 100 != 0 && String.valueOf(data % 100).length() < 2) {
                chineseNumeral += "零";
            }
            // E.g. 105 gives 一百零五, 115 gives 一百一十五 and 1010 gives 一千零一十.
            chineseNumeral += (data % 100 >= 10 && data % 100 < 20 ? "一" : "") + toChineseNumeral(data % 100);
        } else if (strInt.length() == 4) {
            chineseNumeral += digitToChinese(data / 1000) + "千";
            if (data % 1000 != 0 && String.valueOf(data % 1000).length() < 3) {
                chineseNumeral += "零";
            }
            chineseNumeral += (data % 1000 >= 10 && data % 1000 < 20 ? "一" : "") + toChineseNumeral(data % 1000);
        } else if (strInt.length() == 5) {
            chineseNumeral += digitToChinese(data / 10000) + "萬";
            if (data % 10000 != 0 && String.valueOf(data % 10000).length() < 4) {
                chineseNumeral += "零";
            }
            chineseNumeral += (data % 10000 >= 10 && data % 10000 < 20 ? "一" : "") + toChineseNumeral(data % 10000);
        }

        return chineseNumeral;
    }

    /**
     * Only 1 to 9 map to a character; 0 and anything else return an empty string, which is how
     * toChineseNumeral(0) yields nothing.
     */
    private static String digitToChinese(int digit) {
        String strDigit = "";
        switch (digit) {
            case 1:
                strDigit = "一";
                break;
            case 2:
                strDigit = "二";
                break;
            case 3:
                strDigit = "三";
                break;
            case 4:
                strDigit = "四";
                break;
            case 5:
                strDigit = "五";
                break;
            case 6:
                strDigit = "六";
                break;
            case 7:
                strDigit = "七";
                break;
            case 8:
                strDigit = "八";
                break;
            case 9:
                strDigit = "九";
                break;
        }

        return strDigit;
    }
}
