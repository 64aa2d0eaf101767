package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.request.mine.UserVenueCommentsBody;
import com.caltatia.venue.customer.bean.request.user.AddCommentBody;
import com.caltatia.venue.customer.bean.request.user.LocationBody;
import com.caltatia.venue.customer.bean.response.activity.ActivitiesResponse;
import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.bean.response.mine.MyVenueCommentsResponse;
import com.caltatia.venue.customer.bean.response.user.AddCollectResponse;
import com.caltatia.venue.customer.bean.response.user.DeleteCollectResponse;
import com.caltatia.venue.customer.bean.response.user.PushMessageCountResponse;
import com.caltatia.venue.customer.bean.response.user.UserDonateStepRankingResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * User-centre calls for activities, push messages, collections and reviews. A path segment in
 * braces is filled from the parameter whose key matches the brace name, so the two must be renamed
 * together. getAgreementUpdateTime fills {type} from an argument named id. The collection paths
 * spell veUserColllection with three l's, and changing that spelling changes the URL sent.
 * deleteCollection and deleteVenueCollection send the same request and expect the same reply type.
 * getMyActivities passes pageNo and pageSize as @Field, while getMyCollectionVenues passes
 * them as @Query together with a LocationBody.
 */
public interface UserCenterApi {

    /**
     * 我的活动
     */
    @FormUrlEncoded
    @POST("marketing/activity/myList")
    Observable<Response<RespInfo<List<ActivitiesResponse>>>> getMyActivities(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 获取用户的推送信息数量
     */
    @POST("notice/ve_push")
    Observable<Response<RespInfo<PushMessageCountResponse>>> getPushMessageCount();

    /**
     * 我收藏的场馆
     */
    @POST("venue/venue/getMyCollectionVenue2")
    Observable<Response<RespInfo<List<FilterResponse>>>> getMyCollectionVenues(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body LocationBody req);

    /**
     * 获取 用户 来自于场馆的 点评
     */
    @POST("judge/myJudge/list")
    Observable<Response<RespInfo<List<MyVenueCommentsResponse>>>> getMyVenueComments(@Body UserVenueCommentsBody req);

    /**
     * 新增点评
     */
    @POST("judge/myJudge/add")
    Observable<Response<RespInfo<String>>> addComment(@Body AddCommentBody req);


    /**
     * 新增收藏 场馆
     */
    @POST("venue/veUserColllection/addUserCollection")
    Observable<Response<RespInfo<AddCollectResponse>>> addCollection(@Query("venueId") String venueId);

    /**
     * 用户的排行榜
     */
    @GET("step/donation/getUserRank")
    Observable<Response<RespInfo<UserDonateStepRankingResponse>>> getUserDonateRank();

    /**
     * 删除场馆收藏
     */
    @POST("venue/veUserColllection/deleteCollection/{venueId}")
    Observable<Response<RespInfo<DeleteCollectResponse>>> deleteCollection(@Path("venueId") String venueId);

    /**
     * 删除（取消）场馆收藏
     */
    @POST("venue/veUserColllection/deleteCollection/{venueId}")
    Observable<Response<RespInfo<DeleteCollectResponse>>> deleteVenueCollection(@Path("venueId") String venueId);

    /**
     * 删除推送信息
     */
    @DELETE("notice/push/{id}")
    Observable<Response<RespInfo<String>>> deletePush(@Path("id") String id);

    /**
     * 标记已读
     */
    @POST("notice/push/read/{id}")
    Observable<Response<RespInfo<String>>> markPushRead(@Path("id") String id);

    /**
     * 获取协议更新时间
     */
    @GET("user/veAgreement/agreementUpdateTime/{type}")
    Observable<Response<RespInfo<String>>> getAgreementUpdateTime(@Path("type") String id);


    /**
     * 删除我的点评
     */
    @GET("judge/myJudge/delete/{id}")
    Observable<Response<RespInfo<String>>> deleteMyJudge(@Path("id") String id);
}
