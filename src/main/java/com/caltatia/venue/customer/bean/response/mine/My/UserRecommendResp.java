package com.caltatia.venue.customer.bean.response.mine.My;

/**
 * All fields are public and have no accessors, so any code holding an instance can change them
 * directly.
 */
public class UserRecommendResp {
    /**
     * nickname
     * myCareAccount
     * cared : 0
     * id
     * account
     * age : 13
     * gender : 1
     * lastLoginTime : 0
     * sysLoginTime : 1531016552000
     * province : 广东省
     * city : 东莞市
     * personalSign
     * caredNickName
     * careUid
     * count
     */
    public String nickname;
    public String myCareAccount;
    public int cared;
    public String id;
    public String account;
    public int age;
    public int gender;
    /**
     * Both login times are long because values such as 1531016552000 are above the int limit.
     */
    public long lastLoginTime;
    public long sysLoginTime;
    public String province;
    public String city;
    public String photoUrl;
    //签名
    public String personalSign;
    public String caredNickName;
    public String careUid;
    public int count;
}
