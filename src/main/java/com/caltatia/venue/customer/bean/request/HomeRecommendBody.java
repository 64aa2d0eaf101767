package com.caltatia.venue.customer.bean.request;

/**
 * 首页信息 请求
 */
public class HomeRecommendBody {

    /**
     * 运动类型
     */
    public Integer type;
    /**
     * 城市名称
     */
    public String city;

    /**
     * 纬度 40
     */
    public Double lat;

    /**
     * 经度 120
     */
    public Double lon;

    /***
     * 商家id
     */
    public String shopId;


}
