/*
 * Holds one record's name, kind, amount and creation time as plain fields.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

/**
 * 活跃度或积分明细的一条记录，type 0 为增加，其他为扣除，acc 为数值
 */
public class MotilityListResponse {
    private String name;
    private int type;
    /**
     * Stored as a plain int amount; whether it adds or deducts comes only from type, so any sign
     * shown to the user has to be taken from type.
     */
    private int acc;
    private long createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAcc() {
        return acc;
    }

    public void setAcc(int acc) {
        this.acc = acc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
