/*
 * Holds one activity record as a plain data bean: names, venue, times, sign-up rules, amounts,
 * counts, flags and status codes. Each getter returns its field, and each setter assigns its field
 * directly, with no checks or conversion, and touches no other field. Most fields are primitives,
 * so a fresh instance holds 0 or 0.0 for them, the same as an explicit zero.
 */
package com.caltatia.venue.customer.bean.response.activity;

import java.util.List;

public class ActivitiesResponse {
    /**
     * Flag-like values such as isSigned are int rather than boolean, so any integer is accepted
     * and no range is checked.
     */
    private int isSigned;
    /**
     * endTime and startTime are typed Object, unlike the long activity and sign-up times, so
     * callers must check the runtime type before use.
     */
    private Object endTime;
    private String venueName;
    private String cancelReason;
    /**
     * Amount fields such as deposit, signUpPrice and advertisingPrice are float, which holds
     * binary fractions, so a value like 0.1 is stored only approximately.
     */
    private float deposit;
    private String name;
    private long createTime;
    private int alterType;
    private String id;
    private long lastModifyTime;
    private int fontColor;
    private long signUpEndTime;
    private String creater;
    /**
     * sportTypeIds is one text while sportTypeNames is a list. Nothing here keeps the two in step.
     */
    private String sportTypeIds;
    private int personsPerGroup;
    private long activityStartTime;
    private int signUpMode;
    private int activityQuota;
    private long modifyTime;
    private int pageNo;
    private String address;
    private float signUpPrice;
    private Object startTime;
    private String description;
    private int signUpPaytype;
    private String bannerUrl;
    private int signUpCount;
    private int pageSize;
    private float adverFeeLeft;
    private String venueId;
    private String adverDatesStr;
    private long signUpStartTime;
    private String auditConclusion;
    private String imageUrl;
    private int isRefundDeposit;
    private long activityEndTime;
    private int isAdvertising;
    private int settleStatus;

    private float signUpPriceTotal;
    private String modifier;
    private int orderType;
    private int status;
    private int isRefundAdverFee;

    private float advertisingPrice;
    private List<String> sportTypeNames;
    /**
     * prizeList and adverList use List<?>, so their element type is unknown here. Reads need a
     * cast or type check, and nothing but null can be added through these references.
     */
    private List<?> prizeList;
    private List<?> adverList;

    public int getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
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

    public float getSignUpPriceTotal() {
        return signUpPriceTotal;
    }

    /**
     * Stored as given, not computed from signUpPrice and signUpCount.
     */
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

    /**
     * Page size and page number are stored as given, so zero and negatives are accepted.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getActivityStartTime() {
        return activityStartTime;
    }

    /**
     * Sets the start only. It is not checked against activityEndTime.
     */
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

    /**
     * Sets the quota only. signUpCount is not compared with it.
     */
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

    /**
     * Sign-up start and end are set separately, and no order between them is enforced.
     */
    public void setSignUpStartTime(long signUpStartTime) {
        this.signUpStartTime = signUpStartTime;
    }

    public Object getStartTime() {
        return startTime;
    }

    /**
     * Accepts any object, and its type is not checked here.
     */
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

    /**
     * Sets the id text only. sportTypeNames is not updated to match.
     */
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

    /**
     * The float is stored as given, with the rounding noted on the amount fields.
     */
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

    public float getAdverFeeLeft() {
        return adverFeeLeft;
    }

    /**
     * Stored as given, not derived from advertisingPrice.
     */
    public void setAdverFeeLeft(float adverFeeLeft) {
        this.adverFeeLeft = adverFeeLeft;
    }

    public float getAdvertisingPrice() {
        return advertisingPrice;
    }

    public void setAdvertisingPrice(float advertisingPrice) {
        this.advertisingPrice = advertisingPrice;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    /**
     * Stores the count as given, with no check against activityQuota.
     */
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

    /**
     * Sets the end only. It is not checked against activityStartTime.
     */
    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * createTime, modifyTime and lastModifyTime are set separately, and nothing keeps them
     * ordered.
     */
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

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    /**
     * Setting lastModifyTime leaves modifyTime as it was.
     */
    public void setLastModifyTime(long lastModifyTime) {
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

    public Object getEndTime() {
        return endTime;
    }

    /**
     * Accepts any object, the same as setStartTime, so a reader cannot rely on one type.
     */
    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public int getFontColor() {
        return fontColor;
    }

    /**
     * fontColor is a plain int that the class neither checks nor interprets.
     */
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

    /**
     * Any int is accepted as status, and no set of allowed codes is checked here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getSportTypeNames() {
        return sportTypeNames;
    }

    /**
     * getSportTypeNames hands back this same list, so a caller's later edits show up in both
     * places.
     */
    public void setSportTypeNames(List<String> sportTypeNames) {
        this.sportTypeNames = sportTypeNames;
    }

    public List<?> getPrizeList() {
        return prizeList;
    }

    /**
     * Accepts a list of any element type and replaces the previous list rather than merging with
     * it.
     */
    public void setPrizeList(List<?> prizeList) {
        this.prizeList = prizeList;
    }

    public List<?> getAdverList() {
        return adverList;
    }

    /**
     * Replaces the reference and keeps the given list itself.
     */
    public void setAdverList(List<?> adverList) {
        this.adverList = adverList;
    }
}
