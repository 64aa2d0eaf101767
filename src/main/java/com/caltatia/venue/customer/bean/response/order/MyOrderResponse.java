/*
 * Holds one order category's type code, display name and count; both ints default to 0, so a
 * category with no count set reads as zero orders.
 */
package com.caltatia.venue.customer.bean.response.order;

/**
 * 我的订单页各类订单的数量
 */
public class MyOrderResponse {
    private int type;
    private String name;
    private int count;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
