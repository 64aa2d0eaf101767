package com.caltatia.venue.customer.bean.request.s1s;

/**
 * 功能：S1s 圈子列表请求
 */
public class S1sListReq {
    /**
     * Same filter shape as ListCircleBean, but without account or name.
     */
    public String circlesId;

    /**
     * 个人赛事标示
     * 是否报名的我的比赛 0否1是
     */
    public int isMy;
    /**
     * 纬度 40
     */
    public double lat;

    /**
     * 经度 120
     */
    public double lon;

    /**
     * 排序
     */
    public int sort;

    /**
     * 运动id
     * */
    public String sportsId;

}
