package com.caltatia.venue.customer.bean.response.circle;

/**
 * 圈子数据
 */

public class CircleResponse {

    /**
     * activities : {"activitiesEnd":0,"activitiesStart":0,"clubId":"c5505a22b25e11e7b533856ca25aaf29","count":0,"id":"ad74e05ab25211e7b533856ca25aaf29","memberNumber":0,"name":"十六十叔叔十月十杜郎谁在眼前生","take":2}
     * city : 成都市
     * circlesId : 0
     * circlesName : string
     * createTime : 0
     * id : string
     * intro : string
     * isMy : true
     * lat : 0
     * lon : 0
     * name : string
     * province : string
     * status : 1
     * sportsId : string
     * sportsName : string
     * venueId : 0
     * venueName : {}
     * logo : string
     * isJoin : true
     */
    public ActivitiesBean activities;

    /**
     * distance has no entry in the sample above, so it stays 0 when the response leaves it out.
     */
    public String city;
    /**
     * Kept as a String even though the sample shows 0 for this id.
     */
    public String circlesId;
    public String circlesName;
    public long createTime;
    public long distance;
    public String id;
    public String intro;
    public boolean isMy;
    public double lat;
    public double lon;
    public String name;
    public String venueId;
    public String logo;
    public boolean isJoin;
    public String sportsId;
    public int status;
    public String sportsName;
    /**
     * Kept as Object because the sample shows an empty object {} rather than text.
     */
    public Object venueName;

    /**
     * Summary of the circle's activity, nested under the "activities" key of the sample. Start and
     * end are longs, like createTime.
     */
    public static class ActivitiesBean {
        /**
         * activitiesEnd : 0
         * activitiesStart : 0
         * clubId : c5505a22b25e11e7b533856ca25aaf29
         * count : 0
         * id : ad74e05ab25211e7b533856ca25aaf29
         * memberNumber : 0
         * name : 十六十叔叔十月十杜郎谁在眼前生
         * take : 2
         */
        public long activitiesEnd;
        public long activitiesStart;
        public String clubId;
        public String id;
        public String name;
        public int count;
        public int take;
        public int memberNumber;
    }
}
