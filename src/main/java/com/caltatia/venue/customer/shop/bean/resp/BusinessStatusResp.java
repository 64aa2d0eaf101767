/*
 * Pairs an integer status value with its text comment.
 */
package com.caltatia.venue.customer.shop.bean.resp;

public class BusinessStatusResp {

    public int val;
    public String comment;

}
