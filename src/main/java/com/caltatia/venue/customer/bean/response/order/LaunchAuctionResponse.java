/*
 * Carries one String id; the field has package access, so same-package code can bypass the
 * accessors.
 */
package com.caltatia.venue.customer.bean.response.order;

/**
 * 发起拍卖返回
 */
public class LaunchAuctionResponse {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
