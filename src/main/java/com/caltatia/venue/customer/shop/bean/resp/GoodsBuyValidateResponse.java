/*
 * Holds one string result status in a package-private field behind a getter and setter.
 */
package com.caltatia.venue.customer.shop.bean.resp;

public class GoodsBuyValidateResponse {
    String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
