/*
 * Voucher record shared by the voucher response types. VoucherSendAdapter reads money,
 * consumptionAmount, percent, crowd, endDate, isHolidayVacation, the use times and areaList from
 * it to draw a card.
 */
package com.caltatia.venue.customer.voucher.response;

import java.util.List;

public class VoucherList {


    public String id;
    public int type;
    public String venueName;
    public String voucherName;
    public long receiveTime;
    public String money;
    public String consumptionAmount;
    public Long startDate;
    public Long endDate;
    public String colour;
    public int status;
    public int isHolidayVacation;//是否公休日可用
    public int leftDays;
    public int isAreaLimit;//区域类型限制(0否/1是)
    public boolean isExpand = false;
    public String useAreaId;
    public TypeObj typeObj;
    public int isreceive; //0未领取 1已领取
    public String venueId;
    public int isUseTimeLimit;
    /**
     * Stored as a fraction; the adapter multiplies it by 100 and truncates to a whole percent.
     */
    public float percent;
    public Integer crowd;//0会员使用 1非会员使用 2新用户使用

    /**
     * The use times are boxed and may be null, and the adapter treats either one being null or 0
     * as having no time window.
     */
    public Long useStartTime;
    public Long useEndTime;

    public int voucherSource;//代金券来源

    public List<String> areaTypeIdsList;//选择的区域类型id集合

    public List<String> areaList;

    public static class TypeObj {
        public String typeName;
        public int typeNum;
    }
}
