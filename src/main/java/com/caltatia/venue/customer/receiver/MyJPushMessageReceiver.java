/*
 * Receives JPush's results for tag, tag-check and alias operations and passes each one to the
 * shared PushTagAliasManager singleton before the base receiver runs its default handling.
 */
package com.caltatia.venue.customer.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.caltatia.venue.customer.util.PushTagAliasManager;

/**
 * 极光推送标签和别名相关的回调
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    /**
     * 设置标签回调
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushTagAliasManager.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    /**
     * Forwards tag-check results the same way as tag results.
     */
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushTagAliasManager.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * Forwards alias results the same way.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushTagAliasManager.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

}
