/*
 * Caches one IM contact's display data as five fields with getters and setters and no logic.
 */
package com.caltatia.venue.customer.database.entity;

/**
 * IM 好友资料缓存，表 TIMFRIEN_INFO，主键 identifier。notDisturb 为免打扰。
 */
public class TIMFrienInfo {
    /**
     * The IM user id that the row is looked up by.
     */
    private String identifier;
    private String nickName;
    /**
     * Stored next to nickName; this class does not choose which of the two to show.
     */
    private String remark;
    private String faceUrl;
    /**
     * A primitive, so a bean from the empty constructor reads false.
     */
    private boolean notDisturb;

    /**
     * Takes the fields in declaration order; the first four are Strings, so swapping them still
     * compiles.
     */
    public TIMFrienInfo(String identifier, String nickName, String remark, String faceUrl, boolean notDisturb) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.remark = remark;
        this.faceUrl = faceUrl;
        this.notDisturb = notDisturb;
    }

    public TIMFrienInfo() {
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /**
     * The boolean getter keeps the get prefix to pair with setNotDisturb.
     */
    public boolean getNotDisturb() {
        return notDisturb;
    }

    public void setNotDisturb(boolean notDisturb) {
        this.notDisturb = notDisturb;
    }
}
