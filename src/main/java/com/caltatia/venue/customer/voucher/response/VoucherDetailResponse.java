/*
 * Response holding one voucher's detail fields; money and consumptionAmount are ints here, while
 * VoucherList keeps both as strings, and area limits arrive as a list of AreaTypeInfo.
 */
package com.caltatia.venue.customer.voucher.response;

import java.util.List;

public class VoucherDetailResponse {
    public String id;
    public String name;
    public String mobile;
    public String description;
    public String venueName;
    public String address;
    public int consumptionAmount;
    public Long startDate;
    public Long endDate;
    public int isHolidayVacation;
    public long useStartTimeLong;
    public long useEndTimeLong;
    public Integer crowd;//0会员使用 1非会员使用 2新用户使用

    public int isTimeOut;
    public String receiveQuantity;
    public int money;
    public int voucherSource;
    public List<AreaTypeInfo> areaAndTypeInfo;

    /**
     * Declared as a non-static inner class, so creating one directly in Java needs an enclosing
     * VoucherDetailResponse instance.
     */
    public class AreaTypeInfo {
        public String typeId;
        public String areaIds;
        public String typeName;
        public String areaNames;
        public String isAll;
    }
}
