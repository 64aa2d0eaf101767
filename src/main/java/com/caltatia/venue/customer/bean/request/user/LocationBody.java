/*
 * Carries the user's longitude and latitude as doubles. Both stay 0 until their setters are
 * called.
 */
package com.caltatia.venue.customer.bean.request.user;

/**
 * 按距离排序时上传的用户位置
 */
public class LocationBody {
    private double lon;
    private double lat;

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
