/*
 * Mutable bean with one int count, which reads 0 until set.
 */
package com.caltatia.venue.customer.bean.response.venue;

/**
 * 场馆评价数
 */
public class CommentCountResponse {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
