/*
 * Holds one activity listing as a mutable bean. The outer class carries per-listing values such as
 * fee, page numbers, pay status and venue, and the nested ActivityBeanBean carries the full
 * activity record. Each getter returns its field unchanged and each setter overwrites it without
 * validation, so callers must enforce any ranges. Primitive fields that are never set read as 0
 * and object fields read as null. Nothing links the outer fields to the nested fields that share
 * their names (venueId, venueName, createTime, creater, modifier, modifyTime), so the two copies
 * can hold different values.
 */
package com.caltatia.venue.customer.bean.response.activity;

import java.util.List;

public class TodayActivitiesResponse {

    /**
     * Times here are plain long values that are never converted or checked, so whatever epoch base
     * and unit the source uses is carried through unchanged.
     */
    private long advertiseTime;
    /**
     * Held as a float, so a decimal amount such as 0.1 is stored as the nearest binary value; keep
     * this in mind when summing or comparing fees exactly.
     */
    private float fee;
    private String modifier;
    private String activityName;
    /**
     * pageSize and pageNo are ints that default to 0 when unset, and this class does not relate
     * them to each other or to any list length.
     */
    private int pageSize;
    /**
     * Typed as Object, so it accepts any value including null, and a reader must check the runtime
     * type before casting.
     */
    private Object adverTimeAfterCondition;
    private String venueName;
    private String activityId;
    /**
     * Stays null until setActivityBean is called, so getActivityBean() can return null and callers
     * must check it before reading nested fields.
     */
    private ActivityBeanBean activityBean;
    /**
     * Unlike createTime, which is a long, this is an Object, so its runtime type depends on what
     * was stored and needs checking before use.
     */
    private Object modifyTime;
    private long createTime;
    private int pageNo;
    private String venueId;
    private String creater;
    /**
     * Any int is accepted, and the meaning of each code is not defined in this class.
     */
    private int payStatus;

    public long getAdvertiseTime() {
        return advertiseTime;
    }

    public void setAdvertiseTime(long advertiseTime) {
        this.advertiseTime = advertiseTime;
    }

    public float getFee() {
        return fee;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Object getAdverTimeAfterCondition() {
        return adverTimeAfterCondition;
    }

    public void setAdverTimeAfterCondition(Object adverTimeAfterCondition) {
        this.adverTimeAfterCondition = adverTimeAfterCondition;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public ActivityBeanBean getActivityBean() {
        return activityBean;
    }

    /**
     * Stores the caller's reference rather than a copy, so later changes made to that bean are
     * visible through this response too.
     */
    public void setActivityBean(ActivityBeanBean activityBean) {
        this.activityBean = activityBean;
    }

    public Object getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Object modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Declared static, so it can be created on its own without an enclosing
     * TodayActivitiesResponse instance.
     */
    public static class ActivityBeanBean {

        /**
         * The four time bounds (activity start and end, sign-up start and end) are independent
         * longs, and nothing here requires a start to come before its end.
         */
        private long activityEndTime;
        /**
         * activityQuota and personsPerGroup are plain ints with no check against zero or against
         * each other; for example, a quota of 10 with 3 persons per group is stored without
         * complaint.
         */
        private int activityQuota;
        private long activityStartTime;
        private String address;
        private String auditConclusion;
        private String bannerUrl;
        private String cancelReason;
        private long createTime;
        private String creater;
        /**
         * deposit and signUpPrice are floats and carry the same binary rounding as the outer fee.
         */
        private float deposit;
        private String description;
        private int fontColor;
        private String id;
        private String imageUrl;
        /**
         * isAdvertising, isRefundAdverFee and isRefundDeposit are ints rather than booleans, so
         * this class does not limit them to 0 or 1.
         */
        private int isAdvertising;
        private int isRefundAdverFee;
        private int isRefundDeposit;
        /**
         * lastModifyTime and the modifyTime field declared further down are both Object and are
         * set separately, so one can be non-null while the other is null.
         */
        private Object lastModifyTime;
        private String modifier;
        private String name;
        private int personsPerGroup;
        private int settleStatus;
        private long signUpEndTime;
        private int signUpMode;
        private int signUpPaytype;
        private float signUpPrice;
        private long signUpStartTime;
        /**
         * sportTypeIds is a single String while sportTypeNames is a List, and this class never
         * parses one into the other or keeps them in step.
         */
        private String sportTypeIds;
        private int status;
        private String venueId;
        private String venueName;
        /**
         * Null until setSportTypeNames is called, so callers iterating it must first check for
         * null.
         */
        private List<String> sportTypeNames;

        public List<String> getSportTypeNames() {
            return sportTypeNames;
        }

        /**
         * Keeps the caller's list without copying, so later edits by the caller, or through
         * getSportTypeNames(), change this bean's list as well.
         */
        public void setSportTypeNames(List<String> sportTypeNames) {
            this.sportTypeNames = sportTypeNames;
        }

        public long getSignUpEndTime() {
            return signUpEndTime;
        }

        public void setSignUpEndTime(long signUpEndTime) {
            this.signUpEndTime = signUpEndTime;
        }

        public int getSettleStatus() {
            return settleStatus;
        }

        public void setSettleStatus(int settleStatus) {
            this.settleStatus = settleStatus;
        }

        /**
         * Although it is declared between methods, this is an ordinary instance field, and its
         * position has no effect on behaviour.
         */
        private Object modifyTime;


        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(long activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public int getSignUpMode() {
            return signUpMode;
        }

        public void setSignUpMode(int signUpMode) {
            this.signUpMode = signUpMode;
        }

        public int getActivityQuota() {
            return activityQuota;
        }

        public void setActivityQuota(int activityQuota) {
            this.activityQuota = activityQuota;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getAuditConclusion() {
            return auditConclusion;
        }

        public void setAuditConclusion(String auditConclusion) {
            this.auditConclusion = auditConclusion;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public long getSignUpStartTime() {
            return signUpStartTime;
        }

        public void setSignUpStartTime(long signUpStartTime) {
            this.signUpStartTime = signUpStartTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsRefundAdverFee() {
            return isRefundAdverFee;
        }

        public void setIsRefundAdverFee(int isRefundAdverFee) {
            this.isRefundAdverFee = isRefundAdverFee;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getSportTypeIds() {
            return sportTypeIds;
        }

        public void setSportTypeIds(String sportTypeIds) {
            this.sportTypeIds = sportTypeIds;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public float getSignUpPrice() {
            return signUpPrice;
        }

        public void setSignUpPrice(float signUpPrice) {
            this.signUpPrice = signUpPrice;
        }

        public int getIsRefundDeposit() {
            return isRefundDeposit;
        }

        public void setIsRefundDeposit(int isRefundDeposit) {
            this.isRefundDeposit = isRefundDeposit;
        }

        public int getSignUpPaytype() {
            return signUpPaytype;
        }

        public void setSignUpPaytype(int signUpPaytype) {
            this.signUpPaytype = signUpPaytype;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public long getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(long activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getPersonsPerGroup() {
            return personsPerGroup;
        }

        public void setPersonsPerGroup(int personsPerGroup) {
            this.personsPerGroup = personsPerGroup;
        }

        public Object getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(Object lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getDeposit() {
            return deposit;
        }

        public void setDeposit(float deposit) {
            this.deposit = deposit;
        }

        public int getFontColor() {
            return fontColor;
        }

        public void setFontColor(int fontColor) {
            this.fontColor = fontColor;
        }

        public int getIsAdvertising() {
            return isAdvertising;
        }

        public void setIsAdvertising(int isAdvertising) {
            this.isAdvertising = isAdvertising;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
