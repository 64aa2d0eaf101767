/*
 * Paging request for a venue's evaluations. Unlike AllOrderRq, pageNo and pageSize are Strings, so
 * callers turn page numbers into text, and an unset field stays null rather than 0.
 */
package com.caltatia.venue.customer.bean.request.venue;

/**
 * 场馆评价列表请求，targetId 为场馆 ID
 */
public class UserEvaluatesBody {
    private String pageNo;
    private String pageSize;
    private String targetId;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
