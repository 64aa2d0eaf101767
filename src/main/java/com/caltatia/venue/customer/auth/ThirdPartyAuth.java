/*
 * Runs a third-party login through the Umeng share SDK and turns its raw result map into an
 * AuthUserInfo. Callers choose a platform with setPlatform, set a callback with setCallback, then
 * call login. The private authListener receives the SDK's events and passes them to the single
 * stored callback. The hosting activity must forward onActivityResult here so the SDK can deliver
 * results, and it must call release when it is finished.
 */
package com.caltatia.venue.customer.auth;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alnovex.app.library.util.ToastUtils2;

import java.util.Map;

public class ThirdPartyAuth {
    private UMShareAPI shareApi;
    private Activity activity;
    private ThirdPartyAuthCallback callback;
    /**
     * Defaults to WeChat; setPlatform only switches between WeChat and QQ.
     */
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
            // Stays null when the SDK hands back no map, so the callback's onComplete then
            // receives null.
            AuthUserInfo authUserInfo = null;
            if (data != null) {
                authUserInfo = new AuthUserInfo();
                // Only WeChat and QQ set a type; any other media leaves platform at 0.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    authUserInfo.platform = AuthConstants.AUTH_TYPE_WEIXIN;
                } else if (share_media == SHARE_MEDIA.QQ) {
                    authUserInfo.platform = AuthConstants.AUTH_TYPE_QQ;
                }
                authUserInfo.uid = data.get(AuthConstants.KEY_UID);
                authUserInfo.accessToken = data.get(AuthConstants.KEY_ACCESS_TOKEN);
                authUserInfo.nickname = data.get(AuthConstants.KEY_NAME);

                // Only the exact strings "false" and "true" change following; an empty or other
                // value keeps the default FOLLOWING_FALSE.
                String isFollowing = data.get(AuthConstants.KEY_FOLLOWING);
                if (!TextUtils.isEmpty(isFollowing)) {
                    if (isFollowing.equals("false")) {
                        authUserInfo.following = AuthConstants.FOLLOWING_FALSE;
                    } else if (isFollowing.equals("true")) {
                        authUserInfo.following = AuthConstants.FOLLOWING_TRUE;
                    }
                }
                // For example, the second gender value gives 2, the first gives 1, and a missing
                // or unknown value gives 0, so gender is never null once data is present.
                String gender = data.get(AuthConstants.KEY_GENDER);
                if (!TextUtils.isEmpty(gender)) {
                    if (gender.equals(AuthConstants.GENDER_FIRST_VALUE)) {
                        authUserInfo.gender = 1;
                    } else if (gender.equals(AuthConstants.GENDER_SECOND_VALUE)) {
                        authUserInfo.gender = AuthConstants.GENDER_CODE_FEMALE;
                    } else {
                        authUserInfo.gender = 0;
                    }
                } else {
                    authUserInfo.gender = 0;
                }
                authUserInfo.iconUrl = data.get(AuthConstants.KEY_ICON_URL);
            }
            if (callback != null) {
                callback.onComplete(authUserInfo);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            if (callback != null) {
                callback.onError(action, throwable.getLocalizedMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    };

    public ThirdPartyAuth(Activity activity) {
        this.activity = activity;
        shareApi = UMShareAPI.get(activity);
        UMShareConfig shareConfig = new UMShareConfig();
        // The config is applied to the SDK instance here, before any login, so later
        // getPlatformInfo calls run with isNeedAuthOnGetUserInfo enabled.
        shareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(shareConfig);

    }

    public ThirdPartyAuth setPlatform(String platform) {
        // A switch on a String throws NullPointerException for null; PLATFORM_WEIBO or any other
        // name leaves the current platform unchanged.
        switch (platform) {
            case AuthConstants.PLATFORM_WEIXIN:
                this.platform = SHARE_MEDIA.WEIXIN;
                break;
            case AuthConstants.PLATFORM_QQ:
                this.platform = SHARE_MEDIA.QQ;
                break;
        }
        return this;
    }

    public ThirdPartyAuth setCallback(ThirdPartyAuthCallback callback) {
        this.callback = callback;
        return this;
    }

    public void login() {
        // When the client app is missing, a toast is shown and the method returns without calling
        // any callback method.
        if (platform == SHARE_MEDIA.QQ) {
            if (!shareApi.isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils2.show(activity, "请安装QQ客户端！");
                return;
            }
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            if (!shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                ToastUtils2.show(activity, "请安装微信客户端！");
                return;
            }
        }
        // The result arrives asynchronously through authListener, not as a return value.
        shareApi.getPlatformInfo(activity, platform, authListener);
    }

    public void logout() {
        // Passes authListener, so deauthorization events reach the callback the same way login
        // events do; clearAuth passes null and notifies no one.
        shareApi.deleteOauth(activity, platform, authListener);
    }

    public void clearAuth() {
        shareApi.deleteOauth(activity, platform, null);
    }

    public boolean isAuthorized() {
        return shareApi.isAuthorize(activity, platform);
    }

    public void release() {
        shareApi.release();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        shareApi.onActivityResult(requestCode, resultCode, data);
    }
}
