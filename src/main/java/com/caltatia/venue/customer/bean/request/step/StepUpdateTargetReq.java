/*
 * Request to change the exercise target. The target is an int, while type is a String holding the
 * type code, so the code goes out as text.
 */
package com.caltatia.venue.customer.bean.request.step;

/**
 * 修改运动目标，type：1 走路，2 跑步，3 骑行
 */
public class StepUpdateTargetReq {
    private int target;
    private String type;

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
