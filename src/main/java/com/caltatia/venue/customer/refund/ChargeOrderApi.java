package com.caltatia.venue.customer.refund;

import com.alnovex.app.library.bean.RespInfo;

import k.c.o;
import k.c.t;

public interface ChargeOrderApi {

    /**
     * 创建充值订单
     *
     * @param payType 支付渠道名  0：WX 	1：ALI
     */
    @o(a = ChargeOrderUrls.ADD_CHARGE_ORDER_PATH)
    k.b_2<RespInfo<ChargeOrderInfo>> addChargeOrder(@t(a = "payType") String payType);


    /**
     * Same path and payType as addChargeOrder; only the RespInfo body type differs.
     */
    @o(a = ChargeOrderUrls.ADD_CHARGE_ORDER_PATH)
    k.b_2<RespInfo<ChargeOrderDetail>> addChargeOrderDetail(@t(a = "payType") String payType);


}
