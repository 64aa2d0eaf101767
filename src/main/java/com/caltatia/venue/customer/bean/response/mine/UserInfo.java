/*
 * Holds a user profile as public fields with no accessors, filled and read directly by callers.
 */
package com.caltatia.venue.customer.bean.response.mine;

public class UserInfo {

    public String id;
    public String name;
    public String nickname;
    public String photoUrl;
    public String mobilePhone;
    public String email;
    public String idCard;
    public String address;
    public String province;
    public String city;
    public String district;
    /**
     * gender is a boxed Integer and can be null, so LoginResponse.isLogin, which unboxes it to
     * compare against -1, throws a NullPointerException on a null gender.
     */
    public Integer gender;
    public long birthday;
    public String personalSign;
    public String age;
    public String backgroundImageUrl;
    public String account;
    public String otherAccount;
    public int type;
    public String creater;
    public String createTime;
    public String modifier;
    public String modifyTime;

}
