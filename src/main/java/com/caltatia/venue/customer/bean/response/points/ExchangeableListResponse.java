/*
 * Mutable bean for one exchangeable item: a description, an int point amount and an int status,
 * with no id field to tell two entries apart.
 */
package com.caltatia.venue.customer.bean.response.points;

/**
 * 可兑换的礼品，acc 为所需积分
 */
public class ExchangeableListResponse {
    private String description;
    private int acc;
    /**
     * status is a bare int whose value is not checked here; unset, it reads 0.
     */
    private int status;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAcc() {
        return acc;
    }

    public void setAcc(int acc) {
        this.acc = acc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
