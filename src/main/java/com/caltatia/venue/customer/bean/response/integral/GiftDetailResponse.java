/*
 * Holds the details of one gift as plain String fields, including its coupon code and record id.
 */
package com.caltatia.venue.customer.bean.response.integral;

/**
 * 礼品详情响应实体
 */

public class GiftDetailResponse {
    public String useMethod;
    public String remark;
    public String description;
    public String imgUrl;
    public String validity;
    public String giftId;//商品ID
    public String couponCode;
    public String recordId;
}
