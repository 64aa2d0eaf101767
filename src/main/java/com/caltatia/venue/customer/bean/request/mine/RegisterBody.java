/*
 * Collects registration data: profile, location and password fields, a third-party type and uid,
 * and an optional nested third-party user profile.
 */
package com.caltatia.venue.customer.bean.request.mine;

/**
 * 注册 请求
 */
public class RegisterBody {

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 城市
     */
    public String city;

    /**
     * 区
     */
    public String district;

    /**
     * 地址
     */
    public String address;

    /**
     * 手机号
     */
    public String mobilePhone;

    /**
     * 验证码
     */
    public String captcha;

    /**
     * 密码
     */
    public String password;

    /**
     * 第三方类型
     */
    public Integer type;
    /**
     * Nested third-party user profile; it stays null unless assigned.
     */
    public SinaUserInfo sinaUserInfo;

    /**
     * 第三方唯一标识符
     */
    public String uid;

    /**
     * 省
     */
    public String province;

    public String account;

    /**
     * These profile fields, birthday and gender included, are plain strings with no format check.
     */
    public String birthday;
    public String gender;
    public String email;
    public String idCard;
    public String name;
    public String photo;

    public String personalSign;
    public String description;
    public String accessToken;


    /**
     * Static nested class, so it can be built without a RegisterBody instance.
     */
    public static class SinaUserInfo {

        public String uid;
        public String nickname;
        public String headimgurl;
        public String headimgurl_hd;
        public String headimgurl_large;
        public String country;
        public String province;
        public String city;
        public String language;
        public String subscribe;
        public String follow;
        /**
         * sex is a boxed Integer and may be null, while subscribe_time is a primitive long that
         * reads 0 when unset.
         */
        public Integer sex;
        public long subscribe_time;
    }
}
