package com.caltatia.venue.customer.bean.response.circle;

/**
 * 约球列表
 */

public class EventResponse {


    /**
     * activitiesEnd : 0
     * activitiesOrderNo : c5505a22b25e11e7b533856ca25aaf29
     * activitiesStart : 0
     * address : string
     * areaId : string
     * areaName : string
     * callPermission : 0
     * circlesId : string
     * circlesName : string
     * city : string
     * clothColor : {}
     * cost : 0
     * costType : 0
     * createTime : 0
     * createrName : string
     * createrPhone : string
     * createrPhoto : string
     * expireTime : string
     * hasReferee : 0
     * id : 0
     * intro : string
     * isArrive : 0
     * isOver : true
     * lat : 58.112942584622538
     * level : 0
     * levelName : string
     * lon : 96.92167430264936
     * mapType : {}
     * name : string
     * orderNo : string
     * province : string
     * district : string
     * sportsId : string
     * sportsName : string
     * standard : 388
     * status : 0
     * teamAge : {}
     * type : 0
     * venueId : string
     * venueName : string
     */

    public long activitiesEnd;
    public String activitiesOrderNo;
    public long activitiesStart;
    public String address;
    public int applyCount;
    public String areaId;
    public String areaName;
    public int callPermission;
    public String circlesId;
    public String circlesName;
    public String city;
    /**
     * Several fields (clothColor, expireTime, mapType, district, teamAge) are Object because the
     * sample shows an empty object {} for them.
     */
    public Object clothColor;
    public double cost;
    public int costType;
    public long createTime;
    public String createrName;
    public String createrPhone;
    public String createrPhoto;
    public Object expireTime;
    public int hasReferee;
    /**
     * A String even though the sample shows 0.
     */
    public String id;
    /**
     * applyCount, distance and statusTip are not in the sample above. When the response leaves
     * them out they keep their defaults: 0, 0 and null.
     */
    public long distance;
    public String intro;
    public int isArrive;
    public boolean isOver;
    public double lat;
    public int level;
    public String levelName;
    public double lon;
    public Object mapType;
    public String name;
    public String orderNo;
    public String province;
    public Object district;
    public String sportsId;
    public String sportsName;
    public int standard;
    public int status;
    public String statusTip;
    public Object teamAge;
    public int type;
    public String venueId;
    public String venueName;
}
