/*
 * Carries a user's sports-activity figures as a plain getter/setter bean. Each field is read and
 * written only through its matching accessor pair, and no accessor validates, converts or derives
 * anything.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

//运动信息

public class MotilityInfoResponse {
    /**
     *
     * warActivity (number): 约战活跃天数 ,
     motility (number): 运动等级 ,
     defeatPercent (string): 战胜了，保留一位小数 ,
     defeatPercentVal (number): 罚红包运动员打败所有运动员百分比 ,
     bookArea (number): 运动场馆预订记录 ,
     orderActivity (number): 运动场馆活跃天数 ,
     circleActivity (number): 运动圈活跃天数
     */
    private Integer warActivity;
    /**
     * Every numeric field here is a boxed Integer or Float, so a value that was never set reads
     * back as null rather than 0, and callers that unbox it must check for null first.
     */
    private Integer motility;
    /**
     * The percentage is held twice: this String form and the Float below are stored independently,
     * and nothing keeps them in step, so setting one leaves the other unchanged.
     */
    private String defeatPercent;
    private Float defeatPercentVal;
    private Integer bookArea;
    private Integer orderActivity;
    private Integer circleActivity;

    public Integer getWarActivity() {
        return warActivity;
    }

    public void setWarActivity(Integer warActivity) {
        this.warActivity = warActivity;
    }

    public Integer getMotility() {
        return motility;
    }

    public void setMotility(Integer motility) {
        this.motility = motility;
    }

    public String getDefeatPercent() {
        return defeatPercent;
    }

    public void setDefeatPercent(String defeatPercent) {
        this.defeatPercent = defeatPercent;
    }

    public Float getDefeatPercentVal() {
        return defeatPercentVal;
    }

    public void setDefeatPercentVal(Float defeatPercentVal) {
        this.defeatPercentVal = defeatPercentVal;
    }

    public Integer getBookArea() {
        return bookArea;
    }

    public void setBookArea(Integer bookArea) {
        this.bookArea = bookArea;
    }

    public Integer getOrderActivity() {
        return orderActivity;
    }

    public void setOrderActivity(Integer orderActivity) {
        this.orderActivity = orderActivity;
    }

    public Integer getCircleActivity() {
        return circleActivity;
    }

    public void setCircleActivity(Integer circleActivity) {
        this.circleActivity = circleActivity;
    }
}
