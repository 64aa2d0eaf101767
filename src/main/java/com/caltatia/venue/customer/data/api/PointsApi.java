package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.request.mine.PointRulesBody;
import com.caltatia.venue.customer.bean.response.mine.My.MotilityListResponse;
import com.caltatia.venue.customer.bean.response.mine.My.PointMallResponse;
import com.caltatia.venue.customer.bean.response.mine.My.PointRulesResponse;
import com.caltatia.venue.customer.bean.response.points.ExchangeGoodsResponse;
import com.caltatia.venue.customer.bean.response.points.ExchangeWinningResponse;
import com.caltatia.venue.customer.bean.response.points.PresentListResponse;
import com.caltatia.venue.customer.bean.response.points.WinningHistoryResponse;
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
 * 积分平台相关接口
 */

public interface PointsApi {


    /**
     * 查询积分规则
     */
    @POST("society/veTask/list/search")
    Observable<Response<RespInfo<List<PointRulesResponse>>>> searchPointRules(@Body PointRulesBody rulesBody);

    /**
     * 获取积分明细
     *
     * @param pageNo   页数
     * @param pageSize 分页大小
     * @return 积分明细
     */
    @GET("society/veAccBill/accList")
    Observable<Response<RespInfo<List<MotilityListResponse>>>> getAccountBills(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 我的礼品列表
     */
    @GET("society/veAccExchange/myGiftList")
    Observable<Response<RespInfo<List<ExchangeGoodsResponse>>>> getMyGifts(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * 领取抽奖奖品
     */
    @POST("society/veAccExchange/accLotteryReceive")
    Call<RespInfo<ExchangeWinningResponse>> receiveLotteryPrize(@Query("recordId") String recordId, @Query("phone") String phone);

    /**
     * 积分抽奖记录
     */
    @GET("society/veAccExchange/accLotteryRecordList")
    Call<RespInfo<List<WinningHistoryResponse>>> getLotteryRecords(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取注册有礼列表
     */
    @POST("society/veRegistPresent/list")
    Call<RespInfo<List<PresentListResponse>>> getPresentList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 积分商城
     */
    @POST("society/veAccExchange/list2")
    Observable<Response<RespInfo<PointMallResponse>>> getPointMall(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 领取注册有礼
     */
    @POST("society/veRegistPresent/{id}")
    Call<RespInfo<String>> claimRegistPresent(@Path("id") String id);
}
