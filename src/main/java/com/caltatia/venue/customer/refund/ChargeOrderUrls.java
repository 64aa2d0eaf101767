/*
 * Relative paths for charge-order requests; the pay path carries an {orderNo} placeholder.
 */
package com.caltatia.venue.customer.refund;

public class ChargeOrderUrls {

    public static final String ADD_CHARGE_ORDER_PATH = "chargeOrder/add";

    public static final String PAY_CHARGE_ORDER_PATH = "pay/chargeOrder/{orderNo}";
}
