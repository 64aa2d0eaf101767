/*
 * Carries the three inputs of a payment: an item description, an order number and an integer pay
 * type, all set by the one constructor and changeable afterwards through setters.
 */
package com.caltatia.venue.customer.pay.bean;

/**
 * 统一支付参数
 */

public class PayRequest {

    /**
     * Pay type values; neither the constructor nor setPayType checks that payType is one of them.
     */
    public static final int PAY_TYPE_0 = 0;
    public static final int PAY_TYPE_1 = 1;
    public static final int PAY_TYPE_2 = 2;

    private int payType;
    /**
     * 商品描述
     */
    private String title;

    /**
     * 订单号
     */
    private String orderNo;

    public PayRequest(String title, String orderNo,int payType) {
        this.title = title;
        this.orderNo = orderNo;
        this.payType=payType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
