package com.caltatia.venue.customer.shop.bean.req;

/**
 * 商家优惠券列表
 */

public class CouponListReq {

    public String id;//id号
    public int detailType;//1商家的优惠券, 2获取场馆内的所有可领取的优惠券, 3商家的所有可领取的优惠券
    /**
     * Left unset, voucherType is 0, which selects merchant coupons per the codes above.
     */
    public int voucherType;//0商家优惠券, 1 平台优惠券, 2所有优惠券
}
