/*
 * Declares the step, donation and target calls as a Retrofit interface, where each method only
 * describes a request and the RxJava call adapter turns it into an Observable that sends it when
 * subscribed. Every reply is wrapped as Response of RespInfo, so a subscriber sees the HTTP status
 * beside the decoded payload. Two methods each share step/selectDayByDataTime, step/selectTotal
 * and step/updateTarget, differing only in parameters or reply type. Changing one of those paths
 * therefore leaves its twin pointing at the old URL. Paths are relative and resolve against the
 * base URL of whichever Retrofit instance creates the interface.
 */
package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.request.sport.DonateStepBody;
import com.caltatia.venue.customer.bean.request.sport.LikeOrDislikeDonateStepBody;
import com.caltatia.venue.customer.bean.request.step.SportTypeTargetSettingsBody;
import com.caltatia.venue.customer.bean.request.step.StepByDaysReq;
import com.caltatia.venue.customer.bean.request.step.StepCountUploadDataRequest;
import com.caltatia.venue.customer.bean.request.step.StepUpdateTargetReq;
import com.caltatia.venue.customer.bean.response.sport.DonateResponse;
import com.caltatia.venue.customer.bean.response.sport.DonateStepRankingResponse;
import com.caltatia.venue.customer.bean.response.sport.DonateStepResponse;
import com.caltatia.venue.customer.bean.response.step.DonationStepRecordResponse;
import com.caltatia.venue.customer.bean.response.step.RunDetailResp;
import com.caltatia.venue.customer.bean.response.step.StepGetTargetResp;
import com.caltatia.venue.customer.bean.response.step.StepHistoryResponse;
import com.caltatia.venue.customer.bean.response.step.StepMonthHistoryResponse;
import com.caltatia.venue.customer.bean.response.step.StepTotalResponse;
import com.caltatia.venue.customer.bean.step.TodayStepHistory;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Annotation keys, not parameter names, decide what is sent. getRunDetail sends its argument named
 * type under id, and getStepTotalByDate sends its argument named type under dateStr. int page
 * parameters are always written into the URL, so getDonationRecords(1, 20) adds
 * pageNo=1&pageSize=20, while Retrofit leaves out a String query whose value is null. The two
 * updateTarget methods send different body types and decode the payload as Object or String.
 * insertStepTarget posts with no body at all.
 */
public interface StepApi {

    /**
     * 同步步数 按天
     */
    @POST("step/synDataDay")
    Observable<Response<RespInfo<Object>>> syncStepDataByDay
    (@Body StepByDaysReq req);

    /**
     * 同步步数 按时间
     */
    @POST("step/synDataTime")
    Observable<Response<RespInfo<String>>> syncStepDataByTime(@Body StepCountUploadDataRequest req);

    /**
     * 获取公益步数基本信息
     */
    @GET("step/donation/getBasic")
    Observable<Response<RespInfo<DonateStepResponse>>> getDonateBasic();

    /**
     * 公益列表
     * (获取公益步数记录)
     */
    @GET("step/donation/selectDonation")
    Observable<Response<RespInfo<List<DonationStepRecordResponse>>>> getDonationRecords(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取公益步数状态
     */
    @GET("step/donation/getStatus")
    Observable<Response<RespInfo<Integer>>> getDonateStatus();

    /**
     * 排行榜
     */
    @GET("step/donation/getRankList")
    Observable<Response<RespInfo<List<DonateStepRankingResponse>>>> getDonateRankList();

    /**
     * 捐赠
     * 更新公益步数
     */
    @POST("step/donation/updateDonationStepApi")
    Observable<Response<RespInfo<DonateResponse>>> updateDonateStep(@Body DonateStepBody body);

    /**
     * 用户 赞 或 踩
     */
    @POST("step/donation/updatePraiseApi")
    Observable<Response<RespInfo<String>>> updateDonatePraise(@Body LikeOrDislikeDonateStepBody body);

    /**
     * 获取捐赠机构H5
     */
    @GET("step/donation/getDonationCoverMechanismH5")
    Observable<Response<RespInfo<String>>> getDonationCoverMechanismH5(@Query("coverMechanismId") String coverMechanismId);

    /**
     * 获取本周捐赠记录
     */
    @GET("step/donation/selectDonationForWeek")
    Observable<Response<RespInfo<List<DonationStepRecordResponse>>>> getDonationForWeek();


    /**
     * 获取上次同步数据的结束日期
     */
    @GET("step/selectSysEndDate")
    Observable<Response<RespInfo<Long>>> getSysEndDate();


    /**
     * 获取步数历史数据 按天
     */
    @GET("step/selectDayByDataTime")
    Observable<Response<RespInfo<List<StepHistoryResponse>>>> getStepHistoryByType(@Query("type") String type);

    /**
     * 获取步数历史数据 按天
     */
    @GET("step/selectDayByDataTime")
    Observable<Response<RespInfo<List<StepHistoryResponse>>>> getDayStepHistory(@Query("pageSize") int pageSize);


    /**
     * 获取今日步数历史数据 按时
     */
    @GET("step/selectDayByNowTime")
    Observable<Response<RespInfo<TodayStepHistory>>> getTodayStepHistory();


    /**
     * 获取跑步历史数据 按时
     */
    @GET("step/selectTime")
    Observable<Response<RespInfo<List<StepHistoryResponse>>>> getStepTimeHistory(@Query("type") String type);

    /**
     * 获取跑步历史数据 按月
     */
    @GET("step/selectMonth")
    Observable<Response<RespInfo<List<StepMonthHistoryResponse>>>> getStepMonthHistory(@Query("type") String type);


    /**
     * 获取跑步详情数据
     */
    @GET("step/selectTimeDetails")
    Observable<Response<RespInfo<RunDetailResp>>> getRunDetail(@Query("id") String type);

    /**
     * 获取步数统计
     */
    @GET("step/selectTotal")
    Observable<Response<RespInfo<StepTotalResponse>>> getStepTotal();

    /**
     * Reads the targets for one type and decodes the payload as a list of StepGetTargetResp rather
     * than a single target; a null type drops the query key from the URL.
     */
    @GET("step/selectTarget")
    Observable<Response<RespInfo<List<StepGetTargetResp>>>> getStepTarget(@Query("type") String type);

    /**
     * 按日期获取步数统计
     */
    @GET("step/selectTotal")
    Observable<Response<RespInfo<StepTotalResponse>>> getStepTotalByDate(@Query("dateStr") String type);

    /**
     * 修改步数目标
     */
    @POST("step/updateTarget")
    Observable<Response<RespInfo<Object>>> updateSportTypeTarget(@Body SportTypeTargetSettingsBody req);

    /**
     * 修改步数目标
     */
    @POST("step/updateTarget")
    Observable<Response<RespInfo<String>>> updateStepTarget(@Body StepUpdateTargetReq req);

    /**
     * 新增步数目标
     */
    @POST("step/insertTarget")
    Observable<Response<RespInfo<String>>> insertStepTarget();


    /**
     * Uses the society prefix instead of step, posts with no body or parameters, and decodes the
     * payload as a String.
     */
    @POST("society/veTask/getVeTaskByShare")
    Observable<Response<RespInfo<String>>> getVeTaskByShare();

}
