/*
 * Two points-exchange calls. Both return an Observable of Response, so the caller sees the HTTP
 * status and nothing is sent until it subscribes.
 */
package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.response.integral.ExchangeResponse;
import com.caltatia.venue.customer.bean.response.integral.GiftDetailResponse;
import com.alnovex.app.library.bean.RespInfo;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @description 积分兑领相关接口类
 */
public interface IntegralExchangeApi {


    /**
     * Both type and id travel as query parameters on a GET.
     */
    @GET("society/veAccExchange/successInfo")
    Observable<Response<RespInfo<GiftDetailResponse>>> getExchangeSuccessInfo(@Query(value = "type") int type,
                                                                              @Query(value = "id") String id);

    /**
     * The accNo argument is sent under the query name id, and phone under phone; this is a POST
     * with no body.
     */
    @POST("society/veAccExchange/accExchange")
    Observable<Response<RespInfo<ExchangeResponse>>> exchangeAccount(@Query(value = "id") String accNo,
                                                                     @Query(value = "phone") String phone);

}
