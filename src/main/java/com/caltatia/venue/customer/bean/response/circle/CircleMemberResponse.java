package com.caltatia.venue.customer.bean.response.circle;

/**
 * 圈子成员
 */

public class CircleMemberResponse {
    /**
     * account : string
     * age : 0
     * clubId : string
     * gender : 0
     * id : string
     * nickname : string
     * personalSign : string
     * photo : string
     * province : string
     * city : string
     * role : 0
     * status : 0
     * care: true
     */
    public String account;
    public int age;
    public String clubId;
    public int gender;
    public String id;
    public String nickname;
    public String personalSign;
    public String photo;
    public int role;
    public int status;
    public boolean care;
    /**
     * Declared as Object, unlike city, so the value stays untyped. Check its runtime type before
     * casting.
     */
    public Object province;
    public String city;
}
