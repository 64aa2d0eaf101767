/*
 * Retrofit declaration of one GET call that fetches an IM signature string.
 */
package com.caltatia.venue.customer.data.api;

import com.alnovex.app.library.bean.RespInfo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ImApi {
    /**
     * 获取IM签名信息
     */
    @GET("society/im/getSign")
    Call<RespInfo<String>> getImSign();
}
