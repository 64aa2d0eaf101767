// Stand-in for Tencent IM SDK's TIMGroupBaseInfo (com.tencent.imsdk.ext.group, unserved): a group in the joined-group list.
package com.tencent.imsdk.ext.group;

public class TIMGroupBaseInfo {

    private String groupId;
    private String groupName;
    private String groupType;
    private String faceUrl;

    TIMGroupBaseInfo(String groupId, String groupType, String groupName) {
        this.groupId = groupId;
        this.groupType = groupType;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
