package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.response.push.PushCountResponse;
import com.caltatia.venue.customer.bean.response.push.PushListResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 推送相关接口
 */

public interface PushApi {


    /**
     * 获取推送数量
     */
    @POST("notice/ve_push")
    Call<RespInfo<PushCountResponse>> getPushCount();

    /**
     * 获取推送列表
     */
    @POST("notice/push_list")
    Call<RespInfo<List<PushListResponse>>> getPushListByType(@Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取推送列表
     */
    @POST("notice/push_list")
    Observable<Response<RespInfo<List<PushListResponse>>>> getPushList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 删除通知
     */
    @DELETE("notice/push/deletePush/{id}")
    Call<RespInfo<String>> deletePush(@Path("id") String id);

    /**
     * 更新为已阅
     */
    @POST("notice/push/read/{id}")
    Observable<Response<RespInfo<String>>> markRead(@Path("id") String id);


    /**
     * 更新全部为已阅
     */
    @POST("notice/push/all/read")
    Observable<Response<RespInfo<String>>> markAllRead();
}
