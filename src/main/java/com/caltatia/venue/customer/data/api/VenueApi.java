package com.caltatia.venue.customer.data.api;

import c.a.x;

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

public interface VenueApi {

    /**
     * 获取所有运动类型
     */
    @k.c.f_2(a = "venue/venueSportsType/findAllSportTypeByVenueId")
    x<k.m<RespInfo<List<SportTypeResponse>>>> getAllSportTypes();

    /**
     * 场馆列表
     */
    @k.c.o(a = "venue/venue/searchVenueList")
    x<k.m<RespInfo<List<FilterResponse>>>> searchVenues(@k.c.t(a = "pageNo") int pageNo, @k.c.t(a = "pageSize") int pageSize, @k.c.a_2 VenueSearchBody req);

    /**
     * 场馆列表
     */
    @k.c.o(a = "venue/venue/searchVenueList")
    x<k.m<RespInfo<List<FilterResponse>>>> searchVenueList(@k.c.a_2 VenueSearchBody req);

    /**
     * 筛选场馆
     */
    @k.c.o(a = "/venue/venue/searchVenueListByRange")
    x<k.m<RespInfo<List<FilterResponse>>>> searchVenuesByRange(@k.c.a_2 VenueSearchBody1 req);

    /**
     * 获取场馆的用户点评列表
     */
    @k.c.o(a = "judge/venueJudge/venueJudgeList2")
    x<k.m<RespInfo<UserEvaluateResponse>>> getUserEvaluates(@k.c.a_2 UserEvaluatesBody body);

    /**
     * 根据场馆id获取活动列表
     */
    @k.c.e_2
    @k.c.o(a = "marketing/activity/venueActivityNotEnd")
    x<k.m<RespInfo<List<VenueActivitiesResponse>>>> getVenueActivitiesNotEnded(@k.c.c_2(a = "venueId") String venueId);


    /**
     * 删除场馆的态度
     */
    @k.c.b_2(a = "judge/venueJudge/deleteAttitude")
    x<k.m<RespInfo<String>>> deleteAttitude(@k.c.t(a = "judgeId") String judgeId);

    /**
     * 更新点评的态度
     */
    @k.c.p(a = "venuejudge/attitude")
    x<k.m<RespInfo<String>>> updateVenueJudgeAttitude(@k.c.t(a = "Judge_id") String judgeId);


    /**
     * 删除点评的态度
     */
    @k.c.b_2(a = "venuejudge/attitude")
    x<k.m<RespInfo<String>>> deleteVenueJudgeAttitude(@k.c.t(a = "Judge_id") String judgeId);


    /**
     * 获取场馆点评
     */
    @k.c.o(a = "judge/venueJudge/getVenueJudge2")
    x<k.m<RespInfo<VenueDetailReviewsResponse>>> getVenueJudgeReviews(@k.c.t(a = "venueId") String venueId);

    /**
     * 根据场馆Id获取点评总数
     */
    @k.c.f_2(a = "judge/venueJudge/judgeCount")
    x<k.m<RespInfo<CommentCountResponse>>> getJudgeCount(@k.c.t(a = "venueId") String venueId);

    /**
     * 查询用户是否已收藏场馆
     */
    @k.c.f_2(a = "venue/veUserColllection/isUserCollection")
    x<k.m<RespInfo<CollectStatusResponse>>> isUserCollection(@k.c.t(a = "venueId") String venueId);


    /**
     * 根据时间查看预定情况
     */
    @k.c.f_2(a = "venue/areaRentInfo/getAreaBookingInfo4App")
    x<k.m<RespInfo<SelectSessionResponse>>> getAreaBookingInfo(
            @k.c.t(a = "date") String date,
            @k.c.t(a = "venueId") String venueId,
            @k.c.t(a = "sportId") String sportId);

    /**
     * 根据时间查看预定情况
     */
    @k.c.o(a = "venue/ticket/queryAreaMonitor")
    x<k.m<RespInfo<SelectSessionResponse_new>>> queryAreaMonitor(
            @k.c.a_2 HashMap queryMap);

    /**
     * 查询场馆最近的订票数量
     */
    @k.c.f_2(a = "venue/ticket/queryRecentTicketCount")
    x<k.m<RespInfo<List<VenueReserveTicket_Item_Message_Response>>>> getRecentTicketCount(@k.c.t(a = "venueId") String venueId,
                                                                                           @k.c.t(a = "sportId") String sportId);

    /**
     * 获取场馆类型列表
     */
    @k.c.f_2(a = "venue/areaType/queryVenueAreaType")
    x<k.m<RespInfo<List<SportTypeResponse>>>> getVenueAreaTypes();


    /**
     * 获取场馆的区域列表
     */
    @k.c.f_2(a = "venue/venueZone/selectVenueZone/{venueId}")
    x<k.m<RespInfo<List<PlaceClassificationResponse>>>> getVenueZones(@k.c.s(a = "venueId") String venueId, @k.c.t(a = "sportId") String sportId);


    /**
     * 获取场馆[详情]
     */
    @k.c.f_2(a = "venue/venue/getVenueInfo/{venueId}")
    x<k.m<RespInfo<VenueDetailResponse>>> getVenueInfo(@k.c.s(a = "venueId") String id);

    /**
     * 获取场馆是否有教练
     */
    @k.c.f_2(a = "venue/veReferee/hasReferee/{venueId}/{sportId}")
    x<k.m<RespInfo<HasRefereeRp>>> hasReferee(@k.c.s(a = "venueId") String id, @k.c.s(a = "sportId") String sportId);

    /**
     * 查看场馆订票数量
     */
    @k.c.f_2(a = "venue/areaTicket/getTicketNum")
    x<k.m<RespInfo<List<VenueReserveTicketNumResponse>>>> getTicketNum(@k.c.t(a = "venueId") String venueId);


    /**
     * 生成订单信息
     */
    @k.c.o(a = "venue/areaRentInfo/confirmOrder")
    x<k.m<RespInfo<CofirmOrderResponse>>> confirmOrder(@k.c.a_2 ConfirmorderResponse1 body);

    /**
     * 点赞
     */
    @k.c.p(a = "judge/venueJudge/insertAttitude")
    x<k.m<RespInfo<String>>> insertAttitude(@k.c.t(a = "judgeId") String judgeId);


    /**
     * 获取分享场馆的链接
     *
     * @param osType  系统类型
     * @param appType app类型
     * @param venueId 场馆ID
     */
    @k.c.f_2(a = "operation/home/sharevenue/{osType}/{appType}/{venueId}")
    x<k.m<RespInfo<String>>> getShareVenueLink(@k.c.s(a = "osType") int osType, @k.c.s(a = "appType") int appType, @k.c.s(a = "venueId") String venueId);


}
