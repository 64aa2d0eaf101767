/*
 * Keys, values and codes shared by the third-party login code: map keys read from the SDK's
 * user-info result, gender and follow-state values, platform names that setPlatform accepts, and
 * the numeric auth types stored in AuthUserInfo.platform.
 */
package com.caltatia.venue.customer.auth;

public class AuthConstants {
    /*
     * 用户信息
     */
    public static final String KEY_UID = "uid";                             //唯一识别码
    public static final String KEY_ACCESS_TOKEN = "accessToken";            //accessToken
    public static final String KEY_NAME = "name";                           //用户名称
    public static final String KEY_FOLLOWING = "following";                 //是否关注
    public static final String KEY_GENDER = "gender";                       //性别
    public static final String KEY_ICON_URL = "iconurl";                    //头像url
    /**
     * ThirdPartyAuth compares the raw gender string against these: this value becomes gender code
     * 1, the second becomes GENDER_CODE_FEMALE, and anything else becomes 0.
     */
    public static final String GENDER_FIRST_VALUE = "男";
    public static final String GENDER_SECOND_VALUE = "女";
    public static final String FOLLOWING_TRUE = "1";                        //已关注
    public static final String FOLLOWING_FALSE = "0";                       //未关注

    /*
    *  平台类型
    * */
    public static final String PLATFORM_WEIXIN = "Weixin";
    public static final String PLATFORM_WEIBO = "Weibo";
    public static final String PLATFORM_QQ = "qq";

    /*
    * authType:授权方式
    * 1: 微信登录, 3: QQ授权登录
    * */
    public static final int AUTH_TYPE_WEIXIN = 1;
    public static final int AUTH_TYPE_QQ = 3;

    public static final int GENDER_CODE_FEMALE =2;
}
