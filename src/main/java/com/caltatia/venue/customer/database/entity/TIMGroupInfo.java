/*
 * Caches one IM group's display data as five fields with getters and setters. ChatActivity looks a
 * row up by groupId and uses getGroupName as the screen title.
 */
package com.caltatia.venue.customer.database.entity;

/**
 * IM 群资料缓存，表 TIMGROUP_INFO，主键 groupId。notDisturb 为免打扰。
 */
public class TIMGroupInfo {
    /**
     * Kept as free text; nothing here checks it against the IM's group types.
     */
    private String groupType;
    private String groupId;
    /**
     * The lookup key ChatActivity passes to the TIM group helper's query.
     */
    private String groupName;
    private String faceUrl;
    private boolean notDisturb;

    /**
     * groupType comes before groupId here; both are Strings, so swapping them still compiles.
     */
    public TIMGroupInfo(String groupType, String groupId, String groupName, String faceUrl, boolean notDisturb) {
        this.groupType = groupType;
        this.groupId = groupId;
        this.groupName = groupName;
        this.faceUrl = faceUrl;
        this.notDisturb = notDisturb;
    }

    public TIMGroupInfo() {
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * When a row is found, ChatActivity uses this in place of the raw group id as the title.
     */
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean getNotDisturb() {
        return notDisturb;
    }

    public void setNotDisturb(boolean notDisturb) {
        this.notDisturb = notDisturb;
    }
}
