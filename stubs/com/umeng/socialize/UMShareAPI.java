// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, unserved): the WeChat and QQ clients are present, each signed in to one account of this device (a uid made on first use and kept in the app's own storage); a login grants the app a token for it and hands the listener that account, isAuthorize answers from those grants, and revoking removes one.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** Action codes passed to UMAuthListener. */
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareConfig shareConfig = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    private UMShareAPI() {
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform != null;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return store(activity).contains("token." + platform);
    }

    /**
     * Login and user info: the client grants a token (a new one unless an earlier grant may be reused) and the
     * listener hears onStart, then onComplete with the client's account.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        SharedPreferences store = store(activity);
        String uid = store.getString("uid." + platform, platform.name().toLowerCase() + "-" + UUID.randomUUID());
        String token = store.getString("token." + platform, null);
        if (token == null || shareConfig.needAuthOnGetUserInfo) {
            token = UUID.randomUUID().toString();
        }
        store.edit().putString("uid." + platform, uid).putString("token." + platform, token).apply();
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("accessToken", token);
        data.put("name", (platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户") + uid.substring(uid.length() - 4));
        data.put("iconurl", "android.resource://" + activity.getPackageName() + "/mipmap/ic_launcher");
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    /**
     * Revoke: the local grant is removed; the listener, if any, hears onStart, then onComplete with no data.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        store(activity).edit().remove("token." + platform).apply();
        if (listener != null) {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, null);
        }
    }

    /**
     * Logins and shares complete before the client would return, so no result comes back here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
    }
}
