/*
 * Order number together with a boxed pay status that stays null when it is absent.
 */
package com.caltatia.venue.customer.shop.bean.resp;

/**
 * 订单下单返回
 */

public class OrderResp {
    public String orderNo;
    public Integer payStatus;
}
