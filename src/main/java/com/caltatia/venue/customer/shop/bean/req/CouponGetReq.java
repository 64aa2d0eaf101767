/*
 * Request that carries a single user voucher id as a plain public field.
 */
package com.caltatia.venue.customer.shop.bean.req;

public class CouponGetReq {
    public String voucherId;//用户优惠券id
}
