/*
 * Carries one event's id, title, location, logo, start time and status as plain fields with
 * getters and setters, with no logic of its own.
 */
package com.caltatia.venue.customer.bean.response.match;

/**
 * 赛事
 */
public class MatchesResponse {
    private String id;
    private String title;
    private String province;
    private String city;
    private String logo;
    /**
     * Primitive long, so an unset start time reads as 0 rather than null.
     */
    private long startTime;
    /**
     * Primitive int defaulting to 0, so a missing status cannot be told apart from a status of 0.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
