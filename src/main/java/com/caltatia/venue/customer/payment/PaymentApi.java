/*
 * Declares the payment endpoints as a Retrofit interface that Retrofit turns into HTTP calls.
 * Order-scoped calls share URL templates from PaymentUrls and fill the braced segments from @Path
 * arguments. Methods returning Observable of Response let subscribers read the HTTP status as well
 * as the RespInfo envelope. Methods returning Call must be executed or enqueued by the caller.
 */
package com.caltatia.venue.customer.payment;

import io.reactivex.Observable;

import com.caltatia.venue.customer.associator.request.AssociatorPayBody;
import com.caltatia.venue.customer.payment.bean.resp.OnLinePayResponse;
import com.caltatia.venue.customer.payment.bean.resp.PayMethodResponse;
import com.caltatia.venue.customer.payment.bean.resp.PayWechatResponse;
import com.caltatia.venue.customer.payment.bean.resp.RateListResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * onlinePay and onlinePayWithCard hit the same ONLINE_PAY_URL with orderNo and payType as path
 * segments. The card variant only adds cardNo as a query parameter, so for order A1 and type 2 it
 * posts to order/veorder/onLinePay/A1/2?cardNo=….
 */
public interface PaymentApi {

    // 创建线上支付订单
    @POST(PaymentUrls.ONLINE_PAY_URL)
    Observable<Response<RespInfo<OnLinePayResponse>>> onlinePay(@Path("orderNo") String orderNo, @Path("payType") int payType);

    // 创建线上支付订单
    @POST(PaymentUrls.ONLINE_PAY_URL)
    Observable<Response<RespInfo<OnLinePayResponse>>> onlinePayWithCard(@Path("orderNo") String orderNo, @Path("payType") int payType, @Query("cardNo") String cardNo);

    // 获得费率
    @GET("rate/list")
    Call<RespInfo<List<RateListResponse>>> getRateList();

    // 会员支付
    @POST("userorder/user/associatorpay")
    Call<RespInfo<String>> associatorPay(@Body AssociatorPayBody body);

    // 微信预支付
    @POST("pay/order/retprepayid")
    Call<RespInfo<PayWechatResponse>> getWechatPrepayId(@Query("orderId") String orderId);

    // 校验是否设置支付密码
    @POST("userorder/hasPassword")
    Call<RespInfo<Integer>> checkPayPassword();

    // 查询支付宝结果
    @POST("pay/order/alipayretall")
    Call<RespInfo<String>> queryAlipayResult(@Query("orderId") String orderId);

    // 查询用户支付结果（积分、支付宝、微信）
    @GET("userorder/{orderNo}/paystatus")
    Call<RespInfo<Integer>> getUserPayStatus(@Path("orderNo") String orderNo);

    // 获取支付方式
    @POST(PaymentUrls.PAY_METHOD_URL)
    Observable<Response<RespInfo<PayMethodResponse>>> getPayMethod(@Path("orderNo") String orderNo);

    // 查询订单支付结果
    @GET(PaymentUrls.PAY_STATUS_URL)
    Observable<Response<RespInfo<Integer>>> getVeOrderPayStatus(@Path("orderNo") String orderNo);
}
