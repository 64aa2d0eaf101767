/*
 * Holds a mutable tree of plain data objects: the outer class carries an order record's fields,
 * the nested VenueBean carries one venue record with an empty SportsTypeBean inside it, and
 * PrizeListBean carries one entry of the outer prize list. Every field has a getter and a setter
 * that return or store the value as it is, with no check, conversion or copy. No method reads any
 * field but its own, so properties can be filled in any order and none is derived from another.
 * Boxed fields read as null until set, while primitive fields read as zero.
 */
package com.caltatia.venue.customer.bean.response.order;

import java.util.List;

/**
 * Declares no equals, hashCode or toString, so it uses Object's identity equality: two instances
 * holding the same field values still compare unequal, and a HashSet keeps both of them.
 */
public class LiveOrderVenueResponse {

    private String searchStatus;
    /**
     * Typed as Object, so it accepts a Long, a String or any other value, and callers must test
     * the runtime type before casting. It is a separate field from the Long activityStartTime, and
     * nothing here copies one into the other.
     */
    private Object activityStartTimeL;
    private Integer isSigned;
    private String useId;
    private String adverIds;
    /**
     * Boxed Long, so it is null until set. The venue's createTime is a primitive long and reads 0
     * instead.
     */
    private Long createTime;
    private Integer isRefundDeposit;
    /**
     * Primitive, unlike the boxed signUpEndTime: an object that was never filled reads 0 here but
     * null there, so a caller cannot tell an unset start from a start of 0.
     */
    private long signUpStartTime;
    private Integer fontColor;
    /**
     * Primitive float, so it defaults to 0.0f and can never hold null, unlike the boxed
     * signUpPrice and signUpPriceTotal.
     */
    private float deposit;
    private String imageUrl;
    private String creater;
    /**
     * Typed as Object, like startTime, so either one may hold values of different runtime types;
     * no method converts them to the Long used by activityEndTime.
     */
    private Object endTime;
    private String cancelReason;
    private Object startTime;
    private String auditConclusion;
    private String id;
    private Integer signUpCount;
    private Long activityEndTime;
    private Integer personsPerGroup;
    private String description;
    private String name;
    private Integer signUpMode;
    private String venueName;
    private String venueId;
    private Long modifyTime;
    private Long activityStartTime;
    /**
     * Stored on its own: no method computes it from signUpPrice and signUpCount, so a total of
     * 30.0 set beside a price of 10.0 and a count of 2 stays 30.0 even if either input is later
     * changed.
     */
    private Float signUpPriceTotal;
    private Integer status;
    private Integer orderType;
    private Integer activityQuota;
    /**
     * Held by reference. The outer venueId, venueName and address are separate fields, and nothing
     * keeps them equal to this venue's id, name and address.
     */
    private VenueBean venue;
    private Integer alterType;
    private Integer adverFeeLeft;
    private Integer isAdvertising;
    /**
     * Stored with no range check, as is pageNo; zero, negative or null values pass through
     * unchanged.
     */
    private Integer pageSize;
    private String adverDatesStr;
    private Integer advertisingPrice;
    private Integer settleStatus;
    private String sportTypeIds;
    private String modifier;
    private Integer signUpPaytype;
    private String bannerUrl;
    private Integer isRefundAdverFee;
    private String address;
    private Float signUpPrice;
    private Integer pageNo;
    private Long signUpEndTime;
    private Long lastModifyTime;
    /**
     * The only list here with a declared element type; setPrizeList keeps the caller's list
     * itself, so later changes to that list show up through getPrizeList.
     */
    private List<PrizeListBean> prizeList;
    /**
     * A wildcard list, as are adverList and sportTypeNames: readers get elements only as Object,
     * and through this type nothing but null can be added.
     */
    private List<?> activityIds;
    private List<?> adverList;
    private List<?> sportTypeNames;

    public String getSearchStatus() {
        return searchStatus;
    }

