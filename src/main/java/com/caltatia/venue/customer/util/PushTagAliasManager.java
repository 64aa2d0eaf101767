/*
 * Keeps one shared table of alias and tag operations keyed by sequence number, and logs operation
 * results. handleAction stores the latest bean per sequence, overwriting any earlier one; only an
 * alias result removes an entry, and it always removes the ALIAS_SEQUENCE entry whatever message
 * arrives.
 */
package com.caltatia.venue.customer.util;

import android.content.Context;
import android.util.SparseArray;

import cn.jpush.android.api.JPushMessage;

import com.caltatia.venue.customer.bean.TagAliasBean;
import com.alnovex.app.library.util.Logger;

/**
 * 极光推送别名/标签操作。本构建不含推送服务，操作只登记在待处理表中，结果回调只记录日志。
 */
public final class PushTagAliasManager {
    private static final String TAG = "PushTagAlias";

    /**
     * 别名操作使用的序号
     */
    public static final int ALIAS_SEQUENCE = 1;

    private static PushTagAliasManager instance;

    /**
     * 按序号保存最近一次请求的操作
     */
    private final SparseArray<TagAliasBean> pendingActions = new SparseArray<>();

    private PushTagAliasManager() {
    }

    /**
     * Synchronized so concurrent first calls create a single instance.
     */
    public static synchronized PushTagAliasManager getInstance() {
        if (instance == null) {
            instance = new PushTagAliasManager();
        }
        return instance;
    }

    /**
     * 登记一次别名/标签操作(action 2为设置，3为删除)
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // A null bean is ignored, leaving any earlier entry for that sequence in place.
        if (tagAliasBean == null) {
            return;
        }
        pendingActions.put(sequence, tagAliasBean);
        Logger.d(TAG, "action sequence=" + sequence + " " + tagAliasBean);
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag results only log; their pending entries stay in the table.
        Logger.d(TAG, "onTagOperatorResult " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.d(TAG, "onCheckTagOperatorResult " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        pendingActions.remove(ALIAS_SEQUENCE);
        Logger.d(TAG, "onAliasOperatorResult " + jPushMessage);
    }
}
