/*
 * Declares the Retrofit endpoints for clubs and their events: listing, creating and editing clubs,
 * membership, join requests and audits, notices, batch templates, and event create, join, quit and
 * cancel. Retrofit generates the implementation and resolves each relative path against its base
 * URL. Paged lists send pageNo and pageSize as query parameters, except listClubNotifies, which
 * sends them as form fields. listClubs and listEvents also send a filter object through the
 * configured converter, and create or modify calls take part or field maps whose keys the caller
 * assembles. Every method returns a Call that the caller must execute or enqueue, except
 * listEvents, which returns an Observable and needs an RxJava2 call adapter.
 */
package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.request.circle.ListCircleBean;
import com.caltatia.venue.customer.bean.request.circle.ListEventBean;
import com.caltatia.venue.customer.bean.response.circle.CheckResponse;
import com.caltatia.venue.customer.bean.response.circle.CircleDetailResponse;
import com.caltatia.venue.customer.bean.response.circle.CircleMemberResponse;
import com.caltatia.venue.customer.bean.response.circle.CircleOpeResponse;
import com.caltatia.venue.customer.bean.response.circle.CircleResponse;
import com.caltatia.venue.customer.bean.response.circle.EventDetailResponse;
import com.caltatia.venue.customer.bean.response.circle.EventOpeResponse;
import com.caltatia.venue.customer.bean.response.circle.EventResponse;
import com.caltatia.venue.customer.bean.response.circle.FixDetailResponse;
import com.caltatia.venue.customer.bean.response.circle.FixEventResponse;
import com.caltatia.venue.customer.bean.response.circle.FixFrequencyResponse;
import com.caltatia.venue.customer.bean.response.circle.LevelResponse;
import com.caltatia.venue.customer.bean.response.circle.MemberResponse;
import com.caltatia.venue.customer.bean.response.circle.NotifyItemResponse;
import com.alnovex.app.library.bean.RespInfo;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PartMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * @description 圈子相关接口
 */
public interface ClubApi {

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * that javac copies into calling classes. Changing a value here does not reach callers until
     * they are recompiled. STATE_ZERO is declared last even though it holds the smallest value.
     */
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_ZERO = 0;

    /**
     * STATE_ONE_ALT equals STATE_ONE and STATE_ZERO_ALT equals STATE_ZERO, so a number read back
     * from a response cannot show which of the two groups it was compared against; the groups
     * differ only in name.
     */
    int STATE_ONE_ALT = 1;
    int STATE_ZERO_ALT = 0;

    /**
     * Only the values 1 and 2, with no zero member, so an int field left at Java's default of 0
     * matches neither.
     */
    int KIND_ONE = 1;
    int KIND_TWO = 2;

    /**
     * Three levels numbered 1 to 3 with no zero member, so a default int of 0 falls outside the
     * group.
     */
    int LEVEL_ONE = 1;
    int LEVEL_TWO = 2;
    int LEVEL_THREE = 3;

    /**
     * MODE_ZERO and MODE_ONE hold 0 and 1, the same numbers as FLAG_ZERO, FLAG_ONE and the STATE
     * pairs.
     */
    int MODE_ZERO = 0;
    int MODE_ONE = 1;

    /**
     * FLAG_TWO extends the range to 2. No method here takes any of these constants directly; the
     * only int parameters are page numbers and sizes, so a caller must put such a value into a
     * body, map or String field itself.
     */
    int FLAG_ZERO = 0;
    int FLAG_ONE = 1;
    int FLAG_TWO = 2;

    /***
     * 查询圈子分页列表
     */
    @POST(value = "society/club/list")
    Call<RespInfo<List<CircleResponse>>> listClubs(@Query(value = "pageNo") int page,
                                                   @Query(value = "pageSize") int pageSize,
                                                   @Body ListCircleBean listCircleBean);

    /***
     * 查询批量模板列表
     */
    @FormUrlEncoded
    @POST(value = "society/activitiesTemplate/list")
    Call<RespInfo<List<FixEventResponse>>> listFixEvents(@Query(value = "pageNo") int page,
                                                         @Query(value = "pageSize") int pageSize,
                                                         @Field(value = "clubId") String teamId);

    /***
     * 删除圈子
     */
    @DELETE(value = "society/club/delete")
    Call<RespInfo<String>> deleteClub(@Query(value = "id") String clubId);

    /***
     * 查询成员列表
     */
    @GET(value = "society/clubExtend/member/list")
    Call<RespInfo<List<CircleMemberResponse>>> listClubMembers(@Query(value = "clubId") String clubId,
                                                               @Query(value = "pageNo") int pageNo,
                                                               @Query(value = "pageSize") int pageSize);

    /***
     * 踢出成员
     */
    @DELETE(value = "society/clubExtend/kickout")
    Call<RespInfo<String>> kickoutMember(@Query(value = "clubId") String clubId,
                                         @Query(value = "memberId") String memberId);

    /***
     * 分页获取公告列表
     */
    @FormUrlEncoded
    @POST(value = "society/clubExtend/notify/list")
    Call<RespInfo<List<NotifyItemResponse>>> listClubNotifies(@Field(value = "clubId") String teamId,
                                                              @Field(value = "pageNo") int pageNo,
                                                              @Field(value = "pageSize") int pageSize);

    /***
     * 加入圈子申请列表
     */
    @GET(value = "society/clubExtend/auditing/list")
    Call<RespInfo<List<CheckResponse>>> listClubAuditing(@Query(value = "id") String clubId);

    /***
     * 加入圈子
     */
    @PUT(value = "society/clubExtend/join")
    Call<RespInfo<String>> joinClub(@Query(value = "clubId") String clubId);

