/*
 * Holds a login result, user info plus a token, and a static check that reads stored preferences
 * to decide whether a user counts as logged in.
 */
package com.caltatia.venue.customer.bean.response.mine;

import android.content.Context;
import android.text.TextUtils;

import com.caltatia.venue.customer.util.PreferenceHelper;

public class LoginResponse {

    public UserInfo userInfo;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns true only when the stored token is non-empty, photo, nickname, city and phone are
     * all non-empty, and gender is not -1. The stored userInfo must be non-null, and so must its
     * boxed gender, which is unboxed for the comparison.
     */
    public static boolean isLogin(Context context){
        String requestToken = PreferenceHelper.getRequestToken(context);
        UserInfo userInfo = PreferenceHelper.getUserInfo(context);
        if (!TextUtils.isEmpty(requestToken) && !TextUtils.isEmpty(userInfo.photoUrl)
                && !TextUtils.isEmpty(userInfo.nickname) && !TextUtils.isEmpty(userInfo.city)
                && userInfo.gender!=-1 && !TextUtils.isEmpty(userInfo.mobilePhone))
            return true;
        return false;
    }

}
