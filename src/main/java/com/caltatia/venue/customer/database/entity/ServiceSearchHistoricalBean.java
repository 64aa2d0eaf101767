/*
 * Carries one search-history string; the no-argument constructor leaves it null until
 * setHistorical assigns it, and nothing here validates the value.
 */
package com.caltatia.venue.customer.database.entity;

public class ServiceSearchHistoricalBean {
    private String historical;

    public ServiceSearchHistoricalBean(String historical) {
        this.historical = historical;
    }

    public ServiceSearchHistoricalBean() {
    }

    public String getHistorical() {
        return historical;
    }

    public void setHistorical(String historical) {
        this.historical = historical;
    }
}
