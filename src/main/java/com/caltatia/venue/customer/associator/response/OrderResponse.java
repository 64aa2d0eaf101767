/*
 * Order created by the server; both card screens forward orderNo to PaymentActivity.
 */
package com.caltatia.venue.customer.associator.response;

public class OrderResponse {
    public String orderNo;
    /**
     * 支付金额
     */
    public String payMoney;

    /**
     * 订单名称
     */
    public String orderName;
}
