/*
 * Filter fields for listing circles: ids, a my-circles flag, position, sort order, name and sport
 * id.
 */
package com.caltatia.venue.customer.bean.request.circle;

/**
 * Primitive fields read 0 when unset, while the String fields stay null.
 */
public class ListCircleBean {
    /**
     * 圈子ID
     */
    public String circlesId;

    /**
     * 用户Id
     */
    public String account;

    /**
     * 是否我的圈子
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
     * */
    public int sort;


    /**
     * 名称
     * */
    public String name;

    /**
     * 运动ID
     */
    public String sportsId;


}
