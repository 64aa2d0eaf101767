/*
 * Holds an order number, a code string, an area name, and the date and start and end times, all as
 * strings. Nothing here parses or checks the date or times, so callers that compare or sort them
 * must parse them first.
 */
package com.caltatia.venue.customer.bean.response.order;

/**
 * 已支付场地订单的开场信息
 */
public class PayOrderResponse {
    private String orderNo;
    /**
     * Same rqCode field name as OpenSiteCodeRp, but the two classes are separate types.
     */
    private String rqCode;
    private String areaName;
    private String ticketDate;
    private String startTime;
    private String endTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRqCode() {
        return rqCode;
    }

    public void setRqCode(String rqCode) {
        this.rqCode = rqCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getTicketDate() {
        return ticketDate;
    }

    public void setTicketDate(String ticketDate) {
        this.ticketDate = ticketDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
