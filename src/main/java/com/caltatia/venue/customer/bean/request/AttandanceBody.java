/*
 * Request body for checking in, carrying the place's address, city and coordinates as doubles;
 * getters and setters only.
 */
package com.caltatia.venue.customer.bean.request;

/**
 * 签到请求：签到位置
 */
public class AttandanceBody {
    private String address;
    private String city;
    /**
     * Coordinates stay 0.0 when never set.
     */
    private double lat;
    private double lon;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
