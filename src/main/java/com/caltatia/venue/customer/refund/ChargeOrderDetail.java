package com.caltatia.venue.customer.refund;

/**
 * 充值订单详情，与 ChargeOrderInfo 同一接口返回
 */
public class ChargeOrderDetail {
    /**
     * 充值订单编号
     */
    public String orderNo;

    /**
     * 客户端拉取支付所需参数
     */
    public String payInfo;
}
