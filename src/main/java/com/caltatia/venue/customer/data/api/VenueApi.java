/*
 * Declares the venue, booking, review and sharing calls as a Retrofit interface whose methods each
 * return an Observable of Response of RespInfo, so a subscriber gets the HTTP status with the
 * decoded payload. Lookups pass query or form parameters, while searches, the booking monitor and
 * order confirmation pass request bodies. Venue details, zones, referees and share links pass path
 * segments. searchVenues and searchVenueList post to the same path, and only searchVenues adds
 * pageNo and pageSize as queries. The collection-status path spells veUserColllection with three
 * l's, and that spelling is what the server receives.
 */
package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.request.venue.UserEvaluatesBody;
import com.caltatia.venue.customer.bean.request.venue.VenueSearchBody;
import com.caltatia.venue.customer.bean.request.venue.VenueSearchBody1;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.bean.response.order.CofirmOrderResponse;
import com.caltatia.venue.customer.bean.response.order.HasRefereeRp;
import com.caltatia.venue.customer.bean.response.venue.CollectStatusResponse;
import com.caltatia.venue.customer.bean.response.venue.CommentCountResponse;
import com.caltatia.venue.customer.bean.response.venue.ConfirmorderResponse1;
import com.caltatia.venue.customer.bean.response.venue.PlaceClassificationResponse;
import com.caltatia.venue.customer.bean.response.venue.SelectSessionResponse;
import com.caltatia.venue.customer.bean.response.venue.SelectSessionResponse_new;
import com.caltatia.venue.customer.bean.response.venue.UserEvaluateResponse;
import com.caltatia.venue.customer.bean.response.venue.VenueActivitiesResponse;
import com.caltatia.venue.customer.bean.response.venue.VenueDetailResponse;
import com.caltatia.venue.customer.bean.response.venue.VenueDetailReviewsResponse;
import com.caltatia.venue.customer.bean.response.venue.VenueReserveTicketNumResponse;
import com.caltatia.venue.customer.bean.response.venue.VenueReserveTicket_Item_Message_Response;
import com.alnovex.app.library.bean.RespInfo;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Annotation keys, not parameter names, shape each request. getVenueInfo and hasReferee fill
 * {venueId} from an argument named id, and a null path value makes Retrofit throw instead of
 * sending. getShareVenueLink turns its ints into path text, so (1, 2, "v8") requests
 * operation/home/sharevenue/1/2/v8. The two attitude families differ in key and path.
 * deleteAttitude and insertAttitude send judgeId under judge/venueJudge, while the
 * venuejudge/attitude pair sends Judge_id, and the keys are case-sensitive. queryAreaMonitor posts
 * a raw HashMap, so its keys are never checked at compile time.
 */
public interface VenueApi {

    /**
     * 获取所有运动类型
     */
    @GET("venue/venueSportsType/findAllSportTypeByVenueId")
    Observable<Response<RespInfo<List<SportTypeResponse>>>> getAllSportTypes();

    /**
     * 场馆列表
     */
    @POST("venue/venue/searchVenueList")
    Observable<Response<RespInfo<List<FilterResponse>>>> searchVenues(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body VenueSearchBody req);

    /**
     * 场馆列表
     */
    @POST("venue/venue/searchVenueList")
    Observable<Response<RespInfo<List<FilterResponse>>>> searchVenueList(@Body VenueSearchBody req);

    /**
     * 筛选场馆
     */
    @POST("venue/venue/searchVenueListByRange")
    Observable<Response<RespInfo<List<FilterResponse>>>> searchVenuesByRange(@Body VenueSearchBody1 req);

    /**
     * 获取场馆的用户点评列表
     */
    @POST("judge/venueJudge/venueJudgeList2")
    Observable<Response<RespInfo<UserEvaluateResponse>>> getUserEvaluates(@Body UserEvaluatesBody body);

    /**
     * 根据场馆id获取活动列表
     */
    @FormUrlEncoded
    @POST("marketing/activity/venueActivityNotEnd")
    Observable<Response<RespInfo<List<VenueActivitiesResponse>>>> getVenueActivitiesNotEnded(@Field("venueId") String venueId);


