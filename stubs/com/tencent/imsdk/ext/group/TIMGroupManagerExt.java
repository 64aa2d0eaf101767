// Stand-in for Tencent IM SDK's TIMGroupManagerExt (com.tencent.imsdk.ext.group, unserved): there is no IM service, so the user is in the groups a caller (a test) joins through join; look-ups answer those groups.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManagerExt {

    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();

    private final Map<String, TIMGroupDetailInfo> groups = new LinkedHashMap<>();

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    private TIMGroupManagerExt() {
    }

    /**
     * Stand-in only: the user is in this group from now on.
     */
    public synchronized void join(String groupId, String groupType, String groupName) {
        groups.put(groupId, new TIMGroupDetailInfo(groupId, groupType, groupName));
    }

    public synchronized void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        callBack.onSuccess(new ArrayList<TIMGroupBaseInfo>(groups.values()));
    }

    /**
     * Answers the details of the asked groups the user is in, in the order asked; the others are left out.
     */
    public synchronized void getGroupDetailInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> callBack) {
        List<TIMGroupDetailInfo> details = new ArrayList<>();
        for (String groupId : groupIds) {
            if (groups.containsKey(groupId)) {
                details.add(groups.get(groupId));
            }
        }
        callBack.onSuccess(details);
    }
}
