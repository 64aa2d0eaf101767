/*
 * Holds one collected shop's id, logo, name, product and sport type names, and lowest price, with
 * getters and setters only.
 */
package com.caltatia.venue.customer.bean.response.mine;

import java.util.List;

/**
 * 收藏的店铺
 */
public class ShopCollectionResponse {
    private String id;
    private String logo;
    private String organizationName;
    /**
     * productTypeList and sportTypeList are plain string lists returned by reference, so mutating
     * a returned list changes this object.
     */
    private List<String> productTypeList;
    private List<String> sportTypeList;
    /**
     * A double, so amounts such as 0.1 are not held exactly; display code has to round rather than
     * print the raw value.
     */
    private double minPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public List<String> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<String> productTypeList) {
        this.productTypeList = productTypeList;
    }

    public List<String> getSportTypeList() {
        return sportTypeList;
    }

    public void setSportTypeList(List<String> sportTypeList) {
        this.sportTypeList = sportTypeList;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }
}
