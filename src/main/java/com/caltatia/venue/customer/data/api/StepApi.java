package com.caltatia.venue.customer.data.api;

import c.a.x;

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

/**
 * Step, target and donation-step calls. Each one replies with RespInfo wrapping the payload type
 * shown. The server receives the query keys in the annotations, not the Java parameter names:
 * getRunDetail sends its type argument as id, and getStepTotalByDate sends it as dateStr. Several
 * paths are shared. step/selectDayByDataTime is used by getStepHistoryByType (type) and
 * getDayStepHistory (pageSize). step/selectTotal is used by getStepTotal (no arguments) and
 * getStepTotalByDate (dateStr). step/updateTarget is used by two methods whose body and reply
 * types differ. A server change to any of these paths touches both callers.
 */
public interface StepApi {

    /**
     * 同步步数 按天
     */
    @k.c.o(a = "step/synDataDay")
    x<k.m<RespInfo<Object>>> syncStepDataByDay
    (@k.c.a_2 StepByDaysReq req);

    /**
     * 同步步数 按时间
     */
    @k.c.o(a = "step/synDataTime")
    x<k.m<RespInfo<String>>> syncStepDataByTime(@k.c.a_2 StepCountUploadDataRequest req);

    /**
     * 获取公益步数基本信息
     */
    @k.c.f_2(a = "step/donation/getBasic")
    x<k.m<RespInfo<DonateStepResponse>>> getDonateBasic();

    /**
     * 公益列表
     * (获取公益步数记录)
     */
    @k.c.f_2(a = "step/donation/selectDonation")
    x<k.m<RespInfo<List<DonationStepRecordResponse>>>> getDonationRecords(@k.c.t(a = "pageNo") int pageNo, @k.c.t(a = "pageSize") int pageSize);

    /**
     * 获取公益步数状态
     */
    @k.c.f_2(a = "step/donation/getStatus")
    x<k.m<RespInfo<Integer>>> getDonateStatus();

    /**
     * 排行榜
     */
    @k.c.f_2(a = "step/donation/getRankList")
    x<k.m<RespInfo<List<DonateStepRankingResponse>>>> getDonateRankList();

    /**
     * 捐赠
     * 更新公益步数
     */
    @k.c.o(a = "step/donation/updateDonationStepApi")
    x<k.m<RespInfo<DonateResponse>>> updateDonateStep(@k.c.a_2 DonateStepBody body);

    /**
     * 用户 赞 或 踩
     */
    @k.c.o(a = "step/donation/updatePraiseApi")
    x<k.m<RespInfo<String>>> updateDonatePraise(@k.c.a_2 LikeOrDislikeDonateStepBody body);

    /**
     * 获取捐赠机构H5
     */
    @k.c.f_2(a = "step/donation/getDonationCoverMechanismH5")
    x<k.m<RespInfo<String>>> getDonationCoverMechanismH5(@k.c.t(a = "coverMechanismId") String coverMechanismId);

    /**
     * 获取本周捐赠记录
     */
    @k.c.f_2(a = "step/donation/selectDonationForWeek")
    x<k.m<RespInfo<List<DonationStepRecordResponse>>>> getDonationForWeek();


    /**
     * 获取上次同步数据的结束日期
     */
    @k.c.f_2(a = "step/selectSysEndDate")
    x<k.m<RespInfo<Long>>> getSysEndDate();


    /**
     * 获取步数历史数据 按天
     */
    @k.c.f_2(a = "step/selectDayByDataTime")
    x<k.m<RespInfo<List<StepHistoryResponse>>>> getStepHistoryByType(@k.c.t(a = "type") String type);

    /**
     * 获取步数历史数据 按天
     */
    @k.c.f_2(a = "step/selectDayByDataTime")
    x<k.m<RespInfo<List<StepHistoryResponse>>>> getDayStepHistory(@k.c.t(a = "pageSize") int pageSize);


    /**
     * 获取今日步数历史数据 按时
     */
    @k.c.f_2(a = "step/selectDayByNowTime")
    x<k.m<RespInfo<TodayStepHistory>>> getTodayStepHistory();


    /**
     * 获取跑步历史数据 按时
     */
    @k.c.f_2(a = "step/selectTime")
    x<k.m<RespInfo<List<StepHistoryResponse>>>> getStepTimeHistory(@k.c.t(a = "type") String type);

    /**
     * 获取跑步历史数据 按月
     */
    @k.c.f_2(a = "step/selectMonth")
    x<k.m<RespInfo<List<StepMonthHistoryResponse>>>> getStepMonthHistory(@k.c.t(a = "type") String type);


    /**
     * 获取跑步详情数据
     */
    @k.c.f_2(a = "step/selectTimeDetails")
    x<k.m<RespInfo<RunDetailResp>>> getRunDetail(@k.c.t(a = "id") String type);

    /**
     * 获取步数统计
     */
    @k.c.f_2(a = "step/selectTotal")
    x<k.m<RespInfo<StepTotalResponse>>> getStepTotal();

    /**
     * Reads the targets for one type. The reply is a list, so callers must handle several entries
     * or an empty list. It uses the same type key as the history calls.
     */
    @k.c.f_2(a = "step/selectTarget")
    x<k.m<RespInfo<List<StepGetTargetResp>>>> getStepTarget(@k.c.t(a = "type") String type);

    /**
     * 按日期获取步数统计
     */
    @k.c.f_2(a = "step/selectTotal")
    x<k.m<RespInfo<StepTotalResponse>>> getStepTotalByDate(@k.c.t(a = "dateStr") String type);

    /**
     * 修改步数目标
     */
    @k.c.o(a = "step/updateTarget")
    x<k.m<RespInfo<Object>>> updateSportTypeTarget(@k.c.a_2 SportTypeTargetSettingsBody req);

    /**
     * 修改步数目标
     */
    @k.c.o(a = "step/updateTarget")
    x<k.m<RespInfo<String>>> updateStepTarget(@k.c.a_2 StepUpdateTargetReq req);

    /**
     * 新增步数目标
     */
    @k.c.o(a = "step/insertTarget")
    x<k.m<RespInfo<String>>> insertStepTarget();


    /**
     * This is the only call here outside the step/ prefix. It takes no arguments and sends no
     * body.
     */
    @k.c.o(a = "society/veTask/getVeTaskByShare")
    x<k.m<RespInfo<String>>> getVeTaskByShare();

}
