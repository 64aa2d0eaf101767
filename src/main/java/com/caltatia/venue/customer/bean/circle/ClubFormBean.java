package com.caltatia.venue.customer.bean.circle;

/** 组局表单bean */
public class ClubFormBean {

    public String id;
    public String name;     // 球队名称
    public String intro;    // 	活动简介
    /**
     * Coordinates are kept as strings and no parsing or range check happens here.
     */
    public String lon;
    public String lat;
    public String img;     // 图片id
    public String city;     // 	城市
    public String venueId;     // 场馆id
    public String venueName;           // 场馆名称
    public String sportsId;    // 运动项目id
    public String sportsName;  // 运动名称
    public String circlesId; // 所属圈id
    public String circlesName; // 所属圈名字
}
