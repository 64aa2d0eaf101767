/*
 * Holds one goods spec option with its price, purchase limit, one-at-a-time flag, stock and an
 * enable flag, through plain getters and setters.
 */
package com.caltatia.venue.customer.shop.bean;

/**
 * 商品规格选项。buyCount 为限购数量，isBuyOne 为 1 表示每次只能买一件，totalCount 为库存
 */
public class GoodsAttr {
    private String attrId;
    private String name;
    private double price;
    private int buyCount;
    /**
     * This is an int, not a boolean, and the class note gives a meaning only to the value 1.
     */
    private int isBuyOne;
    private int totalCount;
    /**
     * Defaults to false until it is set, just as the counts default to 0 and the strings to null.
     */
    private boolean enable;

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getIsBuyOne() {
        return isBuyOne;
    }

    public void setIsBuyOne(int isBuyOne) {
        this.isBuyOne = isBuyOne;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
