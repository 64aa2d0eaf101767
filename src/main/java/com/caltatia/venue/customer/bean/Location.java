/*
 * Plain holder for a place chosen while posting: text parts of the place and its address plus a
 * latitude and longitude pair, with getters and setters only.
 */
package com.caltatia.venue.customer.bean;

/**
 * 发帖选择的位置，来自高德 POI 搜索结果
 */
public class Location {
    private String location;
    private String cityName;
    private String provinceName;
    private String areaName;
    private String address;
    /**
     * Both coordinates stay 0.0 until set, and no separate flag marks them as unset.
     */
    private double latitude;
    private double longitude;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