    /***
     * 退出圈子
     */
    @DELETE(value = "society/clubExtend/quit")
    Call<RespInfo<String>> quitClub(@Query(value = "clubId") String teamId);

    /***
     * 发布公告
     */
    @FormUrlEncoded
    @PUT(value = "society/clubExtend/notify/add")
    Call<RespInfo<String>> addClubNotify(@Field(value = "clubId") String clubId,
                                         @Field(value = "title") String title,
                                         @Field(value = "content") String content);

    /***
     * 圈子-审批加入
     * @param clubId 圈子id
     * @param id 记录id
     * @param status 状态
     */
    @FormUrlEncoded
    @POST(value = "society/clubExtend/auditing")
    Call<RespInfo<String>> auditClubMember(@Field(value = "clubId") String clubId,
                                           @Field(value = "id") String id,
                                           @Field(value = "status") String status);

    /***
     * 圈子加入申请-忽略所有请求
     */
    @POST(value = "society/clubExtend/auditing/neglectAll")
    Call<RespInfo<String>> neglectAllAuditing(@Query(value = "clubId") String clubId);


    /***
     * 创建圈子
     */
    @Multipart
    @POST(value = "society/club")
    Call<RespInfo<CircleOpeResponse>> addClub(@PartMap Map<String, RequestBody> requestMap);

    /***
     * 修改圈子信息
     */
    @Multipart
    @POST(value = "society/club/modify")
    Call<RespInfo<CircleOpeResponse>> modifyClub(@PartMap Map<String, RequestBody> requestMap);

    /***
     * 新增批量模板
     */
    @Multipart
    @POST(value = "society/activitiesTemplate/add")
    Call<RespInfo<String>> addFixTemplate(@PartMap Map<String, RequestBody> fixBodyMap);


    /***
     * 修改批量模板
     */
    @Multipart
    @POST(value = "society/activitiesTemplate/update")
    Call<RespInfo<String>> updateFixTemplate(@PartMap Map<String, RequestBody> fixBodyMap);


    /***
     * 查看批量模板
     */
    @GET(value = "society/activitiesTemplate/info")
    Call<RespInfo<FixDetailResponse>> getFixDetail(@Query(value = "id") String requestId);


    /***
     * 删除批量模板
     */
    @DELETE(value = "society/activitiesTemplate/delete")
    Call<RespInfo<String>> deleteFixTemplate(@Query(value = "id") String requestId);

    /***
     * 根据orderNo查看批量模板
     */
    @GET(value = "society/activitiesTemplate/frequency")
    Call<RespInfo<FixFrequencyResponse>> getFixFrequency(@Query(value = "orderNo") String requestId);

    /***
     * 创建活动
     */
    @FormUrlEncoded
    @POST(value = "society/activitiesMatch/add")
    Call<RespInfo<EventOpeResponse>> addEvent(@FieldMap Map<String, Object> bodyMap);

    /***
     * 修改活动
     */
    @FormUrlEncoded
    @POST(value = "society/activitiesMatch/update")
    Call<RespInfo<EventOpeResponse>> updateEvent(@FieldMap Map<String, Object> bodyMap);

    /***
     * 取消活动
     */
    @DELETE(value = "society/activitiesMatch/cancel")
    Call<RespInfo<String>> cancelEvent(@Query(value = "id") String eventId);

    /***
     * 退出活动
     */
    @DELETE(value = "society/activitiesMatch/quit")
    Call<RespInfo<String>> quitEvent(@Query(value = "id") String eventId);

    /***
     * 加入活动
     */
    @PUT(value = "society/activitiesMatch/join")
    Call<RespInfo<String>> joinEvent(@Query(value = "id") String eventId,
                                     @Query(value = "teamId") String teamId,
                                     @Query(value = "clothColor") String clothColor);

    /***
     * 查看圈子信息
     */
    @GET(value = "society/club/details")
    Call<RespInfo<CircleDetailResponse>> getClubDetail(@Query(value = "id") String requestId);

    /***
     * 查看活动信息
     */
    @GET(value = "society/activitiesMatch/details")
    Call<RespInfo<EventDetailResponse>> getEventDetail(@Query(value = "id") String requestId);

    /***
     * 查询活动分页列表
     */
    @POST(value = "society/activitiesMatch/list")
    Observable<Response<RespInfo<List<EventResponse>>>> listEvents(@Query(value = "pageNo") int page,
                                                                   @Query(value = "pageSize") int pageSize,
                                                                   @Body ListEventBean request);

    /***
     * 查询活动人员列表
     */
    @GET(value = "society/activitiesMatch/memberlist")
    Call<RespInfo<MemberResponse>> getEventMembers(@Query(value = "id") String requestId);

    /**
     * Unlike the other club endpoints, this path sits under activities/ rather than society/. It
     * sends no parameters and no paging, so the result is a single unpaged list of LevelResponse
     * items.
     */
    @GET(value = "activities/level/list")
    Call<RespInfo<List<LevelResponse>>> listLevels();

    /***
     * 删除公告
     */
    @DELETE(value = "society/clubExtend/notify/delete")
    Call<RespInfo<String>> deleteClubNotify(@Query(value = "notifyId") String requestId);

    /**
     * This path is also under activities/ rather than society/activitiesMatch/, which is where
     * cancelEvent points. Both methods send the event id as an id query parameter on a DELETE with
     * no body. Like cancelEvent, this returns a Call that sends nothing until it is executed or
     * enqueued.
     */
    @DELETE(value = "activities/delete")
    Call<RespInfo<String>> deleteEvent(@Query(value = "id") String id);
}
