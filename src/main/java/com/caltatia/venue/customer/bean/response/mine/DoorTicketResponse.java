/*
 * Describes one purchased ticket order as public fields. The validity bounds and usable-time
 * bounds are longs, while prices, counts and most statuses are Strings, so any arithmetic on them
 * needs parsing first.
 */
package com.caltatia.venue.customer.bean.response.mine;

public class DoorTicketResponse {

    public String id;
    public String orderNo;
    public String operateName;
    public String venueName;
    public String venueId;
    public String sportName;
    public String sportId;
    public String ticketId;
    public String ticketName;
    public String sellPrice;
    public String sellNum;
    public String orderSource;
    public String timeOffectType;
    public String timeOffectDate;
    public String timeOffectNum;
    public String orderStatus;
    public String canUseCycleType;
    public String ticketDetails;
    /**
     * These long bounds, like canUseStartTime and canUseEndTime, hold zero when unset.
     */
    public long termOfValidityStart;
    public long termOfValidityEnd;
    public String venueAddress;
    public boolean showDetail;
    public String mobilePhone;
    /**
     * status is an int, while orderStatus is a separate String field; the two are stored
     * independently.
     */
    public int status;
    public String canUseCycleTypeName;
    public long canUseStartTime;
    public long canUseEndTime;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;

}
