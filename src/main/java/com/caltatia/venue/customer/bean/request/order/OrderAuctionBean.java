/*
 * Holds auction parameters behind plain getters and setters: venue and target ids, price bounds,
 * increment, current and actual price, expiry and goods count. Each setter stores its argument
 * unchanged and each getter returns the stored value. Every number is therefore 0 and every string
 * null until set.
 */
package com.caltatia.venue.customer.bean.request.order;

/**
 * 功能：拍卖 参数
 */
public class OrderAuctionBean {

    /**
     * 场馆的ID
     */
    private String venueId;

    /**
     * 拍卖价格
     */
    private float actualPrice;

    /**
     * 拍卖目标ID
     */
    private String targetId;

    /**
     * 最低拍卖价
     */
    private float minPrice;

    /**
     * 最高拍卖价
     */
    private float maxPrice;

    /**
     * 加价金额
     */
    private float increasePrice;

    /**
     * 当前拍卖金额
     */
    private float currentPrice;

    /**
     * 竞拍时间
     */
    private String expireTime;

    /**
     * 商品数量
     */
    private int goodsCount;

    /**
     * 类型
     */
    private int type;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public float getMinPrice() {
        return minPrice;
    }

    /**
     * No check links minPrice, maxPrice and currentPrice, so callers must keep them consistent
     * themselves.
     */
    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(float actualPrice) {
        this.actualPrice = actualPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public float getIncreasePrice() {
        return increasePrice;
    }

    public void setIncreasePrice(float increasePrice) {
        this.increasePrice = increasePrice;
    }

    public float getCurrentPrice() {
        return currentPrice;
    }

    /**
     * currentPrice is independent of actualPrice here; neither setter updates the other.
     */
    public void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getType() {
        return type;
    }

    /**
     * type is a raw int code, and this class defines no meanings for its values.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getExpireTime() {
        return expireTime;
    }

    /**
     * expireTime is kept as an unparsed string, so its format is whatever the caller supplies.
     */
    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
