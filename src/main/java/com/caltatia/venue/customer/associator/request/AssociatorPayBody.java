package com.caltatia.venue.customer.associator.request;

/**
 * 消费请求Body
 **/
public class AssociatorPayBody {
    /**
     * 核支付
     */
    public String password;
    /**
     * 手机号为会员卡号
     */
    public String cardNoOrPhone;
    /**
     * 订单流水号
     */
    public String orderNo;
}
