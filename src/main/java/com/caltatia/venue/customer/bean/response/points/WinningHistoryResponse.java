/*
 * Mutable bean for one draw record: a description, a long creation time and an int butType code.
 */
package com.caltatia.venue.customer.bean.response.points;

/**
 * 抽奖记录，butType 决定按钮状态
 */
public class WinningHistoryResponse {
    private String description;
    private long createTime;
    /**
     * butType is a bare int with no range check; an instance that was never set reads 0.
     */
    private int butType;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getButType() {
        return butType;
    }

    public void setButType(int butType) {
        this.butType = butType;
    }
}
