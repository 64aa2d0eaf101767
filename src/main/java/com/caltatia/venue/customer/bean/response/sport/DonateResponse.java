/*
 * Holds one donation amount as a String, so no numeric parsing or rounding happens here.
 */
package com.caltatia.venue.customer.bean.response.sport;

public final class DonateResponse {

    private String actualMoney;

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }
}
