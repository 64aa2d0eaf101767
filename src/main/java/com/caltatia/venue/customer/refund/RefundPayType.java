/*
 * Pay-channel codes, compared as strings against payType fields, as RefundAdapter does.
 */
package com.caltatia.venue.customer.refund;

public class RefundPayType {
    /**
     * 微信支付
     */
    public static final String PAY_TYPE_WECHAT = "0";
    /**
     * 支付宝支付
     */
    public static final String PAY_TYPE_ALIPAY = "1";

    /**
     * 支付渠道名  0：WX 	1：ALI
     */
    public String payType;
}
