/*
 * Holds one voucher entry in public fields, including two UI flags that the list screens keep on
 * the same object. Only voucherSource is private, and it is readable through its getter alone.
 * endDate is a boxed Long, so it can be null, which the class comment ties to the days-after-claim
 * validity.
 */
package com.caltatia.venue.customer.voucher.response;

import java.util.List;

/**
 * 优惠券。typeObj.typeNum 为 3 时是次数券；endDate 为空时有效期为领取后 termOfValidity 天；
 * issuedQuantity - limitCount 为剩余可领数量，receiveQuantity - ylqNum 为本人剩余可领数量；isSelect、isExpand 为界面状态
 */
public class VoucherListResponse {
    public String id;
    public String name;
    public String venueId;
    public double money;
    public TypeObj typeObj;
    public int useRangeType;
    public Long endDate;
    public int termOfValidity;
    public List<String> rangeList;
    public int issuedQuantity;
    public int limitCount;
    public int receiveQuantity;
    public int ylqNum;
    public boolean isSelect;
    public boolean isExpand;

    private int voucherSource;  //1：场馆券

    public int getVoucherSource() {
        return voucherSource;
    }

    public static class TypeObj {
        public int typeNum;
        public String typeName;
    }
}
