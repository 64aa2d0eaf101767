/*
 * Pairs an integer type value with its text comment.
 */
package com.caltatia.venue.customer.shop.bean.resp;

public class ProductTypeResp {

    public int val;
    public String comment;

}
