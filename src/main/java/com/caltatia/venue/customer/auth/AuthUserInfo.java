/*
 * Serializable holder for one login result, filled by ThirdPartyAuth; following starts as
 * FOLLOWING_FALSE and platform as 0 until they are set.
 */
package com.caltatia.venue.customer.auth;

import java.io.Serializable;

public class AuthUserInfo implements Serializable{
    public String uid;
    public String accessToken;
    public String nickname;
    public String following = AuthConstants.FOLLOWING_FALSE;
    public Integer gender;
    public String iconUrl;
    public int platform;

}
