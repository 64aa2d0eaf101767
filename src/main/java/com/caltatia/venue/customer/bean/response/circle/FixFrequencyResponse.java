/*
 * Holds one schedule entry as three plain strings, an id, a date text and a time text, with
 * getters and setters that store and return the values unchanged.
 */
package com.caltatia.venue.customer.bean.response.circle;

public class FixFrequencyResponse {
    private String vacsId;
    private String dateStr;
    private String timeStr;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getVacsId() {
        return vacsId;
    }

    public void setVacsId(String vacsId) {
        this.vacsId = vacsId;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
