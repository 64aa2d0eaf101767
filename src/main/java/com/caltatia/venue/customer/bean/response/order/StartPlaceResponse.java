/*
 * Mutable bean with a single int status, which reads 0 on an instance that was never set.
 */
package com.caltatia.venue.customer.bean.response.order;

/**
 * 订单的开场状态，3 表示已开场
 */
public class StartPlaceResponse {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