    public void setSearchStatus(String searchStatus) {
        this.searchStatus = searchStatus;
    }

    public Object getActivityStartTimeL() {
        return activityStartTimeL;
    }

    public void setActivityStartTimeL(Object activityStartTimeL) {
        this.activityStartTimeL = activityStartTimeL;
    }

    /**
     * Returns Integer, not boolean, so the value can be any int or null; under JavaBeans naming
     * the property is called isSigned because the accessor is getIsSigned.
     */
    public Integer getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(Integer isSigned) {
        this.isSigned = isSigned;
    }

    public String getUseId() {
        return useId;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public String getAdverIds() {
        return adverIds;
    }

    public void setAdverIds(String adverIds) {
        this.adverIds = adverIds;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getIsRefundDeposit() {
        return isRefundDeposit;
    }

    public void setIsRefundDeposit(Integer isRefundDeposit) {
        this.isRefundDeposit = isRefundDeposit;
    }

    /**
     * Returns the default 0 when the field was never set, since a primitive long cannot be null.
     */
    public long getSignUpStartTime() {
        return signUpStartTime;
    }

    /**
     * The parameter is a primitive long, so passing a null Long unboxes it and throws
     * NullPointerException before the field is touched.
     */
    public void setSignUpStartTime(long signUpStartTime) {
        this.signUpStartTime = signUpStartTime;
    }

    public Integer getFontColor() {
        return fontColor;
    }

    public void setFontColor(Integer fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * Gives 0.0f, not null, for a deposit that was never set.
     */
    public float getDeposit() {
        return deposit;
    }

    /**
     * Passing a null Float to this float parameter throws NullPointerException during unboxing.
     */
    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public Object getEndTime() {
        return endTime;
    }

    /**
     * Accepts any object, so a later reader may get a type other than the one it expects; the
     * value is stored without inspection.
     */
    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public String getAuditConclusion() {
        return auditConclusion;
    }

    public void setAuditConclusion(String auditConclusion) {
        this.auditConclusion = auditConclusion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getSignUpCount() {
        return signUpCount;
    }

    public void setSignUpCount(Integer signUpCount) {
        this.signUpCount = signUpCount;
    }

    public Long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(Long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public Integer getPersonsPerGroup() {
        return personsPerGroup;
    }

    public void setPersonsPerGroup(Integer personsPerGroup) {
        this.personsPerGroup = personsPerGroup;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSignUpMode() {
        return signUpMode;
    }

    public void setSignUpMode(Integer signUpMode) {
        this.signUpMode = signUpMode;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Long getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(Long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    /**
     * May return null; assigning the result straight to a primitive float unboxes it and throws
     * NullPointerException in that case.
     */
    public Float getSignUpPriceTotal() {
        return signUpPriceTotal;
    }

    public void setSignUpPriceTotal(Float signUpPriceTotal) {
        this.signUpPriceTotal = signUpPriceTotal;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getAlterType() {
        return alterType;
    }

    public void setAlterType(Integer alterType) {
        this.alterType = alterType;
    }

    public Integer getAdverFeeLeft() {
        return adverFeeLeft;
    }

    public void setAdverFeeLeft(Integer adverFeeLeft) {
        this.adverFeeLeft = adverFeeLeft;
    }

    public Integer getIsAdvertising() {
        return isAdvertising;
    }

    public void setIsAdvertising(Integer isAdvertising) {
        this.isAdvertising = isAdvertising;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getAdverDatesStr() {
        return adverDatesStr;
    }

    public void setAdverDatesStr(String adverDatesStr) {
        this.adverDatesStr = adverDatesStr;
    }

    public Integer getAdvertisingPrice() {
        return advertisingPrice;
    }

    public void setAdvertisingPrice(Integer advertisingPrice) {
        this.advertisingPrice = advertisingPrice;
    }

    /**
     * Returns the same VenueBean instance that was stored, so changes made through the returned
     * object change this response too.
     */
    public VenueBean getVenue() {
        return venue;
    }

    /**
     * Replaces the reference only; the outer venueId and venueName keep their values.
     */
    public void setVenue(VenueBean venue) {
        this.venue = venue;
    }

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public Integer getActivityQuota() {
        return activityQuota;
    }

    public void setActivityQuota(Integer activityQuota) {
        this.activityQuota = activityQuota;
    }

    public String getSportTypeIds() {
        return sportTypeIds;
    }

    public void setSportTypeIds(String sportTypeIds) {
        this.sportTypeIds = sportTypeIds;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public Integer getSignUpPaytype() {
        return signUpPaytype;
    }

    public void setSignUpPaytype(Integer signUpPaytype) {
        this.signUpPaytype = signUpPaytype;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public Integer getIsRefundAdverFee() {
        return isRefundAdverFee;
    }

    public void setIsRefundAdverFee(Integer isRefundAdverFee) {
        this.isRefundAdverFee = isRefundAdverFee;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Null when never set, unlike getDeposit, which returns 0.0f for an unset value.
     */
    public Float getSignUpPrice() {
        return signUpPrice;
    }

    public void setSignUpPrice(Float signUpPrice) {
        this.signUpPrice = signUpPrice;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Boxed Long, so it returns null when unset, while getSignUpStartTime returns 0 in the same
     * case.
     */
    public Long getSignUpEndTime() {
        return signUpEndTime;
    }

    public void setSignUpEndTime(Long signUpEndTime) {
        this.signUpEndTime = signUpEndTime;
    }

    public Long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(Long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    /**
     * Returns the stored list itself or null; adding or removing entries through it changes this
     * object's prize list.
     */
    public List<PrizeListBean> getPrizeList() {
        return prizeList;
    }

    /**
     * Stores the argument's reference, so an unmodifiable list stays unmodifiable and a null
     * argument clears the field.
     */
    public void setPrizeList(List<PrizeListBean> prizeList) {
        this.prizeList = prizeList;
    }

    public List<?> getActivityIds() {
        return activityIds;
    }

    /**
     * The wildcard type accepts a list of any element type, so a List of String and a List of Long
     * are equally allowed here.
     */
    public void setActivityIds(List<?> activityIds) {
        this.activityIds = activityIds;
    }

    public List<?> getAdverList() {
        return adverList;
    }

    public void setAdverList(List<?> adverList) {
        this.adverList = adverList;
    }

    public List<?> getSportTypeNames() {
        return sportTypeNames;
    }

    public void setSportTypeNames(List<?> sportTypeNames) {
        this.sportTypeNames = sportTypeNames;
    }

    /**
     * Static nested class, so an instance can be created and filled without any outer instance; it
     * reaches an outer object only through setVenue.
     */
    public static class VenueBean {

        private String address;
        private Integer areaCount;
        private Integer bizAccountType;
        private Integer bizAgreementStatus;
        private Integer bizAuditStatus1;
        private Integer bizAuditStatus2;
        private String bizFailReason;
        private String bizMerchantid;
        private String bizUserid;
        private String businessAccountMobilePhone;
        private String businessCircles;
        private String businessCirclesId;
        private String bussinessAccountId;
        private Integer canBook;
        private Integer canOrderDay;
        private String childCityId;
        private String city;
        private String cityId;
        /**
         * Primitive long, unlike the outer createTime and this class's own modifyTime, so an unset
         * value reads 0 rather than null.
         */
        private long createTime;
        private String creater;
        private String description;
        private String district;
        private String email;
        private Integer freeAreaCount;
        private String id;
        private Integer isRead;
        /**
         * Primitive double defaulting to 0.0; together with lon, an unset pair reads as 0.0 and
         * 0.0, the same as a location that was really set to those values.
         */
        private double lat;
        private String logo;
        private double lon;
        private Integer mapType;
        private Integer merchantId;
        /**
         * Primitive float like perCost and score, so each reads 0.0f before it is set and cannot
         * be null.
         */
        private float minCost;
        private String modifier;
        /**
         * Typed as Object, so any value type is accepted; it is kept apart from the Long
         * refuntLimit and nothing converts between them.
         */
        private Object modifyRefuntTime;
        private Long modifyTime;
        private String name;
        private String officeTimeBegin;
        private String officeTimeEnd;
        private float perCost;
        private Integer popularityIndex;
        private Integer priceIndex;
        private Integer provideBill;
        private String province;
        /**
         * Boxed Long, so null remains possible here, unlike createTime.
         */
        private Long refuntLimit;
        private float score;
        private String sportId;
        private String sportName;
        /**
         * Points to a SportsTypeBean that declares no fields, so the only states it can have are
         * null or an empty object.
         */
        private SportsTypeBean sportsType;
        private Integer status;
        private Integer stepFinish;
        private String tel;
        private String transportation;
        /**
         * A wildcard list, as are label, venueService and each facility list: elements come back
         * only as Object and must be cast by the reader.
         */
        private List<?> img;
        private List<?> label;
        private List<?> venueService;
        private List<?> facility;
        /**
         * Kept separate from facility, facility1 and facility2; no method merges or compares these
         * four lists.
         */
        private List<?> facility0;
        private List<?> facility1;
        private List<?> facility2;

        public Object getModifyRefuntTime() {
            return modifyRefuntTime;
        }

        public void setModifyRefuntTime(Object modifyRefuntTime) {
            this.modifyRefuntTime = modifyRefuntTime;
        }

        public Integer getFreeAreaCount() {
            return freeAreaCount;
        }

        public void setFreeAreaCount(Integer freeAreaCount) {
            this.freeAreaCount = freeAreaCount;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Returns 0.0f when the score was never set, since the field is a primitive float.
         */
        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public String getTransportation() {
            return transportation;
        }

        public void setTransportation(String transportation) {
            this.transportation = transportation;
        }

        public Integer getBizAccountType() {
            return bizAccountType;
        }

        public void setBizAccountType(Integer bizAccountType) {
            this.bizAccountType = bizAccountType;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getChildCityId() {
            return childCityId;
        }

        public void setChildCityId(String childCityId) {
            this.childCityId = childCityId;
        }

        public String getOfficeTimeEnd() {
            return officeTimeEnd;
        }

        public void setOfficeTimeEnd(String officeTimeEnd) {
            this.officeTimeEnd = officeTimeEnd;
        }

        public Integer getBizAuditStatus2() {
            return bizAuditStatus2;
        }

        public void setBizAuditStatus2(Integer bizAuditStatus2) {
            this.bizAuditStatus2 = bizAuditStatus2;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public Integer getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(Integer merchantId) {
            this.merchantId = merchantId;
        }

        public Integer getBizAuditStatus1() {
            return bizAuditStatus1;
        }

        public void setBizAuditStatus1(Integer bizAuditStatus1) {
            this.bizAuditStatus1 = bizAuditStatus1;
        }

        public Long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(Long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getBusinessAccountMobilePhone() {
            return businessAccountMobilePhone;
        }

        public void setBusinessAccountMobilePhone(String businessAccountMobilePhone) {
            this.businessAccountMobilePhone = businessAccountMobilePhone;
        }

        public Integer getMapType() {
            return mapType;
        }

        public void setMapType(Integer mapType) {
            this.mapType = mapType;
        }

        /**
         * Returns 0.0 when never set; callers cannot use the value to tell whether a location was
         * supplied.
         */
        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public String getBusinessCirclesId() {
            return businessCirclesId;
        }

        public void setBusinessCirclesId(String businessCirclesId) {
            this.businessCirclesId = businessCirclesId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getPriceIndex() {
            return priceIndex;
        }

        public void setPriceIndex(Integer priceIndex) {
            this.priceIndex = priceIndex;
        }

        public String getSportName() {
            return sportName;
        }

        public void setSportName(String sportName) {
            this.sportName = sportName;
        }

        public float getPerCost() {
            return perCost;
        }

        public void setPerCost(float perCost) {
            this.perCost = perCost;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getBizFailReason() {
            return bizFailReason;
        }

        public void setBizFailReason(String bizFailReason) {
            this.bizFailReason = bizFailReason;
        }

        public Integer getProvideBill() {
            return provideBill;
        }

        public void setProvideBill(Integer provideBill) {
            this.provideBill = provideBill;
        }

        public Integer getStepFinish() {
            return stepFinish;
        }

        public void setStepFinish(Integer stepFinish) {
            this.stepFinish = stepFinish;
        }

        /**
         * Returns a primitive long, so reading an unset venue gives 0 instead of the null the
         * outer getCreateTime gives.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getBusinessCircles() {
            return businessCircles;
        }

        public void setBusinessCircles(String businessCircles) {
            this.businessCircles = businessCircles;
        }

        /**
         * Returns null or an instance with no data; reading it yields no sport information beyond
         * whether it is present.
         */
        public SportsTypeBean getSportsType() {
            return sportsType;
        }

        public void setSportsType(SportsTypeBean sportsType) {
            this.sportsType = sportsType;
        }

        public String getOfficeTimeBegin() {
            return officeTimeBegin;
        }

        public void setOfficeTimeBegin(String officeTimeBegin) {
            this.officeTimeBegin = officeTimeBegin;
        }

        public String getBizMerchantid() {
            return bizMerchantid;
        }

        public void setBizMerchantid(String bizMerchantid) {
            this.bizMerchantid = bizMerchantid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSportId() {
            return sportId;
        }

        public void setSportId(String sportId) {
            this.sportId = sportId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Long getRefuntLimit() {
            return refuntLimit;
        }

        public void setRefuntLimit(Long refuntLimit) {
            this.refuntLimit = refuntLimit;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getBizUserid() {
            return bizUserid;
        }

        public void setBizUserid(String bizUserid) {
            this.bizUserid = bizUserid;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public Integer getPopularityIndex() {
            return popularityIndex;
        }

        public void setPopularityIndex(Integer popularityIndex) {
            this.popularityIndex = popularityIndex;
        }

        public Integer getAreaCount() {
            return areaCount;
        }

        public void setAreaCount(Integer areaCount) {
            this.areaCount = areaCount;
        }

        public float getMinCost() {
            return minCost;
        }

        public void setMinCost(float minCost) {
            this.minCost = minCost;
        }

        public Integer getBizAgreementStatus() {
            return bizAgreementStatus;
        }

        public void setBizAgreementStatus(Integer bizAgreementStatus) {
            this.bizAgreementStatus = bizAgreementStatus;
        }

        public Integer getCanBook() {
            return canBook;
        }

        public void setCanBook(Integer canBook) {
            this.canBook = canBook;
        }

        public Integer getCanOrderDay() {
            return canOrderDay;
        }

        public void setCanOrderDay(Integer canOrderDay) {
            this.canOrderDay = canOrderDay;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBussinessAccountId() {
            return bussinessAccountId;
        }

        public void setBussinessAccountId(String bussinessAccountId) {
            this.bussinessAccountId = bussinessAccountId;
        }

        public Integer getIsRead() {
            return isRead;
        }

        public void setIsRead(Integer isRead) {
            this.isRead = isRead;
        }

        /**
         * Returns the stored list reference, so edits made through it affect this venue.
         */
        public List<?> getImg() {
            return img;
        }

        public void setImg(List<?> img) {
            this.img = img;
        }

        public List<?> getFacility0() {
            return facility0;
        }

        public void setFacility0(List<?> facility0) {
            this.facility0 = facility0;
        }

        public List<?> getFacility2() {
            return facility2;
        }

        public void setFacility2(List<?> facility2) {
            this.facility2 = facility2;
        }

        public List<?> getFacility1() {
            return facility1;
        }

        public void setFacility1(List<?> facility1) {
            this.facility1 = facility1;
        }

        public List<?> getLabel() {
            return label;
        }

        public void setLabel(List<?> label) {
            this.label = label;
        }

        public List<?> getVenueService() {
            return venueService;
        }

        public void setVenueService(List<?> venueService) {
            this.venueService = venueService;
        }

        public List<?> getFacility() {
            return facility;
        }

        public void setFacility(List<?> facility) {
            this.facility = facility;
        }

        /**
         * Declares no fields or methods, so every instance carries no data and all instances
         * differ only by identity.
         */
        public static class SportsTypeBean {
        }
    }

    /**
     * Static nested class whose instances live in the outer prizeList. Each carries its own
     * activityId and venueId, and nothing ties these to the outer id or venueId.
     */
    public static class PrizeListBean {

        private String activityId;
        private String associatorCardId;
        private String associatorCardName;
        private Long createTime;
        private String creater;
        private String goodsNamePrize;
        private String id;
        private String modifier;
        private Long modifyTime;
        /**
         * Boxed Float, so a prize without a money amount can stay null rather than reading 0.0.
         */
        private Float moneyPrize;
        private Integer pageNo;
        private Integer pageSize;
        private String prizeName;
        private String rankName;
        private String signUpId;
        private String signUpName;
        private String signUpPhone;
        /**
         * Stored only: nothing in this class sorts prizeList by it, so the list keeps the order in
         * which the setter received it.
         */
        private Integer sortNo;
        private Integer type;
        private String venueId;
        /**
         * A wildcard list whose elements come back only as Object; through this type nothing but
         * null can be added.
         */
        private List<?> winnerList;

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        /**
         * May return null; unboxing the result into a primitive float throws NullPointerException
         * when no amount was set.
         */
        public Float getMoneyPrize() {
            return moneyPrize;
        }

        public void setMoneyPrize(Float moneyPrize) {
            this.moneyPrize = moneyPrize;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public Integer getSortNo() {
            return sortNo;
        }

        public void setSortNo(Integer sortNo) {
            this.sortNo = sortNo;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getAssociatorCardId() {
            return associatorCardId;
        }

        public void setAssociatorCardId(String associatorCardId) {
            this.associatorCardId = associatorCardId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getSignUpPhone() {
            return signUpPhone;
        }

        public void setSignUpPhone(String signUpPhone) {
            this.signUpPhone = signUpPhone;
        }

        public String getSignUpId() {
            return signUpId;
        }

        public void setSignUpId(String signUpId) {
            this.signUpId = signUpId;
        }

        public String getSignUpName() {
            return signUpName;
        }

        public void setSignUpName(String signUpName) {
            this.signUpName = signUpName;
        }

        public Integer getPageNo() {
            return pageNo;
        }

        public void setPageNo(Integer pageNo) {
            this.pageNo = pageNo;
        }

        public String getGoodsNamePrize() {
            return goodsNamePrize;
        }

        public void setGoodsNamePrize(String goodsNamePrize) {
            this.goodsNamePrize = goodsNamePrize;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getAssociatorCardName() {
            return associatorCardName;
        }

        public void setAssociatorCardName(String associatorCardName) {
            this.associatorCardName = associatorCardName;
        }

        public Long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(Long modifyTime) {
            this.modifyTime = modifyTime;
        }

        /**
         * Returns the stored list or null, with no copy made.
         */
        public List<?> getWinnerList() {
            return winnerList;
        }

        /**
         * Keeps the argument's reference, so later changes to the caller's list show up here.
         */
        public void setWinnerList(List<?> winnerList) {
            this.winnerList = winnerList;
        }
    }
}
