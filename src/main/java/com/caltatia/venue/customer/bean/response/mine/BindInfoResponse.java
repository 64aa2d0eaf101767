/*
 * Carries one account binding record as public fields; type is an int and every other field is a
 * String.
 */
package com.caltatia.venue.customer.bean.response.mine;

public class BindInfoResponse {

    public String id;
    public String uid;
    public String unionid;
    public String nickName;
    public String headImg;
    public String gender;
    public String city;
    public String country;
    public int type;
    public String createTime;
}
