/*
 * Carries a latitude and longitude pair, both of which are 0.0 until set.
 */
package com.caltatia.venue.customer.bean.request;

public class ListCollectionsBean {
    /**
     * 纬度 40
     */
    public double lat;
    /**
     * 经度 120
     */
    public double lon;
}
