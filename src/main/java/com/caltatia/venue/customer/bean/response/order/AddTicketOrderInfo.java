/*
 * Holds the order number and an int payStatus; compare payStatus with the int 1, unlike the String
 * payStatus in CofirmOrderResponse, which needs equals("1").
 */
package com.caltatia.venue.customer.bean.response.order;

/**
 * 门票下单结果，payStatus 为 1 表示无需支付（已支付）
 */
public class AddTicketOrderInfo {
    private String orderNo;
    private int payStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
