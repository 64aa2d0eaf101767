/*
 * Holds the cashier view of one order: identifiers, names, prices, remaining time, a delete flag
 * and a list of time strings. Most amounts are strings, so callers parse them before any
 * arithmetic.
 */
package com.caltatia.venue.customer.bean.response.order;

import java.util.List;

/**
 * 收银台的订单信息。orderLeftTime 为剩余支付时间（毫秒），"0" 表示已超时；isDelete 为 0 表示订单已取消
 */
public class OrderDetailsResponse {
    private String id;
    private String orderNo;
    private String orderName;
    private String orderType;
    private String vipType;
    private String venueId;
    private String venueName;
    /**
     * totalPrice and facePrice are strings while voucherPrice is a double, so any sum or
     * comparison with voucherPrice needs Double.parseDouble first, which throws
     * NumberFormatException on text that is not a number.
     */
    private String totalPrice;
    private String facePrice;
    /**
     * A string of milliseconds, so parse it with Long.parseLong before counting down; for example
     * "90000" gives 90 seconds.
     */
    private String orderLeftTime;
    private double voucherPrice;
    /**
     * Primitive int defaulting to 0, and 0 is also the cancelled value, so an order whose isDelete
     * was never set reads as cancelled.
     */
    private int isDelete;
    /**
     * One string per entry, returned by reference without copying.
     */
    private List<String> times;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }

    public String getOrderLeftTime() {
        return orderLeftTime;
    }

    public void setOrderLeftTime(String orderLeftTime) {
        this.orderLeftTime = orderLeftTime;
    }

    public double getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(double voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public List<String> getTimes() {
        return times;
    }

    public void setTimes(List<String> times) {
        this.times = times;
    }
}
