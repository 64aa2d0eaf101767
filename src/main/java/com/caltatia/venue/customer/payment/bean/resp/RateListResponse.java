package com.caltatia.venue.customer.payment.bean.resp;

/**
 * Only some sample keys have fields: creditAmount and updateTime have none.
 */
public class RateListResponse {

    /**
     * id : ff8081816680733c016680dc828500df
     * payName : 火月卡
     * status : 1
     * creditAmount : 8
     * createTime : 1539592242000
     * updateTime : 1539592242000
     * payType : 3
     */

    public String id;
    public String payName;
    public int status;
    /**
     * A long, because sample values such as 1539592242000 exceed int's maximum of 2147483647.
     */
    public long createTime;
    public int payType;


}
