/*
 * Filter and paging fields for an order list query: one or several product types, a business
 * status, a page number and a page size.
 */
package com.caltatia.venue.customer.bean.request.order;

/**
 * 功能: 获取门票课程
 */
public class TicketTrainOrderRq {


    /**
     * 订单多个产品类型 传数组
     */
    private int productTypes[];


    /**
     * 订单的产品类型
     */
    private Integer productType;
    /**
     * 业务状态
     */
    private Integer businessStatus;
    /**
     * 页码
     */
    private int pageNo;
    /**
     * 页的大小
     */
    private int pageSize;

    /**
     * Returns the stored array itself, not a copy, so edits made by the caller change this
     * request.
     */
    public int[] getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(int[] productTypes) {
        this.productTypes = productTypes;
    }

    /**
     * Turns an unset productType into 0; the setter takes a primitive int, so once set the field
     * is never null again.
     */
    public int getProductType() {
        return productType == null ? 0 : productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    /**
     * Unlike productType, a null businessStatus is returned as is.
     */
    public Integer getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(Integer businessStatus) {
        this.businessStatus = businessStatus;
    }

    /**
     * pageNo and pageSize read 0 until set and are stored without range checks.
     */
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
