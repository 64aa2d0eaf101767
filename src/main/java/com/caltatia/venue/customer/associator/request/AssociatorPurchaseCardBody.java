package com.caltatia.venue.customer.associator.request;

/**
 * 开通会员卡
 */

public class AssociatorPurchaseCardBody {
    /**
     *  规格Id
     */
    public String cardSpecificId;
    /**
     * 场馆id，第一个场馆id
     */
    public String venueId;

    /**
     * 开通时的活动Id
     */
    public Integer activation;
    /**
     * 备注
     */
    public String remark;

    /**
     * 支付密码
     */
    public String password;

    /**
     * 到期日期，对开通的特约卡有效
     */
    public String expiryDate;
    /**
     * 是否短信提醒，0 否1 是？
     */
    public Integer smsReminder;
}
