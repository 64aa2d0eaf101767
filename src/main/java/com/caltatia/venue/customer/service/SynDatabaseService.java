/*
 * A started Android service that rebuilds the local TIMGroupInfo table from the Tencent IM SDK's
 * group list. It does this when started with an int extra "type" equal to 2. The SDK delivers the
 * list asynchronously to a callback. For each group, the callback looks up the stored row by group
 * id to carry over its not-disturb flag, then deletes every stored row and saves the rebuilt list.
 * Any other type does nothing beyond logging.
 */
package com.caltatia.venue.customer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.TIMGroupInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.alnovex.app.library.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SynDatabaseService extends Service {

    private static final String TAG = "SynDatabaseService";

    /**
     * Returning null offers no binder, so the service is reached only through start requests.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The null check matters because the system can restart the service with a null intent; the
     * super call returns the default start mode.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "onStart");
        if (null != intent) {
            // A missing extra yields 0, which matches no case, so nothing runs.
            int type = intent.getIntExtra("type", 0);
            switch (type) {
                case 2:
                    syncGroupList();
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Returns at once; the table is rewritten later inside the SDK callback, not on this call.
     */
    public void syncGroupList() {
        TIMValueCallBack<List<TIMGroupBaseInfo>> getGroupListCallback = new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // On error the local table is left untouched, because deletion happens only on the
                // success path.
                Logger.e("IM", "get gruop list failed: " + code + " desc:" + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> gList) {
                handleGroupList(gList);
            }

            public void handleGroupList(List<TIMGroupBaseInfo> gList) {
                Logger.i("IM", "get gruop list succ");
                // The list is built before any delete so that each group's current not-disturb
                // flag can still be read from the database.
                List<TIMGroupInfo> list = new ArrayList<>();
                for (TIMGroupBaseInfo groupBaseInfo : gList) {
                    Logger.i("IM", "group id: " + groupBaseInfo.getGroupId() + " group name: " + groupBaseInfo.getGroupName() + " group type: " + groupBaseInfo.getGroupType());
                    // A null result means the group has no stored row yet, so it gets the flag
                    // false below.
                    TIMGroupInfo tGroupEntity = DbUtil.getTIMGroupHelper().query(groupBaseInfo.getGroupId());
                    if (null != tGroupEntity) {
                        list.add(new TIMGroupInfo(groupBaseInfo.getGroupType(), groupBaseInfo.getGroupId(), groupBaseInfo.getGroupName(), groupBaseInfo.getFaceUrl(), tGroupEntity.getNotDisturb()));
                    } else {
                        list.add(new TIMGroupInfo(groupBaseInfo.getGroupType(), groupBaseInfo.getGroupId(), groupBaseInfo.getGroupName(), groupBaseInfo.getFaceUrl(), false));
                    }
                }
                // Deleting after the loop keeps the flags read above; groups missing from the new
                // list are dropped from the table.
                DbUtil.getTIMGroupHelper().deleteAll();
                DbUtil.getTIMGroupHelper().saveOrUpdate(list);
            }
        };
        // Sends the request; the result arrives in onSuccess or onError.
        TIMGroupManagerExt.getInstance().getGroupList(getGroupListCallback);
    }

}
