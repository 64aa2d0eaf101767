package com.caltatia.venue.customer.data.api;

import com.alnovex.app.library.bean.RespInfo;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @description 勿扰设置
 */
public interface UserDndApi {

    /**
     * 修复IM账号
     */
    @GET("society/im/repairIMId")
    Call<RespInfo<String>> repairImId(@Query(value = "idType") String idtype_accountId,
                                      @Query(value = "id") String id);

    /**
     * 添加勿扰设置
     */
    @POST("society/userDnd/add")
    Call<RespInfo<String>> addDndSetting(@Query(value = "account") String account,
                                             @Query(value = "type") String type);

    /**
     * 删除勿扰设置
     */
    @DELETE("society/userDnd/delete")
    Call<RespInfo<String>> deleteDndSetting(@Query(value = "account") String account,
                                             @Query(value = "type") String type);

    /**
     * 查询勿扰设置
     */
    @GET("society/userDnd/getStatusByAccounts")
    Call<RespInfo<Object>> getDndStatusByAccounts(@Query(value = "accounts") String[] raToid);

}
