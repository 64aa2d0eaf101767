package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.response.activity.ActivitiesResponse;
import com.caltatia.venue.customer.bean.response.activity.ActivityDetailResponse;
import com.caltatia.venue.customer.bean.response.activity.TodayActivitiesResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @描述 网络请求api：活动相关
 */
public interface ActivityApi {
    /**
     * 今日活动
     *
     * @return 今日活动
     */
    @POST("marketing/activity/activityAdverToday")
    Observable<Response<RespInfo<List<TodayActivitiesResponse>>>> getActivityAdverToday();

    /**
     * 获取活动列表
     *
     * @param pageNum  页码
     * @param pageSize 页數
     * @return 活动列表
     */
    @POST("marketing/activity/list")
    Observable<Response<RespInfo<List<ActivitiesResponse>>>> getActivities(@Query("pageNo") int pageNum,
                                                             @Query("pageSize") int pageSize);

    /**
     * 获取活动明细
     *
     * @param activityId 活动ID
     * @return 活动明细
     */
    @POST("marketing/activity/activityDetail")
    Observable<Response<RespInfo<ActivityDetailResponse>>> getActivityDetail(@Query("id") String activityId);

    /**
     * 获取报名页
     *
     * @param activityId 活动ID
     * @return 字符串
     */
    @POST("marketing/activity/signUp")
    Observable<Response<RespInfo<String>>> signUpActivity(@Query("activityId") String activityId);
}
