/*
 * Holds a single code string, rqCode, with a getter and setter.
 */
package com.caltatia.venue.customer.bean.response.order;

/**
 * 开场码
 */
public class OpenSiteCodeRp {
    private String rqCode;

    public String getRqCode() {
        return rqCode;
    }

    public void setRqCode(String rqCode) {
        this.rqCode = rqCode;
    }
}
