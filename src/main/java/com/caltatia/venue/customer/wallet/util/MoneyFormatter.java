/*
 * Formats an amount with two decimals, e.g. 5 → "5.00".
 */
package com.caltatia.venue.customer.wallet.util;

import java.text.DecimalFormat;

public class MoneyFormatter {
    public static String format2(Double money) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(money);
    }
}
