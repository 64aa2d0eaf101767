/*
 * Request for a page of orders, filtered by an order status code and a type code, with pageNo and
 * pageSize choosing the slice.
 */
package com.caltatia.venue.customer.bean.request.order;

/**
 * 订单列表请求
 */
public class AllOrderRq {
    /**
     * All four fields are primitive ints, so any field left unset holds 0, not null.
     */
    private int orderStatus;
    private int type;
    private int pageNo;
    private int pageSize;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
