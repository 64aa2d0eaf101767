package com.caltatia.venue.customer.data.api;

import c.a.x;

import com.caltatia.venue.customer.bean.response.activity.ActivitiesResponse;
import com.caltatia.venue.customer.bean.response.activity.ActivityDetailResponse;
import com.caltatia.venue.customer.bean.response.activity.TodayActivitiesResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

/**
 * @描述 网络请求api：活动相关
 */
public interface ActivityApi {
    /**
     * 今日活动
     *
     * @return 今日活动
     */
    @k.c.o(a = "marketing/activity/activityAdverToday")
    x<k.m<RespInfo<List<TodayActivitiesResponse>>>> getActivityAdverToday();

    /**
     * 获取活动列表
     *
     * @param pageNum  页码
     * @param pageSize 页數
     * @return 活动列表
     */
    @k.c.o(a = "marketing/activity/list")
    x<k.m<RespInfo<List<ActivitiesResponse>>>> getActivities(@k.c.t(a = "pageNo") int pageNum,
                                                             @k.c.t(a = "pageSize") int pageSize);

    /**
     * 获取活动明细
     *
     * @param activityId 活动ID
     * @return 活动明细
     */
    @k.c.o(a = "marketing/activity/activityDetail")
    x<k.m<RespInfo<ActivityDetailResponse>>> getActivityDetail(@k.c.t(a = "id") String activityId);

    /**
     * 获取报名页
     *
     * @param activityId 活动ID
     * @return 字符串
     */
    @k.c.o(a = "marketing/activity/signUp")
    x<k.m<RespInfo<String>>> signUpActivity(@k.c.t(a = "activityId") String activityId);
}
