/*
 * Holds the parsed reply for one activity's details as plain objects that Gson fills by
 * reflection. Gson reads and writes the fields themselves, not the getters and setters.
 * ActivityDetailResponse is the root and holds three parts: the activity record, its share text
 * and a sign-up time. The activity record nests its venue and a list of prize rows. No method does
 * more than read or replace one field, so there is no shared state, call order or validation, and
 * values are kept exactly as the JSON gave them. Renaming a field changes which JSON key fills it
 * unless the field carries @SerializedName.
 */
package com.caltatia.venue.customer.bean.response.activity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root object of the reply. It has only the implicit no-argument constructor, so every field
 * starts null until Gson sets it from a key that is present. A part missing from the reply
 * therefore reads back as null.
 */
public class ActivityDetailResponse {

    /**
     * Filled from the key activityDetail when Gson uses its default naming. It is null when the
     * reply omits that key or sends null, so check it before calling its getters.
     */
    private ActivityDetailBean activityDetail;
    /**
     * Null when the reply has no share key. In that case none of its three strings can be reached
     * without a null check first.
     */
    private Share share;
    /**
     * The JSON key follows the field name, signUpBean. Renaming this field changes the key that
     * fills it, while renaming getSignUpBean or setSignUpBean does not.
     */
    private SignUpBean signUpBean;

    /**
     * Returns the stored reference itself, not a copy. Changing the returned Share's fields
     * changes this response too.
     */
    public Share getShare() {
        return share;
    }

    /**
     * Stores the argument as is, null included. The caller and this response then share one Share
     * object.
     */
    public void setShare(Share share) {
        this.share = share;
    }

    public SignUpBean getSignUpBean() {
        return signUpBean;
    }

    public void setSignUpBean(SignUpBean signUpBean) {
        this.signUpBean = signUpBean;
    }

    /**
     * The activity, its venue and its prizes are all reached through the bean returned here. The
     * result is null when the reply lacked activityDetail.
     */
    public ActivityDetailBean getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(ActivityDetailBean activityDetail) {
        this.activityDetail = activityDetail;
    }

    /**
     * Static nested class, so it can be created without an outer ActivityDetailResponse. Its three
     * strings are taken verbatim: nothing checks that thumbUrl holds a usable address or that
     * title is non-empty.
     */
    public static class Share{

        private String description;
        private String title;
        private String thumbUrl;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }

    /**
     * Holds one string, unlike the long time fields in ActivityDetailBean. Gson reads a JSON
     * number here as its text, so 20 arrives as "20", and no date parsing happens.
     */
    public static class SignUpBean{

        private String signUpTime;

        public String getSignUpTime() {
            return signUpTime;
        }

        public void setSignUpTime(String signUpTime) {
            this.signUpTime = signUpTime;
        }
    }

    /**
     * Static nested class carrying the activity record, filled field by field from keys of the
     * same names. Primitive fields cannot be null, so a missing key leaves 0. For example,
     * signUpCount reads 0 whether the reply said 0 or said nothing.
     */
    public static class ActivityDetailBean {

