/*
 * Pairs a text content with an int count.
 */
package com.caltatia.venue.customer.bean.response.order;

public class OrderWaterResp {

    public String content;
    public int num;//次数
}
