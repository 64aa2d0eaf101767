/*
 * Response body of addChargeOrder: the order number plus the payment parameters for the client.
 */
package com.caltatia.venue.customer.refund;

public class ChargeOrderInfo {
    /**
     * 充值订单编号
     */
    public String orderNo;

    /**
     * 客户端拉取支付所需参数
     */
    public String payInfo;
}
