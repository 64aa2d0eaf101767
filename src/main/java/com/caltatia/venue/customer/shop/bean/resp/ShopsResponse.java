/*
 * Shop list item kept in private fields, with a plain getter and setter for each field. Prices are
 * floats, and the training and ticket product fields are typed Object. The closure status uses 0
 * for open and 1 for closed.
 */
package com.caltatia.venue.customer.shop.bean.resp;

import java.util.List;

public class ShopsResponse {

    private int id;
    private String organizationName;
    private float minPrice;
    private float maxPrice;
    private String logo;
    private int yardNum;
    /**
     * Typed Object, so the stored value can be of any type. A caller must check it and cast it
     * before using it as a number.
     */
    private Object trainProductNum;
    private Object ticketProductNum;
    private String phone;
    private int statusClosure;//0 营业 1停业
    private int statusAudit;
    private long createTime;
    private List<String> productTypeList;
    private List<String> sportTypeList;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public float getMinPrice() {
        return minPrice;
    }

    /**
     * The int argument widens to the float field, so 25 reads back as 25.0f. A fractional price
     * cannot be passed through this setter.
     */
    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    /**
     * Uses the same int-to-float widening as setMinPrice.
     */
    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getYardNum() {
        return yardNum;
    }

    public void setYardNum(int yardNum) {
        this.yardNum = yardNum;
    }

    public Object getTrainProductNum() {
        return trainProductNum;
    }

    public void setTrainProductNum(Object trainProductNum) {
        this.trainProductNum = trainProductNum;
    }

    public Object getTicketProductNum() {
        return ticketProductNum;
    }

    public void setTicketProductNum(Object ticketProductNum) {
        this.ticketProductNum = ticketProductNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatusClosure() {
        return statusClosure;
    }

    public void setStatusClosure(int statusClosure) {
        this.statusClosure = statusClosure;
    }

    public int getStatusAudit() {
        return statusAudit;
    }

    public void setStatusAudit(int statusAudit) {
        this.statusAudit = statusAudit;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object.
     * It is null until it is set.
     */
    public List<String> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<String> productTypeList) {
        this.productTypeList = productTypeList;
    }

    /**
     * Like getProductTypeList, this hands back the stored list rather than a copy.
     */
    public List<String> getSportTypeList() {
        return sportTypeList;
    }

    public void setSportTypeList(List<String> sportTypeList) {
        this.sportTypeList = sportTypeList;
    }
}
