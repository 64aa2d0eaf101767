/*
 * Holds a link url together with an int count yhqSize that reads 0 until set; both are plain
 * stored values with no checks.
 */
package com.caltatia.venue.customer.bean.response.order;

public class CreateCouponHrefResp {


    /**
     * yhqSize : 1
     * url
     */

    private int yhqSize;
    private String url;

    public void setYhqSize(int yhqSize) {
        this.yhqSize = yhqSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getYhqSize() {
        return yhqSize;
    }

    public String getUrl() {
        return url;
    }
}