    /**
     * 删除场馆的态度
     */
    @DELETE("judge/venueJudge/deleteAttitude")
    Observable<Response<RespInfo<String>>> deleteAttitude(@Query("judgeId") String judgeId);

    /**
     * 更新点评的态度
     */
    @PUT("venuejudge/attitude")
    Observable<Response<RespInfo<String>>> updateVenueJudgeAttitude(@Query("Judge_id") String judgeId);


    /**
     * 删除点评的态度
     */
    @DELETE("venuejudge/attitude")
    Observable<Response<RespInfo<String>>> deleteVenueJudgeAttitude(@Query("Judge_id") String judgeId);


    /**
     * 获取场馆点评
     */
    @POST("judge/venueJudge/getVenueJudge2")
    Observable<Response<RespInfo<VenueDetailReviewsResponse>>> getVenueJudgeReviews(@Query("venueId") String venueId);

    /**
     * 根据场馆Id获取点评总数
     */
    @GET("judge/venueJudge/judgeCount")
    Observable<Response<RespInfo<CommentCountResponse>>> getJudgeCount(@Query("venueId") String venueId);

    /**
     * 查询用户是否已收藏场馆
     */
    @GET("venue/veUserColllection/isUserCollection")
    Observable<Response<RespInfo<CollectStatusResponse>>> isUserCollection(@Query("venueId") String venueId);


    /**
     * 根据时间查看预定情况
     */
    @GET("venue/areaRentInfo/getAreaBookingInfo4App")
    Observable<Response<RespInfo<SelectSessionResponse>>> getAreaBookingInfo(
            @Query("date") String date,
            @Query("venueId") String venueId,
            @Query("sportId") String sportId);

    /**
     * 根据时间查看预定情况
     */
    @POST("venue/ticket/queryAreaMonitor")
    Observable<Response<RespInfo<SelectSessionResponse_new>>> queryAreaMonitor(
            @Body HashMap queryMap);

    /**
     * 查询场馆最近的订票数量
     */
    @GET("venue/ticket/queryRecentTicketCount")
    Observable<Response<RespInfo<List<VenueReserveTicket_Item_Message_Response>>>> getRecentTicketCount(@Query("venueId") String venueId,
                                                                                           @Query("sportId") String sportId);

    /**
     * 获取场馆类型列表
     */
    @GET("venue/areaType/queryVenueAreaType")
    Observable<Response<RespInfo<List<SportTypeResponse>>>> getVenueAreaTypes();


    /**
     * 获取场馆的区域列表
     */
    @GET("venue/venueZone/selectVenueZone/{venueId}")
    Observable<Response<RespInfo<List<PlaceClassificationResponse>>>> getVenueZones(@Path("venueId") String venueId, @Query("sportId") String sportId);


    /**
     * 获取场馆[详情]
     */
    @GET("venue/venue/getVenueInfo/{venueId}")
    Observable<Response<RespInfo<VenueDetailResponse>>> getVenueInfo(@Path("venueId") String id);

    /**
     * 获取场馆是否有教练
     */
    @GET("venue/veReferee/hasReferee/{venueId}/{sportId}")
    Observable<Response<RespInfo<HasRefereeRp>>> hasReferee(@Path("venueId") String id, @Path("sportId") String sportId);

    /**
     * 查看场馆订票数量
     */
    @GET("venue/areaTicket/getTicketNum")
    Observable<Response<RespInfo<List<VenueReserveTicketNumResponse>>>> getTicketNum(@Query("venueId") String venueId);


    /**
     * 生成订单信息
     */
    @POST("venue/areaRentInfo/confirmOrder")
    Observable<Response<RespInfo<CofirmOrderResponse>>> confirmOrder(@Body ConfirmorderResponse1 body);

    /**
     * 点赞
     */
    @PUT("judge/venueJudge/insertAttitude")
    Observable<Response<RespInfo<String>>> insertAttitude(@Query("judgeId") String judgeId);


    /**
     * 获取分享场馆的链接
     *
     * @param osType  系统类型
     * @param appType app类型
     * @param venueId 场馆ID
     */
    @GET("operation/home/sharevenue/{osType}/{appType}/{venueId}")
    Observable<Response<RespInfo<String>>> getShareVenueLink(@Path("osType") int osType, @Path("appType") int appType, @Path("venueId") String venueId);


}
