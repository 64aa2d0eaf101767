/*
 * Fetches one IM group's details from the Tencent IM SDK and stores them as a TIMGroupInfo row.
 * The request is asynchronous: getTIMGroupInfo returns at once, and the row is written later
 * inside the success callback.
 */
package com.caltatia.venue.customer.database.helper;

import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.TIMGroupInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class TIMGroupHelper extends BaseDbHelper<TIMGroupInfo, String> {
    public TIMGroupHelper(AbstractDao database) {
        super(database);
    }

    public void getTIMGroupInfo(String groupId) {
        ArrayList<String> groupList = new ArrayList<>();

        TIMValueCallBack<List<TIMGroupDetailInfo>> cb = new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
                // Only the first detail in the reply is stored; an empty or null reply writes
                // nothing.
                if (timGroupDetailInfos != null && timGroupDetailInfos.size() > 0) {
                    TIMGroupDetailInfo groupDetailInfo = timGroupDetailInfos.get(0);

                    TIMGroupInfo timGroupInfo = new TIMGroupInfo(groupDetailInfo.getGroupType(), groupDetailInfo.getGroupId(), groupDetailInfo.getGroupName(), groupDetailInfo.getFaceUrl(), false);

                    // The write goes through the helper returned by DbUtil, not through this
                    // instance.
                    DbUtil.getTIMGroupHelper().saveOrUpdate(timGroupInfo);
                }
            }
        };

        groupList.add(groupId);
        TIMGroupManagerExt.getInstance().getGroupDetailInfo(groupList, cb);
    }
}
