/*
 * Single int result; an unset instance reads 0, and other values pass through unchecked.
 */
package com.caltatia.venue.customer.bean.response.venue;

/**
 * 是否已收藏场馆，1 为已收藏
 */
public class CollectStatusResponse {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
