/*
 * Mutable bean for one date choice: a date string, a weekday string and an int newDate marker.
 */
package com.caltatia.venue.customer.bean.response.venue;

/**
 * 选场次页的一个日期，newDate 为 1 表示选中
 */
public class SelectSessionDateRp {
    private String date;
    private String week;
    /**
     * newDate is an int marker, not a boolean; unset, it reads 0.
     */
    private int newDate;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getNewDate() {
        return newDate;
    }

    public void setNewDate(int newDate) {
        this.newDate = newDate;
    }
}