        private String name;
        /**
         * Declared List<?>, so Gson chooses element types itself: text stays String, numbers
         * become Double and JSON objects become maps. Code can read elements only as Object and
         * can add nothing but null through this type.
         */
        private List<?> sportTypeNames;
        /**
         * A float, unlike the int deposit and signUpPriceTotal. A price such as 19.9 is held as
         * the nearest float, about 19.8999996. Format it before showing it, and compare with a
         * tolerance rather than ==.
         */
        private float signUpPrice;
        private int signUpMode;
        private int signUpCount;
        /**
         * The int fields in this bean accept 12 or 12.0 from the JSON. Gson fails the whole parse
         * on a fractional value such as 12.5, and also on a true or false.
         */
        private int deposit;
        /**
         * Taken from the reply, not computed. Nothing here keeps it equal to signUpPrice
         * multiplied by signUpCount.
         */
        private int signUpPriceTotal;
        /**
         * A separate key from venue.id. Both are filled independently, and nothing here checks
         * that they match.
         */
        private String venueId;
        private String id;
        /**
         * Same wildcard typing as sportTypeNames. An empty JSON array gives an empty list, while a
         * missing key gives null.
         */
        private List<?> adverList;
        private String adverDatesStr;
        private String address;
        private String imageUrl;
        /**
         * This field, isRefundDeposit and isAdvertising are ints, not booleans, so the reply must
         * send numbers. A JSON true here makes Gson fail the parse.
         */
        private int isRefundAdverFee;
        /**
         * Also a float, with the same rounding as signUpPrice, while the nearby adverFeeLeft is an
         * int.
         */
        private float advertisingPrice;
        private int signUpPaytype;
        /**
         * A single String, whereas sportTypeNames is a list. If the reply sends an array here,
         * Gson fails rather than joining it into text.
         */
        private String sportTypeIds;
        /**
         * The time fields in this bean are long, so a value above the int limit of 2147483647,
         * such as 1500000000000, fits. No unit or time zone is applied here, so callers convert as
         * they need.
         */
        private long activityStartTime;
        private int adverFeeLeft;
        private String cancelReason;
        private long signUpStartTime;
        /**
         * Read from its own key, separately from modifyTime. Nothing here keeps the two equal.
         */
        private long lastModifyTime;
        private String auditConclusion;
        /**
         * VenueBean is an inner class, so plain Java code that creates one needs an enclosing
         * bean, as in detail.new VenueBean().
         */
        private VenueBean venue;
        private String bannerUrl;
        private int status;
        private String description;
        private long signUpEndTime;
        private String creater;
        private int personsPerGroup;
        private int alterType;
        private int orderType;
        private long activityEndTime;
        private long createTime;
        private int fontColor;
        private int settleStatus;
        /**
         * Typed Object, unlike the long activity and sign-up times, so Gson keeps the JSON shape.
         * Null stays null, text becomes String and a JSON object becomes a map. A number becomes
         * Double, so 1500000000000 arrives as 1.5E12 and must be cast to Number and read with
         * longValue before use as a long.
         */
        private Object startTime;
        private String modifier;
        /**
         * pageNo and pageSize arrive inside the detail record and are stored like any other field.
         * Nothing here uses them to page a list.
         */
        private int pageNo;
        private int activityQuota;
        private int isAdvertising;
        /**
         * Typed Object like startTime. Check instanceof before casting, because a text value would
         * make a cast to Number throw ClassCastException.
         */
        private Object endTime;
        /**
         * Unlike the wildcard lists, these elements are typed, so each JSON object in the array
         * becomes a PrizeListBean. A missing key gives null and an empty array an empty list. The
         * order follows the JSON array, not sortNo.
         */
        private List<PrizeListBean> prizeList;
        private int pageSize;
        private long modifyTime;
        private int isRefundDeposit;

        /**
         * Returns null when the reply had no venue object. Otherwise it returns the stored
         * instance, so edits through it show in this bean.
         */
        public VenueBean getVenue() {
            return venue;
        }

