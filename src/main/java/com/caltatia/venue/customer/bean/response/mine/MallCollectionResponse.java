/*
 * Holds one collected product's display data, prices, time window and sale status as plain fields.
 * Getters hand back the stored values and references as they are, and nothing here checks or
 * derives any of them.
 */
package com.caltatia.venue.customer.bean.response.mine;

/**
 * 收藏的商品。endTime 为空表示没有结束时间；statusProduct 为商品销售状态
 */
public class MallCollectionResponse {
    private String id;
    private String thumbnailUrl;
    private String title;
    private String firstTypeName;
    private String sportName;
    private String cityName;
    private String address;
    /**
     * Kept as a separate string; this class does not derive it from statusProduct.
     */
    private String businessStatusDescription;
    /**
     * priceMin and priceMax are set independently, so nothing here keeps priceMin at or below
     * priceMax; a caller showing a range must cope with equal or inverted values.
     */
    private double priceMin;
    private double priceMax;
    /**
     * Primitive long, so an unset start reads as 0, whereas endTime below is a boxed Long that can
     * be null.
     */
    private long startTime;
    private Long endTime;
    /**
     * Primitive int, so a missing value reads as 0 and looks like a real status of 0.
     */
    private int statusProduct;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstTypeName() {
        return firstTypeName;
    }

    public void setFirstTypeName(String firstTypeName) {
        this.firstTypeName = firstTypeName;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessStatusDescription() {
        return businessStatusDescription;
    }

    public void setBusinessStatusDescription(String businessStatusDescription) {
        this.businessStatusDescription = businessStatusDescription;
    }

    public double getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(double priceMin) {
        this.priceMin = priceMin;
    }

    public double getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(double priceMax) {
        this.priceMax = priceMax;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public int getStatusProduct() {
        return statusProduct;
    }

    public void setStatusProduct(int statusProduct) {
        this.statusProduct = statusProduct;
    }
}
