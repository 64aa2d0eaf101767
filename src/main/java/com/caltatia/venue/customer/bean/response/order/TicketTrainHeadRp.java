/*
 * Pairs an int status code with its display name; the two fields are set independently, so nothing
 * keeps them consistent with each other.
 */
package com.caltatia.venue.customer.bean.response.order;

/**
 * 门票、培训订单页顶部的状态标签，status 1 为选中
 */
public class TicketTrainHeadRp {
    private int status;
    private String statusName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
