/*
 * Holds an order number and a refund reason behind plain accessors; both stay null until set.
 */
package com.caltatia.venue.customer.bean.request.order;

/**
 * 功能：订单退款 请求
 */
public class OrderRefundsBody {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 退款原因
     */
    private String refuntReason;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRefuntReason() {
        return refuntReason;
    }

    /**
     * Stores the reason unchanged; empty or null text is not rejected here.
     */
    public void setRefuntReason(String refuntReason) {
        this.refuntReason = refuntReason;
    }
}
