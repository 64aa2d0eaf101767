/*
 * Declares the order endpoints for Retrofit, which builds the implementation from the annotations,
 * so each method maps to one HTTP request relative to the base URL of the Retrofit instance that
 * creates it. Methods returning Observable<Response<RespInfo<T>>> emit the whole HTTP response, so
 * a non-2xx status arrives as a normal item and only transport failures reach onError. Methods
 * returning Call<RespInfo<T>> do nothing until the caller runs execute() or enqueue(). Order
 * numbers travel as path segments or query values depending on the endpoint, so callers must pass
 * them in the form each method declares.
 */
package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.request.order.AllOrderRq;
import com.caltatia.venue.customer.bean.request.order.TicketTrainOrderRq;
import com.caltatia.venue.customer.bean.response.order.AddTicketOrderInfo;
import com.caltatia.venue.customer.bean.response.order.CommentResponse;
import com.caltatia.venue.customer.bean.response.order.CreateCouponHrefResp;
import com.caltatia.venue.customer.bean.response.order.MyOrderResponse;
import com.caltatia.venue.customer.bean.response.order.OpenSiteCodeRp;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse1;
import com.caltatia.venue.customer.bean.response.order.PayOrderResponse;
import com.caltatia.venue.customer.bean.response.order.PlaceOrderResponse;
import com.caltatia.venue.customer.bean.response.order.StartPlaceResponse;
import com.caltatia.venue.customer.bean.response.order.TicketTrainOrderDetailResp;
import com.caltatia.venue.customer.bean.response.order.TicketTrainOrderResp;
import com.caltatia.venue.customer.bean.response.order.VenueModel;
import com.alnovex.app.library.bean.RespInfo;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 订单相关接口
 */

public interface OrderApi {


    /**
     * 获取我的订单
     */
    @GET("order/myOrder/summary")
    Observable<Response<RespInfo<List<MyOrderResponse>>>> getOrderSummary();

    /**
     * 获取所有订单
     */
    @POST("order/myOrder/list")
    Observable<Response<RespInfo<List<PlaceOrderResponse>>>> getOrders(@Body AllOrderRq orderRq);

    /**
     * 获取门票/培训卡/商品订单列表
     */
    @POST("order/mallOrder/list/my")
    Observable<Response<RespInfo<TicketTrainOrderResp>>> getTicketTrainOrders(@Body TicketTrainOrderRq orderRq);

    /**
     * 获取订单详情
     */
    @POST("order/myOrder/detail/{orderNo}")
    Observable<Response<RespInfo<OrderDetailsResponse1>>> getOrderDetails(@Path("orderNo") String orderNo);

    /**
     * 门票下单
     */
    @POST("venue/veDoorTicket/addTicketOrder")
    Observable<Response<RespInfo<AddTicketOrderInfo>>> addTicketOrder(@Query("ticketId") String ticketId, @Query("sellNum") int sellNum, @Query("voucherId") String voucherId);


    /**
     * Sends both values as query parameters on a GET request. The reply is read into
     * OrderDetailsResponse, a different type from the OrderDetailsResponse1 that getOrderDetails
     * uses. A Call can be executed only once, so a retry needs clone() or a fresh call to this
     * method.
     */
    @GET("order/besinessUserOrder/queryBusinessOrder")
    Call<RespInfo<OrderDetailsResponse>> getBusinessOrderDetails(@Query("orderNo") String orderNo, @Query("orderType") String orderType);


    @Multipart
    @POST("judge/venueJudge/insertVenueJudge2")
    Call<RespInfo<CommentResponse>> submitVenueJudge(@PartMap Map<String, RequestBody> params);


    /**
     * 取消订单
     */
    @DELETE("order/veOrder/cancel/{orderNo}")
    Observable<Response<RespInfo<String>>> cancelOrder(@Path("orderNo") String orderNo);

    /**
     * Uses the same GET path and orderNo query as getOpenSiteCode. This method returns a Call and
     * reads the reply into PayOrderResponse, while getOpenSiteCode returns an Observable and reads
     * the reply into OpenSiteCodeRp.
     */
    @GET("order/userorder/getTimeInfo")
    Call<RespInfo<PayOrderResponse>> getPayOrderTime(@Query("orderNo") String orderNo);

    /**
     * 用户下单后查询模式
     */
    @GET("venue/usingModel/{venueId}")
    Call<RespInfo<VenueModel>> getVenueModel(@Path("venueId") String venueId);

    /**
     * 取消赛事报名
     */
    @DELETE("society/activitiesMatch/cancel")
    Call<RespInfo<String>> cancelActivityMatch(@Query("id") String id);

    /**
     * 查询门票及状态
     */

    @GET("order/besinessUserOrder/ticketStatus")
    Observable<Response<RespInfo<StartPlaceResponse>>> getTicketStatus(@Query("orderNo") String orderNo);

    /**
     * 获取商品订单详情
     */

    @GET("order/mallOrder/detail/{orderNo}")
    Observable<Response<RespInfo<TicketTrainOrderDetailResp>>> getMallOrderDetail(@Path("orderNo") String orderNo);

    /**
     * 取消商品订单
     */

    @PUT("order/mallOrder/cancel")
    Observable<Response<RespInfo<String>>> cancelMallOrder(@Query("orderNo") String orderNo);

    /**
     * 商品订单确认收货
     */
    @GET("order/mallOrder/confirmReceipt/{orderNo}")
    Observable<Response<RespInfo<String>>> confirmMallReceipt(@Path("orderNo") String orderNo);


    /**
     * 开门道场码
     */

    @GET("order/userorder/getTimeInfo")
    Observable<Response<RespInfo<OpenSiteCodeRp>>> getOpenSiteCode(@Query("orderNo") String orderNo);

    /**
     * 会员卡条形码
     */

    @GET("member/memberCard/generateBarcode")
    Observable<Response<RespInfo<String>>> getMemberBarcode(@Query("cardNo") String cardNo);


    /**
     * 生成携带优惠券的商家券的链接
     */
    @POST("operation/coupon/createCouponHref")
    Observable<Response<RespInfo<CreateCouponHrefResp>>> createCouponHref(@Query("orderNo") String orderNo);


    /**
     * 获取门票码
     */
    @GET("venue/veDoorTicketEntry/getTicketCode/{orderNo}")
    Observable<Response<RespInfo<String>>> getTicketCode(@Path("orderNo") String orderNo);


    /**
     * Interface fields are implicitly public static final. Because they are compile-time
     * constants, the compiler copies their values into the classes that read them, so changing a
     * value means recompiling those classes.
     */
    int ZERO_VALUE = 0;
    /**
     * Follows the same constant rule as ZERO_VALUE, with the value 1.
     */
    int ONE_VALUE = 1;

}
