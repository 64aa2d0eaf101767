/*
 * Handles a push notice that the account was signed in elsewhere. When the user is logged in and
 * the app is in the foreground, it shows OfflineActivity at once, or just logs out if the start-up
 * screen is on top. In the background it saves the title and text as JSON under "OFFLINE_MESSAGE"
 * in preferences. checkPendingOfflineMessage later reads, clears and acts on that saved message in
 * the same way, and forceLogout drops local user data, the push alias and the IM session.
 */
package com.caltatia.venue.customer.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.bean.OfflineMessage;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.callback.AppForegroundTracker;
import com.caltatia.venue.customer.callback.ImLogoutCallback;
import com.caltatia.venue.customer.ui.activity.home.OfflineActivity;
import com.caltatia.venue.customer.ui.activity.system.StartUpActivity;
import com.tencent.imsdk.TIMManager;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;

public class OfflineHelper {

    public static final String TAG = "OfflineHelper";

    public static void handleOfflineMessage(Context context, Bundle extras) {
        Logger.i(TAG, "接收到账户被挤下线消息");

        // Title and message come from the push extras; either may be null and is passed on as is.
        String title = extras.getString("cn.jpush.android.TITLE");
        String msg = extras.getString("cn.jpush.android.MESSAGE");

        if (LoginResponse.isLogin(context)) {//如果已经登录了，才要做处理
            //判断App当前是否在前台
            if (AppForegroundTracker.getInstance().isForeground()) {
                String name = CommonUtils.getTopActivityName(context);
                if (name.equals(StartUpActivity.class.getName())) {
                    forceLogout(context);
                    return;
                }
                Intent intent = new Intent(context, OfflineActivity.class);
                // NEW_TASK is set because the context may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extra keys, including the spelling EXTRA_TIELE, must match what
                // OfflineActivity reads.
                intent.putExtra("EXTRA_TIELE", title);
                intent.putExtra("EXTRA_MSG", msg);
                context.startActivity(intent);
            } else {
                OfflineMessage offlineMessage = new OfflineMessage();
                offlineMessage.title = title;
                offlineMessage.content = msg;

                // Saving overwrites any earlier pending message, so only the latest one is shown
                // later.
                PreferenceHelper.putString(context, "OFFLINE_MESSAGE", new Gson().toJson(offlineMessage));
            }
        }
    }

    public static void forceLogout(Context context) {
        PreferenceHelper.clearUserData(context);
        CommonUtils.unbindAlias(context);
        TIMManager.getInstance().logout(new ImLogoutCallback());
    }

    public static void checkPendingOfflineMessage(Context context) {
        String gsonText = PreferenceHelper.getString(context, "OFFLINE_MESSAGE");
        if (!StringUtils2.isEmpty(gsonText)) {
            // The stored value is cleared before handling, so a saved message is acted on once.
            PreferenceHelper.putString(App.getAppContext(), "OFFLINE_MESSAGE", "");
            OfflineMessage offlineMessage = new Gson().fromJson(gsonText, OfflineMessage.class);

            // On the start-up screen the user is logged out without seeing the message, matching
            // the foreground path in handleOfflineMessage.
            if (context instanceof StartUpActivity) {
                forceLogout(context);
            } else {
                Intent intent = new Intent(context, OfflineActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("EXTRA_TIELE", offlineMessage.title);
                intent.putExtra("EXTRA_MSG", offlineMessage.content);
                context.startActivity(intent);
            }
        }
    }

}
