package com.caltatia.venue.customer.data.api;

import c.a.x;

import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

/**
 * @描述 中国区域相关
 */
public interface ChinaAreaApi {

    /**
     * 获取全国城市
     *
     * @return 城市信息
     */
    @k.c.f_2(a = "venue/chnArea/getCitys")
    x<k.m<RespInfo<List<GetCitysResponse>>>> getCitys();
}
