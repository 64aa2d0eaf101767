/*
 * Receives JPush broadcasts and acts on each one by its action. A new registration id is stored in
 * preferences under PUSH_ID, custom messages are checked for an offline notice, a received
 * notification posts a sticky MessageEvent, and an opened notification opens the push message list
 * or launches the app. Message targets come from the url field of the JSON held in the EXTRA
 * bundle entry. Other actions are only logged, and any exception during handling is caught and
 * logged.
 */
package com.caltatia.venue.customer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.caltatia.venue.customer.bean.MessageEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.ui.activity.mine.PushMessagesActivity;
import com.caltatia.venue.customer.util.OfflineHelper;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.util.AppUtils;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {

    /**
     * Dispatches JPush broadcasts by action. If the intent has no extras, bundle is null and the
     * first access throws; the catch below then logs the error and ends handling.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs for every action before the dispatch, so a missing bundle fails
            // here first.
            Logger.d("JIGUANG", "[JpushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d("JIGUANG", "[JpushReceiver] 接收Registration Id : " + regId);
                PreferenceHelper.putString(context, "PUSH_ID", regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d("JIGUANG", "[JpushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                handleMessageExtra(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d("JIGUANG", "[JpushReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the id is absent; the id is only logged.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d("JIGUANG", "[JpushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                MessageEvent event = new MessageEvent();
                // Posting it as sticky keeps the event for subscribers that register after it was
                // sent.
                event.what = 63;
                EventBusHelper.postSticky(event);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d("JIGUANG", "[JpushReceiver] 用户点击打开了通知");
                handleNotificationOpened(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d("JIGUANG", "[JpushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection flag is read straight from the intent and defaults to false when
                // it is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.d("JIGUANG", "[JpushReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d("JIGUANG", "[JpushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logger.e("JIGUANG", "[JpushReceiver] onReceive error: " + e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read with the getter for its type, since the notification id is an int and
        // the connection flag is a boolean; all other keys are read as strings.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds nothing to the output.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.d("JIGUANG", "This message has no Extra data");
                    continue;
                }
                try {
                    // EXTRA is expanded into one line per JSON field; for {"url":"x"} the line
                    // reads key:cn.jpush.android.EXTRA, value: [url - x].
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:").append(key).append(", value: [").append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                    }
                } catch (JSONException e) {
                    // A parse failure only drops the EXTRA lines, and the remaining keys are still
                    // printed.
                    Logger.e("JIGUANG", "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
            }
        }
        return sb.toString();
    }

    //处理自定义消息
    private void handleMessageExtra(Context context, Bundle bundle) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        Logger.d("JIGUANG", "extra=" + extra);
        // An empty or missing EXTRA leaves nothing to act on.
        if (StringUtils2.isEmpty(extra))
            return;
        try {
            JSONObject json = new JSONObject(extra);
            // getString throws JSONException when url is absent, and the catch below logs it.
            String target = json.getString("url");
            // Only offline_notice is acted on; any other target is ignored.
            switch (target) {
                case "offline_notice":
                    OfflineHelper.handleOfflineMessage(context, bundle);
                    break;
            }
        } catch (JSONException e) {
            Logger.e("JIGUANG", "Get message extra JSON error!");
        }
    }

    //处理通知
    private void handleNotificationOpened(Context context, Bundle bundle) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        Logger.d("JIGUANG", "extra=" + extra);
        // Without EXTRA there is no target, so the app is simply launched.
        if (StringUtils2.isEmpty(extra)) {
            AppUtils.launchApp(context);
        } else {
            try {
                JSONObject json = new JSONObject(extra);
                String target = json.getString("url");
                Intent mIntent;
                switch (target) {
                    // All three targets lead to the same push message list.
                    case "match_push_list":
                    case "society_push_list":
                    case "other_push_list":
                        //打开推送消息列表
                        mIntent = new Intent(context, PushMessagesActivity.class);
                        // NEW_TASK is needed because the receiver's context is not an activity.
                        // SINGLE_TOP reuses the list if it is already on top instead of stacking
                        // another copy.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(mIntent);
                        break;
                    default:
                        AppUtils.launchApp(context);
                        break;
                }
            } catch (JSONException e) {
                Logger.e("JIGUANG", "Get message extra JSON error!");
                // A malformed EXTRA still opens the app, so the tap on the notification leads
                // somewhere.
                AppUtils.launchApp(context);
            }
        }
    }

}
