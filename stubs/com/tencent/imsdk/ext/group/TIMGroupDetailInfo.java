// Stand-in for Tencent IM SDK's TIMGroupDetailInfo (com.tencent.imsdk.ext.group, unserved): a group's details; the app reads the same fields as the base info.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfo extends TIMGroupBaseInfo {

    TIMGroupDetailInfo(String groupId, String groupType, String groupName) {
        super(groupId, groupType, groupName);
    }
}
