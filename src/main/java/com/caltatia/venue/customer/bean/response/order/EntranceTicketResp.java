/*
 * Holds one entrance-ticket record: price, venue, sport, validity window, order fields and usage
 * limits, each stored and read through its own accessor pair. The accessors copy nothing and check
 * nothing, so every value is exactly what the last setter received. No relation between fields,
 * such as a start coming before an end, is enforced here.
 */
package com.caltatia.venue.customer.bean.response.order;

public class EntranceTicketResp {


    /**
     * createTime : 1545358165000
     * ticketName
     * canUseStartTime : 0
     * createBy : null
     * id : 1c476e40-a1bd-4aae-a241-eed4d1248e91
     * venueAddress
     * sportId : 2
     * timeOffectNum : 1
     * termOfValidityStart : 1545584369000
     * ticketId : 83008a5a-097a-4eb1-b138-8f8c175cb1b3
     * timeOffectDate : null
     * timeOffectType : 1
     * venueName
     * venueId
     * updateBy : null
     * updateTime : null
     * orderSource : 1
     * status : 3
     * termOfValidityEnd : 1545584370000
     * sportName : 羽毛球
     * canUseCycleType : 周六、周日
     * orderStatus : 3
     * ticketDetails : 0
     * orderNo : 1708112455HFDT
     * mobilePhone
     * operateName
     * canUseEndTime : 0
     * sellNum : 5
     */

    /**
     * sellPrice : 900
     */

    private double sellPrice;
    /**
     * createTime, termOfValidityStart and termOfValidityEnd are long because values such as
     * 1545584369000 from the sample exceed the int limit of 2147483647.
     */
    private long createTime;
    private String ticketName;
    /**
     * canUseStartTime and canUseEndTime are ints, unlike the long validity times, and both read 0
     * when never set, which matches the 0 in the sample.
     */
    private int canUseStartTime;
    /**
     * createBy and updateBy are Strings that read null when unset, as the sample shows.
     */
    private String createBy;
    private String id;
    private String venueAddress;
    /**
     * sportId is a String even though the sample value is 2, so it must be compared with equals,
     * not as a number.
     */
    private String sportId;
    private int timeOffectNum;
    private long termOfValidityStart;
    private String ticketId;
    /**
     * timeOffectDate and updateTime are typed Object, matching their null samples, so callers must
     * test for null and cast before use.
     */
    private Object timeOffectDate;
    private int timeOffectType;
    private String venueName;
    private String venueId;
    private String updateBy;
    private Object updateTime;
    /**
     * orderSource, status and orderStatus are separate int codes. Setting one never changes
     * another, so the status 3 and orderStatus 3 in the sample are stored twice, independently.
     */
    private int orderSource;
    private int status;
    private long termOfValidityEnd;
    private String sportName;
    /**
     * canUseCycleType holds free text, such as the day list in the sample, rather than a numeric
     * code, and it is kept as a String with no parsing here.
     */
    private String canUseCycleType;
    private int orderStatus;
    /**
     * ticketDetails is a String although the sample shows 0.
     */
    private String ticketDetails;
    private String orderNo;
    private String mobilePhone;
    private String operateName;
    private int canUseEndTime;
    /**
     * sellNum is a primitive int, so an unset count and a real count of zero both read 0.
     */
    private int sellNum;

    /**
     * sellPrice is a double, so the sample 900 reads back as 900.0, and amounts with fractions are
     * subject to binary floating-point rounding.
     */
    public double getSellPrice() {
        return sellPrice;
    }

    /**
     * The setter accepts any double, including negatives or NaN, without checks.
     */
    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public int getCanUseStartTime() {
        return canUseStartTime;
    }

    public void setCanUseStartTime(int canUseStartTime) {
        this.canUseStartTime = canUseStartTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public int getTimeOffectNum() {
        return timeOffectNum;
    }

    public void setTimeOffectNum(int timeOffectNum) {
        this.timeOffectNum = timeOffectNum;
    }

    public long getTermOfValidityStart() {
        return termOfValidityStart;
    }

    public void setTermOfValidityStart(long termOfValidityStart) {
        this.termOfValidityStart = termOfValidityStart;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public Object getTimeOffectDate() {
        return timeOffectDate;
    }

    public void setTimeOffectDate(Object timeOffectDate) {
        this.timeOffectDate = timeOffectDate;
    }

    public int getTimeOffectType() {
        return timeOffectType;
    }

    public void setTimeOffectType(int timeOffectType) {
        this.timeOffectType = timeOffectType;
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

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTermOfValidityEnd() {
        return termOfValidityEnd;
    }

    public void setTermOfValidityEnd(long termOfValidityEnd) {
        this.termOfValidityEnd = termOfValidityEnd;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public String getCanUseCycleType() {
        return canUseCycleType;
    }

    public void setCanUseCycleType(String canUseCycleType) {
        this.canUseCycleType = canUseCycleType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTicketDetails() {
        return ticketDetails;
    }

    public void setTicketDetails(String ticketDetails) {
        this.ticketDetails = ticketDetails;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public int getCanUseEndTime() {
        return canUseEndTime;
    }

    public void setCanUseEndTime(int canUseEndTime) {
        this.canUseEndTime = canUseEndTime;
    }

    public int getSellNum() {
        return sellNum;
    }

    public void setSellNum(int sellNum) {
        this.sellNum = sellNum;
    }
}
