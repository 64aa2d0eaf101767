/*
 * Does float arithmetic in BigDecimal, built from each float's printed decimal form, so 0.1f +
 * 0.2f is computed as 0.1 + 0.2 before converting back. Also provides a trimmer for trailing
 * fractional zeros.
 */
package com.caltatia.venue.customer.util;

import java.math.BigDecimal;

public class DecimalCalculator {

    public float add2(float a, float b){
        BigDecimal bd1 = new BigDecimal(Float.toString(a));
        BigDecimal bd2 = new BigDecimal(Float.toString(b));
        return bd1.add(bd2).floatValue();
    }

    public float subtract2(float a, float b){
        BigDecimal bd1 = new BigDecimal(Float.toString(a));
        BigDecimal bd2 = new BigDecimal(Float.toString(b));
        return bd1.subtract(bd2).floatValue();
    }

    public float multiply2(float a, float b){
        BigDecimal bd1 = new BigDecimal(Float.toString(a));
        BigDecimal bd2 = new BigDecimal(Float.toString(b));
        return bd1.multiply(bd2).floatValue();
    }

    /**
     * 去掉小数点字符串末尾无意义的0
     */
    public static String trimTrailingZeros(String s) {
        // Only strings with a dot after the first character are changed: "12.500" becomes "12.5",
        // "3.000" becomes "3", and "1200" stays as it is.
        if(s.indexOf(".") > 0){
            //去掉多余的0
            s = s.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
