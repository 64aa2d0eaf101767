/*
 * Mutable bean describing one exchanged item: an id, text, an image address, an int point amount
 * and two long time values. Each getter hands back the stored field unchanged, with no validation
 * or conversion.
 */
package com.caltatia.venue.customer.bean.response.points;

/**
 * 已兑换的礼品，acc 为消耗的积分
 */
public class ExchangeGoodsResponse {
    private String id;
    private String description;
    private String imgUrl;
    /**
     * Plain int, so an unset instance reports 0.
     */
    private int acc;
    /**
     * validity and exchangeTime are stored as raw longs; any time unit or epoch is decided by
     * whoever fills them, not here.
     */
    private long validity;
    private long exchangeTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getAcc() {
        return acc;
    }

    public void setAcc(int acc) {
        this.acc = acc;
    }

    public long getValidity() {
        return validity;
    }

    public void setValidity(long validity) {
        this.validity = validity;
    }

    public long getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(long exchangeTime) {
        this.exchangeTime = exchangeTime;
    }
}
