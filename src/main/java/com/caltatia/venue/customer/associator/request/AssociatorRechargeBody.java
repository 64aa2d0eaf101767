package com.caltatia.venue.customer.associator.request;

/**
 * 充值请求
 */
public class AssociatorRechargeBody {
    /**
     * 充值类型1. 普通充值2.赠送
     */
    public Integer rechargeType = 1;
    /**
     * 实付金额
     */
    public Double payMoney;
    /**
     * 充值金额
     */

    public Double rechargeMoney;
    /**
     * 充值次数
     */
    public Integer rechargeCount;
    /**
     * 备注
     */
    public String remark;
    /**
     * 0不提醒1提醒
     */
    public Integer smsReminder;
}
