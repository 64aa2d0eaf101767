/*
 * Refund list response: status fields plus items, where each item holds a pay type code, an amount
 * string, a time value and an order number.
 */
package com.caltatia.venue.customer.refund;

import java.util.List;

public class RefundListResult {
    public String code;
    public String message;
    public String state;
    public List<RefundItem> items;

    public static class RefundItem {
        public String payType;
        public String amount;
        public long time;
        public String orderNo;
        public String remark;
    }
}
