package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

/**
 * @描述 中国区域相关
 */
public interface ChinaAreaApi {

    /**
     * 获取全国城市
     *
     * @return 城市信息
     */
    @GET("venue/chnArea/getCitys")
    Observable<Response<RespInfo<List<GetCitysResponse>>>> getCitys();
}