        public void setVenue(VenueBean venue) {
            this.venue = venue;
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

        public int getSignUpPriceTotal() {
            return signUpPriceTotal;
        }

        public void setSignUpPriceTotal(int signUpPriceTotal) {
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

        /**
         * Returns whatever Gson built for startTime, so the declared Object type gives no
         * guarantee of a number, text or map.
         */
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

        /**
         * Widening the result to double keeps the float's rounding: (double) 19.9f is
         * 19.899999618530273, not 19.9.
         */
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

        public float getAdvertisingPrice() {
            return advertisingPrice;
        }

        public void setAdvertisingPrice(float advertisingPrice) {
            this.advertisingPrice = advertisingPrice;
        }

        public int getSignUpCount() {
            return signUpCount;
        }

        public void setSignUpCount(int signUpCount) {
            this.signUpCount = signUpCount;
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

        public long getLastModifyTime() {
            return lastModifyTime;
        }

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

        public int getDeposit() {
            return deposit;
        }

        public void setDeposit(int deposit) {
            this.deposit = deposit;
        }

        /**
         * Same runtime types as getStartTime. A null result means the key was missing or null, and
         * the two cases cannot be told apart.
         */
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
         * Returns the stored list, not a copy, or null when the key was absent.
         */
        public List<?> getSportTypeNames() {
            return sportTypeNames;
        }

        public void setSportTypeNames(List<?> sportTypeNames) {
            this.sportTypeNames = sportTypeNames;
        }

        public List<?> getAdverList() {
            return adverList;
        }

        public void setAdverList(List<?> adverList) {
            this.adverList = adverList;
        }

        /**
         * Returns the live list, so adding or removing through it changes this bean. It may be
         * null, so check before iterating.
         */
        public List<PrizeListBean> getPrizeList() {
            return prizeList;
        }

        public void setPrizeList(List<PrizeListBean> prizeList) {
            this.prizeList = prizeList;
        }

        /**
         * Static nested class for one prize row. Gson fills one instance for each element of the
         * prizeList array, and missing keys leave 0 or null as in the outer bean.
         */
        public static class PrizeListBean {

            /**
             * An int, so a fractional value such as 9.5 fails the parse while 9.0 is read as 9.
             */
            private int moneyPrize;
            private String goodsNamePrize;
            // Fields ending in X are bound to the plain JSON keys via @SerializedName
            @SerializedName(value = "id")
            private String idX;
            private int type;
            private String associatorCardName;
            /**
             * Annotated fields read only the plain key, so a JSON key named pageNoX would be
             * ignored. Adding another field named pageNo, or one annotated with pageNo, makes Gson
             * throw IllegalArgumentException for duplicate JSON field names.
             */
            @SerializedName(value = "pageNo")
            private int pageNoX;
            private String signUpPhone;
            private String activityId;
            @SerializedName(value = "pageSize")
            private int pageSizeX;
            private String signUpId;
            /**
             * Wildcard list: each winner arrives as whatever Gson built, a map for a JSON object,
             * and not as a typed bean.
             */
            private List<?> winnerList;
            private String prizeName;
            private String rankName;
            /**
             * Stored only. Nothing here sorts prizeList by it or checks that values are unique.
             */
            private int sortNo;
            /**
             * A long like the outer createTime. The X suffix changes only the Java name, so
             * getCreateTimeX returns the value of the createTime key.
             */
            @SerializedName(value = "createTime")
            private long createTimeX;
            @SerializedName(value = "creater")
            private String createrX;
            @SerializedName(value = "modifier")
            private String modifierX;
            @SerializedName(value = "modifyTime")
            private long modifyTimeX;
            /**
             * Filled from this row's own venueId key, independently of ActivityDetailBean.venueId.
             */
            @SerializedName(value = "venueId")
            private String venueIdX;
            private String signUpName;
            private String associatorCardId;

            public String getPrizeName() {
                return prizeName;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            /**
             * Accessor names follow the Java field, so this returns the JSON modifier value.
             * Renaming the accessor has no effect on parsing.
             */
            public String getModifierX() {
                return modifierX;
            }

            public void setModifierX(String modifierX) {
                this.modifierX = modifierX;
            }

            public int getPageSizeX() {
                return pageSizeX;
            }

            public void setPageSizeX(int pageSizeX) {
                this.pageSizeX = pageSizeX;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getMoneyPrize() {
                return moneyPrize;
            }

            public void setMoneyPrize(int moneyPrize) {
                this.moneyPrize = moneyPrize;
            }

            public int getSortNo() {
                return sortNo;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getAssociatorCardId() {
                return associatorCardId;
            }

            public void setAssociatorCardId(String associatorCardId) {
                this.associatorCardId = associatorCardId;
            }

            public long getModifyTimeX() {
                return modifyTimeX;
            }

            public void setModifyTimeX(long modifyTimeX) {
                this.modifyTimeX = modifyTimeX;
            }

            public String getSignUpName() {
                return signUpName;
            }

            public void setSignUpName(String signUpName) {
                this.signUpName = signUpName;
            }

            /**
             * Returns 0 when the row had no createTime key, the same as a real 0.
             */
            public long getCreateTimeX() {
                return createTimeX;
            }

            public void setCreateTimeX(long createTimeX) {
                this.createTimeX = createTimeX;
            }

            public int getPageNoX() {
                return pageNoX;
            }

            public void setPageNoX(int pageNoX) {
                this.pageNoX = pageNoX;
            }

            public String getRankName() {
                return rankName;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public String getVenueIdX() {
                return venueIdX;
            }

            public void setVenueIdX(String venueIdX) {
                this.venueIdX = venueIdX;
            }

            public String getAssociatorCardName() {
                return associatorCardName;
            }

            public void setAssociatorCardName(String associatorCardName) {
                this.associatorCardName = associatorCardName;
            }

            public String getCreaterX() {
                return createrX;
            }

            public void setCreaterX(String createrX) {
                this.createrX = createrX;
            }

            public String getSignUpPhone() {
                return signUpPhone;
            }

            public void setSignUpPhone(String signUpPhone) {
                this.signUpPhone = signUpPhone;
            }

            /**
             * Returns the row's own id key. It is separate from activityId and signUpId, which
             * come from their own keys.
             */
            public String getIdX() {
                return idX;
            }

            public void setIdX(String idX) {
                this.idX = idX;
            }

            public String getSignUpId() {
                return signUpId;
            }

            public void setSignUpId(String signUpId) {
                this.signUpId = signUpId;
            }

            public String getGoodsNamePrize() {
                return goodsNamePrize;
            }

            public void setGoodsNamePrize(String goodsNamePrize) {
                this.goodsNamePrize = goodsNamePrize;
            }


            /**
             * Elements are the maps, strings or Doubles Gson built, so read them through casts
             * after an instanceof check.
             */
            public List<?> getWinnerList() {
                return winnerList;
            }

            public void setWinnerList(List<?> winnerList) {
                this.winnerList = winnerList;
            }
        }

        /**
         * Unlike its sibling classes it is not static, so each instance is tied to an enclosing
         * ActivityDetailBean. It cannot be created with new from a static context without an outer
         * instance.
         */
        public  class VenueBean {

            private float priceIndex;
            private String sportName;
            private String businessCirclesId;
            private String province;
            private String city;
            private String sportId;
            private int perCost;
            private String name;
            /**
             * A double, so 4.5 is held exactly while 4.3 is held as the nearest double. judgeCount
             * comes from its own key, and no average is computed here.
             */
            private double score;
            private int bizAccountType;
            private String logo;
            private String address;
            private int minCost;
            /**
             * freeAreaCount is read from its own key, not derived from areaCount.
             */
            private int areaCount;
            /**
             * Kept as a String, as is tel, so leading zeros and signs stay as sent: "0123" stays
             * "0123", where an int would give 123.
             */
            private String businessAccountMobilePhone;
            private String businessCircles;
            private int status;
            private int popularityIndex;
            private int judgeCount;
            private String district;
            /**
             * This venue's own id, filled separately from the outer venueId field.
             */
            private String id;
            private int bizAgreementStatus;
            private int freeAreaCount;
            private String cityId;
            private String tel;
            private String creater;
            private String modifier;
            private long createTime;
            private long modifyTime;
            private String transportation;
            private String email;
            private String childCityId;
            private String description;
            private int provideBill;
            private int refuntLimit;
            private int stepFinish;
            /**
             * lat and lon are doubles that default to 0.0 when their key is missing, a value the
             * reply could also send, so absence cannot be detected from them.
             */
            private double lat;
            private double lon;
            private int isRead;
            /**
             * officeTimeBegin and officeTimeEnd are kept as text and never parsed. Comparing them
             * with compareTo orders by characters, so "9:00" comes after "10:00".
             */
            private String officeTimeBegin;
            private String officeTimeEnd;
            /**
             * merchantId is an int while bizMerchantid is a String. They come from different keys,
             * and neither is converted to the other.
             */
            private int merchantId;
            private String bizMerchantid;
            private int mapType;
            private int bizAuditStatus1;
            private int bizAuditStatus2;
            private String bizFailReason;
            private String bussinessAccountId;
            private String bizUserid;
            private int canOrderDay;
            /**
             * canBook, isRead and provideBill are ints, so the reply must send numbers; a JSON
             * true or false fails the parse.
             */
            private int canBook;
            /**
             * Typed Object like startTime, so a numeric reply arrives as Double and a text reply
             * as String.
             */
            private Object modifyRefuntTime;
            /**
             * All seven lists here are List<?>. Each element is whatever Gson built for it, a map
             * for a JSON object, and a missing key leaves the list null rather than empty.
             */
            private List<?> img;
            private List<?> facility0;
            private List<?> facility1;
            private List<?> facility2;
            private List<?> venueService;
            private List<?> facility;
            private List<?> label;

            public Object getModifyRefuntTime() {
                return modifyRefuntTime;
            }

            public void setModifyRefuntTime(Object modifyRefuntTime) {
                this.modifyRefuntTime = modifyRefuntTime;
            }

            public int getFreeAreaCount() {
                return freeAreaCount;
            }

            public void setFreeAreaCount(int freeAreaCount) {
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

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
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

            public int getBizAccountType() {
                return bizAccountType;
            }

            public void setBizAccountType(int bizAccountType) {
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

            public int getBizAuditStatus2() {
                return bizAuditStatus2;
            }

            public void setBizAuditStatus2(int bizAuditStatus2) {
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

            /**
             * Returns 0 when the key was missing, which cannot be told apart from a reported 0.
             */
            public int getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(int merchantId) {
                this.merchantId = merchantId;
            }

            public int getBizAuditStatus1() {
                return bizAuditStatus1;
            }

            public void setBizAuditStatus1(int bizAuditStatus1) {
                this.bizAuditStatus1 = bizAuditStatus1;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public String getBusinessAccountMobilePhone() {
                return businessAccountMobilePhone;
            }

            public void setBusinessAccountMobilePhone(String businessAccountMobilePhone) {
                this.businessAccountMobilePhone = businessAccountMobilePhone;
            }

            public int getMapType() {
                return mapType;
            }

            public void setMapType(int mapType) {
                this.mapType = mapType;
            }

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

            public int getJudgeCount() {
                return judgeCount;
            }

            public void setJudgeCount(int judgeCount) {
                this.judgeCount = judgeCount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public float getPriceIndex() {
                return priceIndex;
            }

            public void setPriceIndex(float priceIndex) {
                this.priceIndex = priceIndex;
            }

            public String getSportName() {
                return sportName;
            }

            public void setSportName(String sportName) {
                this.sportName = sportName;
            }

            public int getPerCost() {
                return perCost;
            }

            public void setPerCost(int perCost) {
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

            public int getProvideBill() {
                return provideBill;
            }

            public void setProvideBill(int provideBill) {
                this.provideBill = provideBill;
            }

            public int getStepFinish() {
                return stepFinish;
            }

            public void setStepFinish(int stepFinish) {
                this.stepFinish = stepFinish;
            }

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
             * Returns the text exactly as received, with no parsing or trimming.
             */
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

            public int getRefuntLimit() {
                return refuntLimit;
            }

            public void setRefuntLimit(int refuntLimit) {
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

            public int getPopularityIndex() {
                return popularityIndex;
            }

            public void setPopularityIndex(int popularityIndex) {
                this.popularityIndex = popularityIndex;
            }

            public int getAreaCount() {
                return areaCount;
            }

            public void setAreaCount(int areaCount) {
                this.areaCount = areaCount;
            }

            public int getMinCost() {
                return minCost;
            }

            public void setMinCost(int minCost) {
                this.minCost = minCost;
            }

            public int getBizAgreementStatus() {
                return bizAgreementStatus;
            }

            public void setBizAgreementStatus(int bizAgreementStatus) {
                this.bizAgreementStatus = bizAgreementStatus;
            }

            public int getCanBook() {
                return canBook;
            }

            public void setCanBook(int canBook) {
                this.canBook = canBook;
            }

            public int getCanOrderDay() {
                return canOrderDay;
            }

            public void setCanOrderDay(int canOrderDay) {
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

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            /**
             * Returns the stored list or null, never a copy.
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

            /**
             * facility is a separate key from facility0, facility1 and facility2. Nothing here
             * merges them, so each getter returns only its own list.
             */
            public List<?> getFacility() {
                return facility;
            }

            public void setFacility(List<?> facility) {
                this.facility = facility;
            }
        }
    }
}
