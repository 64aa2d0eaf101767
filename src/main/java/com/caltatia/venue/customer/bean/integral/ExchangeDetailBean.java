package com.caltatia.venue.customer.bean.integral;

/**
 * 获取积分/财富值可兑换课程的数量
 */
public class ExchangeDetailBean {
    /**
     * 兑换课程数
     * */
    public String acc;
    /**
     * 剩余积分/财富值数
     * */
    public String totalAcc;
}
