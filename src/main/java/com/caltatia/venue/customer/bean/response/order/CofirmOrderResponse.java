/*
 * Holds the order number and a String payStatus; test it with "1".equals(payStatus), since ==
 * compares references and calling a method on a null payStatus throws.
 */
package com.caltatia.venue.customer.bean.response.order;

/**
 * 场地下单结果，payStatus 为 "1" 表示无需支付（已支付）
 */
public class CofirmOrderResponse {
    private String orderNo;
    private String payStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
