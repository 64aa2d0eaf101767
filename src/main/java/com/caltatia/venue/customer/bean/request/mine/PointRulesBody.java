package com.caltatia.venue.customer.bean.request.mine;

/**
 * 积分规则请求体
 */
public class PointRulesBody {

    /**
     * 页码
     */
    public int pageNo;
    /**
     * 页大小
     */
    public int pageSize;
}
