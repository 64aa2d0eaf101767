/*
 * Retrofit endpoints for creating a charge order.
 */
package com.caltatia.venue.customer.refund;

import com.alnovex.app.library.bean.RespInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Call;

public interface ChargeOrderApi {

    /**
     * 创建充值订单
     *
     * @param payType 支付渠道名  0：WX 	1：ALI
     */
    @POST(ChargeOrderUrls.ADD_CHARGE_ORDER_PATH)
    Call<RespInfo<ChargeOrderInfo>> addChargeOrder(@Query("payType") String payType);


    /**
     * Uses the same POST path and payType query as addChargeOrder, but parses the response as
     * ChargeOrderDetail instead of ChargeOrderInfo.
     */
    @POST(ChargeOrderUrls.ADD_CHARGE_ORDER_PATH)
    Call<RespInfo<ChargeOrderDetail>> addChargeOrderDetail(@Query("payType") String payType);


}
