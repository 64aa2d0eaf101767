package com.caltatia.venue.customer.bean.response.mine.My;

public class UserSearchResp {
    /**
     * nickname
     * careUid : null
     * myCareAccount
     * cared : 0
     * id
     * account
     * gender : 1
     * age : 0
     * lastLoginTime : 12345678
     * sysLoginTime : 12345678
     * province : 重庆市
     * city : 市辖区
     */

    public String nickname;
    /**
     * careUid and count are Object here, while UserRecommendResp uses String and int for the same
     * names. Check the runtime type before use.
     */
    public Object careUid;
    public String myCareAccount;
    public int cared;
    public String id;
    public String account;
    public int gender;
    public int age;
    public long lastLoginTime;
    public long sysLoginTime;
    public String province;
    public String city;
    public String photoUrl;
    //已关注的信息
    public String caredNickName;
    public Object count;
    //签名
    public String personalSign;
}
