/*
 * Carries a flat bundle of values for one activity record, each kept in its own private field and
 * reached only through a matching getter and setter pair. No method reads or changes any field but
 * its own, so the setters can be called in any order. Nothing here validates a value, derives one
 * field from another or keeps related fields in step. Numeric primitive fields read 0 until set,
 * while the String, Object, Float and List fields read null until set. Getters and setters pass
 * references through unchanged, so lists and objects are shared with the caller rather than
 * copied.
 */
package com.caltatia.venue.customer.bean.response.venue;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every instance starts
 * from the defaults and is filled through setters.
 */
public class VenueActivitiesResponse {

    private int orderType;
    /**
     * Typed as Object, so any value can be stored and readers must check or cast it before use;
     * nothing here constrains its shape.
     */
    private Object venue;
    /**
     * Primitive long, so an unset value reads 0 and cannot be told apart from an explicit 0; the
     * same holds for the other long time fields.
     */
    private long signUpEndTime;
    private int settleStatus;
    /**
     * Not computed from signUpPrice or signUpCount; it keeps whatever was last set, so a caller
     * that changes either of those must also update this total itself.
     */
    private float signUpPriceTotal;
    private String adverDatesStr;
    private String modifier;
    private String bannerUrl;
    private String description;
    /**
     * Like pageNo, a primitive int, so an unset value and an explicit 0 look the same to readers.
     */
    private int pageSize;
    private long activityStartTime;
    private int signUpMode;
    private int activityQuota;
    private long modifyTime;
    private int pageNo;
    private String auditConclusion;
    private String imageUrl;
    private String venueId;
    private long signUpStartTime;
    /**
     * Held apart from activityStartTime and typed as Object, so the two can disagree; no code here
     * copies or converts one into the other.
     */
    private Object startTime;
    private String id;
    private int isRefundAdverFee;
    private String cancelReason;
    private String sportTypeIds;
    private String address;
    /**
     * A primitive float, so decimal amounts such as 0.1 are stored only approximately and sums of
     * several prices can drift by small fractions.
     */
    private float signUpPrice;
    private int isRefundDeposit;
    private int signUpPaytype;
    private int adverFeeLeft;
    private int advertisingPrice;
    private int signUpCount;
    private String venueName;
    private long activityEndTime;
    private long createTime;
    private int personsPerGroup;
    private int alterType;
    /**
     * Held apart from the long modifyTime and typed as Object; setting one leaves the other
     * unchanged.
     */
    private Object lastModifyTime;
    private String creater;
    private String name;
    /**
     * Boxed, unlike the float price fields, so it can be null; unboxing the getter result into a
     * float throws NullPointerException when nothing was set.
     */
    private Float deposit;
    /**
     * Like startTime, typed as Object and independent of activityEndTime.
     */
    private Object endTime;
    private int fontColor;
    private int isAdvertising;
    private int status;
    /**
     * The wildcard element type means the getter gives a list whose elements can be read only as
     * Object, and nothing but null can be added through that reference.
     */
    private List<?> prizeList;
    private List<?> adverList;
    private List<?> activityIds;
    /**
     * Kept independently of the sportTypeIds string; nothing here checks that names and ids agree
     * in count or order.
     */
    private List<String> sportTypeNames;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public Object getVenue() {
        return venue;
    }

    public void setVenue(Object venue) {
        this.venue = venue;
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
     * Returns the stored total as set, with no recalculation at read time.
     */
    public float getSignUpPriceTotal() {
        return signUpPriceTotal;
    }

    public void setSignUpPriceTotal(float signUpPriceTotal) {
        this.signUpPriceTotal = signUpPriceTotal;
    }

    public String getAdverDatesStr() {
        return adverDatesStr;
    }

    public void setAdverDatesStr(String adverDatesStr) {
        this.adverDatesStr = adverDatesStr;
    }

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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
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

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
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

    public int getAdverFeeLeft() {
        return adverFeeLeft;
    }

    public void setAdverFeeLeft(int adverFeeLeft) {
        this.adverFeeLeft = adverFeeLeft;
    }

    public int getAdvertisingPrice() {
        return advertisingPrice;
    }

    public void setAdvertisingPrice(int advertisingPrice) {
        this.advertisingPrice = advertisingPrice;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public void setSignUpCount(int signUpCount) {
        this.signUpCount = signUpCount;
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

    public int getAlterType() {
        return alterType;
    }

    public void setAlterType(int alterType) {
        this.alterType = alterType;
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

    /**
     * Returns the boxed value as stored, which is null when the deposit was never set.
     */
    public Float getDeposit() {
        return deposit;
    }

    /**
     * Accepts null, which clears the deposit back to its unset state.
     */
    public void setDeposit(Float deposit) {
        this.deposit = deposit;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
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

    /**
     * Returns the stored list itself, so changes the caller makes to it are visible through this
     * object as well.
     */
    public List<String> getSportTypeNames() {
        return sportTypeNames;
    }

    /**
     * Keeps the caller's reference rather than a copy; later changes to the passed list show up
     * here, and null is accepted.
     */
    public void setSportTypeNames(List<String> sportTypeNames) {
        this.sportTypeNames = sportTypeNames;
    }

    public List<?> getPrizeList() {
        return prizeList;
    }

    /**
     * Accepts a list of any element type and stores the same reference, so the caller keeps the
     * ability to change it.
     */
    public void setPrizeList(List<?> prizeList) {
        this.prizeList = prizeList;
    }

    public List<?> getAdverList() {
        return adverList;
    }

    /**
     * Stores the given reference as is; passing null makes getAdverList return null rather than an
     * empty list.
     */
    public void setAdverList(List<?> adverList) {
        this.adverList = adverList;
    }

    public List<?> getActivityIds() {
        return activityIds;
    }

    /**
     * Stores the given list reference without copying; any element type is accepted because of the
     * wildcard.
     */
    public void setActivityIds(List<?> activityIds) {
        this.activityIds = activityIds;
    }
}
