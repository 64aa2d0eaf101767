/*
 * Holds a step count and a money amount as public primitives.
 */
package com.caltatia.venue.customer.bean.request.sport;

public final class DonateStepBody {
    /**
     * 步数
     */
    public int stepNum;

    /**
     * 金额
     */
    public long money;
}
