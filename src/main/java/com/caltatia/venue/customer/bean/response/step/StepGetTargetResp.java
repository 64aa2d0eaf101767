/*
 * Pairs an int type code with an int target amount, both 0 when unset; the target here is
 * whole-numbered, unlike the double target in TodayStepHistory.
 */
package com.caltatia.venue.customer.bean.response.step;

/**
 * 运动目标，type：1 走路，2 跑步，3 骑行
 */
public class StepGetTargetResp {
    private int type;
    private int target;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
